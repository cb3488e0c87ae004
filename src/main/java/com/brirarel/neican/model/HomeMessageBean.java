/*
 * Wraps a list of message summaries, each holding an icon, a title and a release time as Strings.
 * The list is stored by reference and stays null until it is set.
 */
package com.brirarel.neican.model;

import java.util.List;

public class HomeMessageBean {
    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing HomeMessageBean.
     */
    public class ListEntity {
        private String icon;
        private String msgTitle;
        private String releaseTime;

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getIcon() {
            return icon;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getReleaseTime() {
            return releaseTime;
        }
    }
}
