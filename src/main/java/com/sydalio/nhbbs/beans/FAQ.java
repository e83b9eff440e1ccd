package com.sydalio.nhbbs.beans;

/**
 * The FAQ page (api faq): its content is an HTML string.
 */
public class FAQ {

    private FaqBean faq;

    public FaqBean getFaq() {
        return faq;
    }

    public static class FaqBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
