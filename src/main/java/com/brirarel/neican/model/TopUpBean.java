/*
 * Describes one page of ListEntity entries, each with a VIP name, price fields and a pay id, plus
 * the paging values pages, size, prePage, nextPage, pageSize, pageNum and total. Only total is
 * numeric; the other paging values are strings that callers must parse. The list reference is
 * stored and returned without copying.
 */
package com.brirarel.neican.model;

import java.util.List;

public class TopUpBean {

    private String pages;

    private String size;

    private String prePage;

    private String nextPage;

    private String pageSize;

    private String pageNum;

    /**
     * The only int paging field, so it reads 0 rather than null when never set, and an explicit 0
     * looks the same as an unset value.
     */
    private int total;

    /**
     * Null until setList runs, so callers iterating it need a null check.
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
     * Non-static inner class, so creating one with new needs an enclosing TopUpBean instance.
     */
    public class ListEntity {

        private String vipName;

        private String money;

        private String payId;

        private String dateCount;

        /**
         * The only boolean in the entry: it defaults to false, is read through isCheck, and can be
         * flipped with setCheck at any time after the entry is built.
         */
        private boolean check;

        private String detail;

        private String isActive;

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        /**
         * discountMoney is a second price string next to money; nothing here relates the two or
         * computes one from the other.
         */
        private String discountMoney;
        public String getDetail() {
            return detail;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isCheck() {
            return check;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public void setDateCount(String dateCount) {
            this.dateCount = dateCount;
        }

        public String getVipName() {
            return vipName;
        }

        public String getMoney() {
            return money;
        }

        public String getPayId() {
            return payId;
        }

        public String getDateCount() {
            return dateCount;
        }
    }
}
