/*
 * Read-only list of DataEntity groups, each giving a course type, name, image URL and count of
 * collected items.
 */
package com.brirarel.neican.model;

import java.util.List;

/**
 * The whole reply of collect/selectMyCollectList: one group per course type.
 */
public class MyFavoriteBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String courseType;
        private String courseName;
        /**
         * collectCount is a string, so sorting or summing groups needs it parsed first.
         */
        private String collectCount;
        private String courseImgUrl;

        public String getCourseType() {
            return courseType;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCollectCount() {
            return collectCount;
        }

        public String getCourseImgUrl() {
            return courseImgUrl;
        }
    }
}
