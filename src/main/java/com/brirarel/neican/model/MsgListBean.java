/*
 * Holds a page of messages: an int total, paging values kept as Strings, and a list of ListEntity
 * rows. Its top level matches CusCourseListBean field for field. The two are still separate types
 * with no shared parent, so code cannot treat one as the other.
 */
package com.brirarel.neican.model;

import java.util.List;

public class MsgListBean {

    /**
     * Only total is numeric. pages, size, prePage, nextPage, pageSize and pageNum need parsing
     * before any arithmetic, and nothing keeps them consistent with each other.
     */
    private int total;
    private String pages;
    private String size;
    private String prePage;
    private String nextPage;
    private String pageSize;
    private String pageNum;
    /**
     * Stored by reference through setList and returned as is, so a change made through either side
     * shows in both. It stays null until set.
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
     * A non-static inner class. Compared with HomeMessageBean.ListEntity, it adds msgStatus,
     * content and msgId.
     */
    public class ListEntity {

        private String releaseTime;
        private String icon;
        /**
         * msgStatus is a String, so any status test compares text.
         */
        private String msgStatus;
        private String content;
        private String msgId;
        private String msgTitle;

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMsgStatus(String msgStatus) {
            this.msgStatus = msgStatus;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getIcon() {
            return icon;
        }

        public String getMsgStatus() {
            return msgStatus;
        }

        public String getContent() {
            return content;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }
    }
}
