/*
 * One page of a course listing: paging values plus a list of ListEntity rows, each row holding a
 * course's title, thumbnail, play data and ids. Every member is a plain field with a getter and
 * setter, and nothing keeps the values consistent with one another.
 */
package com.brirarel.neican.model;

import java.util.List;

public class CoursesListBean {

    /**
     * The only int field, so it reads 0 before being set, while every other field reads null.
     */
    private int total;
    /**
     * Paging values are held as Strings; to move to the next page, parse first, e.g. pageNum "2"
     * gives Integer.parseInt("2") + 1 = 3, and a null value throws NumberFormatException.
     */
    private String pages;
    private String size;
    private String prePage;
    private String nextPage;
    private String pageSize;
    private String pageNum;
    /**
     * Null until setList runs; the setter keeps the caller's list and getList returns that same
     * list, so changes through either show in both.
     */
    private List<ListEntity> list;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setPrePage(String prePage) {
        this.prePage = prePage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotal() {
        return total;
    }

    public String getPages() {
        return pages;
    }

    public String getSize() {
        return size;
    }

    public String getPrePage() {
        return prePage;
    }

    public String getNextPage() {
        return nextPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public String getPageNum() {
        return pageNum;
    }

    /**
     * A non-static inner class, so each row is tied to an outer CoursesListBean; code outside must
     * create it as outer.new ListEntity().
     */
    public class ListEntity {

        private String courseTitle;
        private String thumbnail;
        /**
         * Held as plain text; nothing here checks its form.
         */
        private String playAddress;
        private String playConut;
        private String clicksConut;
        private String playTime;
        private String courseDetailId;
        /**
         * courseId and courseDetailId are separate String fields, compared with equals() rather
         * than ==.
         */
        private String courseId;

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setPlayAddress(String playAddress) {
            this.playAddress = playAddress;
        }

        public void setPlayConut(String playConut) {
            this.playConut = playConut;
        }

        public void setClicksConut(String clicksConut) {
            this.clicksConut = clicksConut;
        }

        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }

        public void setCourseDetailId(String courseDetailId) {
            this.courseDetailId = courseDetailId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getPlayAddress() {
            return playAddress;
        }

        public String getPlayConut() {
            return playConut;
        }

        public String getClicksConut() {
            return clicksConut;
        }

        public String getPlayTime() {
            return playTime;
        }

        public String getCourseDetailId() {
            return courseDetailId;
        }

        public String getCourseId() {
            return courseId;
        }
    }
}
