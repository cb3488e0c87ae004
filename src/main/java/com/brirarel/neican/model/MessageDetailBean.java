/*
 * Holds one message's release time, icon, content, id and title, all as Strings. They are set and
 * read through plain accessors, with nothing derived or checked.
 */
package com.brirarel.neican.model;

public class MessageDetailBean {

    private String releaseTime;
    private String icon;
    private String content;
    /**
     * msgId is kept as text, so ids are compared as Strings rather than numbers.
     */
    private String msgId;
    private String msgTitle;

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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
