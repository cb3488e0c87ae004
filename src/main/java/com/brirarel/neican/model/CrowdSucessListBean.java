/*
 * One page of crowdfunding entries where each ListEntity row has only an id, a name and a course
 * id, alongside the same String paging fields and int total as the other list beans.
 */
package com.brirarel.neican.model;

import java.util.List;

public class CrowdSucessListBean {

    /**
     * Reads 0 until set; the String fields read null.
     */
    private int total;
    private String pages;
    private String size;
    /**
     * prePage and nextPage are Strings and must be parsed before arithmetic, e.g.
     * Integer.parseInt("4") - 1 = 3.
     */
    private String prePage;
    private String nextPage;
    private String pageSize;
    private String pageNum;
    /**
     * Held by reference: setList keeps the caller's list and getList returns it, so a null list
     * stays null.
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
     * Non-static inner class, so each row needs an outer CrowdSucessListBean and is built outside
     * as outer.new ListEntity().
     */
    public class ListEntity {

        private String crowdfundingId;
        private String crowdfundingName;
        /**
         * Links a row to a course by its id String; equality needs equals(), not ==.
         */
        private String courseId;

        public void setCrowdfundingId(String crowdfundingId) {
            this.crowdfundingId = crowdfundingId;
        }

        public void setCrowdfundingName(String crowdfundingName) {
            this.crowdfundingName = crowdfundingName;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCrowdfundingId() {
            return crowdfundingId;
        }

        public String getCrowdfundingName() {
            return crowdfundingName;
        }

        public String getCourseId() {
            return courseId;
        }
    }
}
