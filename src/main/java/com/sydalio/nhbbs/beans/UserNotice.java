package com.sydalio.nhbbs.beans;

/**
 * The user agreement (api userNotice): its content is an HTML string.
 */
public class UserNotice {

    private UserNoticeBean userNotice;

    public UserNoticeBean getUserNotice() {
        return userNotice;
    }

    public static class UserNoticeBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
