/*
 * Read-only page of courseware entries: list holds ListBean items, each with an id, title,
 * thumbnail, lesson plan and counts, all kept as strings.
 */
package com.brirarel.neican.model;

import java.util.List;

/**
 * One page of coursewares (course/selectLessonPlanList, search/keywordByPlan).
 */
public class CourseWareListBean {

    /**
     * Stays null, not empty, when it is never populated.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String courseDetailId;
        private String planTitle;
        private String thumbnail;
        /**
         * The counts and isVip are strings, so any numeric or yes/no use needs parsing by the
         * caller.
         */
        private String clicksConut;
        private String playConut;
        private String pageCount;
        private String lessonPlan;
        private String isVip;

        public String getCourseDetailId() {
            return courseDetailId;
        }

        public String getPlanTitle() {
            return planTitle;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getClicksConut() {
            return clicksConut;
        }

        public String getPlayConut() {
            return playConut;
        }

        public String getPageCount() {
            return pageCount;
        }

        public String getLessonPlan() {
            return lessonPlan;
        }

        public String getIsVip() {
            return isVip;
        }
    }
}
