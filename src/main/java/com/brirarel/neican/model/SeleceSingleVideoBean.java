/*
 * Holds the details of one video entry: title, thumbnail, play address, two counters, a play time,
 * course and detail identifiers, and a VIP marker. Every field is a String with a plain setter and
 * getter, so no value is parsed, checked or defaulted, and any unset field reads as null.
 */
package com.brirarel.neican.model;

public class SeleceSingleVideoBean {

    private String courseTitle;

    private String thumbnail;

    private String playAddress;

    /**
     * playConut and clicksConut are kept as text, so callers must parse them before any arithmetic
     * or comparison.
     */
    private String playConut;

    private String clicksConut;

    private String playTime;

    /**
     * courseDetailId and courseId sit side by side with nothing here making sure they belong
     * together.
     */
    private String courseDetailId;

    private String courseId;

    /**
     * isVip is a String, not a boolean, so callers compare its text rather than testing it
     * directly.
     */
    private String isVip;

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

    public void setIsVip(String isVip) {
        this.isVip = isVip;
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

    public String getIsVip() {
        return isVip;
    }
}
