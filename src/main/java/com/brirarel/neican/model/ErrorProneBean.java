/*
 * Wraps data, whose single errorMsg is read as getData().getErrorMsg(); data stays null unless it
 * is populated.
 */
package com.brirarel.neican.model;

/**
 * The whole reply of course/selectLessonErrorMsg; errorMsg is HTML.
 */
public class ErrorProneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String errorMsg;

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
