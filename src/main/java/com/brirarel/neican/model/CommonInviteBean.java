/*
 * Mutable holder of eight String fields for invite data, each read and written through a getter
 * and setter with no validation.
 */
package com.brirarel.neican.model;

public class CommonInviteBean {


    /**
     * freeNum, giveNum, invitePersonNum and surplusNum hold counts as Strings, so arithmetic needs
     * parsing: Integer.parseInt("3") gives 3, while a null value throws NumberFormatException.
     */
    private String freeNum;
    private String giveNum;
    private String inviteCode;
    private String invitePersonNum;
    private String person;
    /**
     * Stored as plain text; nothing checks that it is a well-formed URL.
     */
    private String ruleUrl;
    private String surplusNum;
    /**
     * Like the other fields, null until its setter runs.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(String giveNum) {
        this.giveNum = giveNum;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInvitePersonNum() {
        return invitePersonNum;
    }

    public void setInvitePersonNum(String invitePersonNum) {
        this.invitePersonNum = invitePersonNum;
    }

    public String getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(String freeNum) {
        this.freeNum = freeNum;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    public String getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }
}
