/*
 * One page of a crowdfunding listing: the same paging fields as the course listing plus a list of
 * ListEntity rows with an id, name, people count, vote percentage, expiration, status and vote
 * flag. All members are plain fields with unchecked accessors.
 */
package com.brirarel.neican.model;

import java.util.List;

public class CrowdListBean {


    /**
     * An int and so 0 before setting; the other paging fields are Strings and null until set.
     */
    private int total;
    private String pages;
    private String size;
    private String prePage;
    /**
     * nextPage is text; to test for another page, parse it, e.g. Integer.parseInt("3") gives 3,
     * while a null value throws NumberFormatException.
     */
    private String nextPage;
    private String pageSize;
    private String pageNum;
    /**
     * setList stores the given list and getList returns that same object, so no copy separates
     * caller and bean.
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
     * Non-static inner class: every row belongs to an outer CrowdListBean, and outside code
     * creates one with outer.new ListEntity().
     */
    public class ListEntity {

        private String crowdfundingId;
        private String peopleCount;
        /**
         * Kept as text, so any percentage math needs parsing, e.g. Double.parseDouble("62.5")
         * gives 62.5.
         */
        private String votePercent;
        private String expiration;
        private String statusCf;
        private String crowdfundingName;
        /**
         * A String, not a boolean, so checks compare its text.
         */
        private String isVote;

        public void setCrowdfundingId(String crowdfundingId) {
            this.crowdfundingId = crowdfundingId;
        }

        public void setPeopleCount(String peopleCount) {
            this.peopleCount = peopleCount;
        }

        public void setVotePercent(String votePercent) {
            this.votePercent = votePercent;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public void setStatusCf(String statusCf) {
            this.statusCf = statusCf;
        }

        public void setCrowdfundingName(String crowdfundingName) {
            this.crowdfundingName = crowdfundingName;
        }

        public void setIsVote(String isVote) {
            this.isVote = isVote;
        }

        public String getCrowdfundingId() {
            return crowdfundingId;
        }

        public String getPeopleCount() {
            return peopleCount;
        }

        public String getVotePercent() {
            return votePercent;
        }

        public String getExpiration() {
            return expiration;
        }

        public String getStatusCf() {
            return statusCf;
        }

        public String getCrowdfundingName() {
            return crowdfundingName;
        }

        public String getIsVote() {
            return isVote;
        }
    }
}
