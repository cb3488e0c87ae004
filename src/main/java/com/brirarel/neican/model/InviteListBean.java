/*
 * Read-only page of invited users, each ListBean holding a mobile number and a nickname as
 * strings; list stays null unless filled.
 */
package com.brirarel.neican.model;

import java.util.List;

/**
 * One page of invited users.
 */
public class InviteListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String mobile;
        private String nickName;

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
