/*
 * Read-only page of video lessons; each ListBean carries an id, thumbnail, play time, title, two
 * counts and isVip, all as strings. MyFavoriteListBean extends this class, so a change here also
 * changes how a page of collected lessons is read.
 */
package com.brirarel.neican.model;

import java.util.List;

/**
 * One page of video lessons (course/selectCoursesDetailList, search/keyword).
 */
public class VideoListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String courseDetailId;
        private String thumbnail;
        /**
         * playTime and the counts are strings; any arithmetic or formatting needs parsing first.
         */
        private String playTime;
        private String courseTitle;
        private String clicksConut;
        private String playConut;
        private String isVip;

        public String getCourseDetailId() {
            return courseDetailId;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPlayTime() {
            return playTime;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getClicksConut() {
            return clicksConut;
        }

        public String getPlayConut() {
            return playConut;
        }

        public String getIsVip() {
            return isVip;
        }
    }
}
