/*
 * Mutable holder for one courseware entry: nine String fields, each with a getter and setter that
 * store and return the value unchanged.
 */
package com.brirarel.neican.model;

public class CourseWareBean {

    /**
     * Both ids are kept as Strings, so equality checks need equals(), not ==.
     */
    private String courseDetailId;
    private String planTitle;
    private String thumbnail;
    /**
     * A String, not a boolean, so callers must compare its text; null until set.
     */
    private String isVip;
    private String courseId;
    private String lessonPlan;
    /**
     * pageCount, playConut and clicksConut are text; parse before arithmetic, since as Strings "9"
     * sorts after "10" because '9' > '1'.
     */
    private String pageCount;
    private String playConut;
    private String clicksConut;

    public String getCourseDetailId() {
        return courseDetailId;
    }

    public void setCourseDetailId(String courseDetailId) {
        this.courseDetailId = courseDetailId;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getLessonPlan() {
        return lessonPlan;
    }

    public void setLessonPlan(String lessonPlan) {
        this.lessonPlan = lessonPlan;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public String getPlayConut() {
        return playConut;
    }

    public void setPlayConut(String playConut) {
        this.playConut = playConut;
    }

    public String getClicksConut() {
        return clicksConut;
    }

    public void setClicksConut(String clicksConut) {
        this.clicksConut = clicksConut;
    }
}
