package com.sydalio.nhbbs.beans;

/**
 * The about-us page (api aboutUs): like FAQ and UserNotice, its content is an HTML string.
 */
public class AboutUs {

    private AboutUsBean aboutUs;

    public AboutUsBean getAboutUs() {
        return aboutUs;
    }

    public static class AboutUsBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
