/*
 * Holds one page of list results: paging values at the top level and a list of ListEntity rows
 * whose fields are all Strings. It only stores and returns values through plain setters and
 * getters. Nothing is checked, defaulted or derived, so each field stays null, or 0 for total,
 * until its setter runs. Every paging value except total is a String, so a reader that needs
 * numbers must parse it first.
 */
package com.brirarel.neican.model;

import java.util.List;

/**
 * Plain holder with no constructor logic. A new instance has null in each String and list field
 * and 0 in total.
 */
public class CusCourseListBean {

    /**
     * total is the only numeric field, so it is the only paging value that can be compared or
     * added without parsing.
     */
    private int total;
    /**
     * Nothing ties pages, size, pageSize and pageNum together. Each setter stores its value alone,
     * so the values can disagree if they are set from different sources.
     */
    private String pages;
    private String size;
    /**
     * prePage and nextPage are stored as given. Nothing here derives them from pageNum.
     */
    private String prePage;
    private String nextPage;
    private String pageSize;
    private String pageNum;
    /**
     * Kept by reference: setList stores the caller's List and getList hands back that same object,
     * so a change made through either side shows in both.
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

    /**
     * No copy is made and null is accepted, so code that reads getList must handle null.
     */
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

    /**
     * Returns null if setList was never called or was given null.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public String getPageNum() {
        return pageNum;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing CusCourseListBean and
     * cannot be created without one.
     */
    public class ListEntity {

        /**
         * Counts such as clickCount and downloadCount are Strings, so sorting or summing them
         * needs parsing first.
         */
        private String clickCount;
        private String courseCatalogue;
        private String courseId;
        private String courseName;
        private String courseTitle;
        private String downloadCount;
        /**
         * resourceSize is kept as text. Nothing here handles units or converts the size.
         */
        private String resourceSize;
        private String resourceType;
        /**
         * resourceType2 is a field separate from resourceType, and neither setter touches the
         * other.
         */
        private String resourceType2;
        private String uploadPeople;
        /**
         * uploadTime is a String, so ordering by time means parsing it first.
         */
        private String uploadTime;

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public void setResourceType2(String resourceType2) {
            this.resourceType2 = resourceType2;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setClickCount(String clickCount) {
            this.clickCount = clickCount;
        }

        public void setResourceSize(String resourceSize) {
            this.resourceSize = resourceSize;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setUploadPeople(String uploadPeople) {
            this.uploadPeople = uploadPeople;
        }

        public void setDownloadCount(String downloadCount) {
            this.downloadCount = downloadCount;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public void setCourseCatalogue(String courseCatalogue) {
            this.courseCatalogue = courseCatalogue;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getResourceType2() {
            return resourceType2;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getClickCount() {
            return clickCount;
        }

        public String getResourceSize() {
            return resourceSize;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getUploadPeople() {
            return uploadPeople;
        }

        public String getDownloadCount() {
            return downloadCount;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getCourseCatalogue() {
            return courseCatalogue;
        }
    }
}
