/*
 * Read-only list of subjects, each with a number, name and image URL, plus a selection string that
 * is the one field callers can change.
 */
package com.brirarel.neican.model;

import java.util.List;

/**
 * The whole reply of index/selectMyCoursesListById. selection ("1" = chosen) is set by the note subject dialog.
 */
public class SubjectListBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String courseNum;
        private String courseName;
        private String courseImgUrl;
        /**
         * Null until setSelection is called; being a String, it has to be compared with "1"
         * through equals, not treated as a flag.
         */
        private String selection;

        public String getCourseNum() {
            return courseNum;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseImgUrl() {
            return courseImgUrl;
        }

        public String getSelection() {
            return selection;
        }

        public void setSelection(String selection) {
            this.selection = selection;
        }
    }
}
