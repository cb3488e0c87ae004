/*
 * Mutable holder for one course's details: nine String fields and a list of catalogue strings,
 * each set and read through plain accessors with no checks.
 */
package com.brirarel.neican.model;

import java.util.List;

public class CourseDetailBean {

    private String courseTitle;
    private String courseName;
    /**
     * clickCount and downloadCount are Strings; to compare or add them, parse first, since as text
     * "9" sorts after "12", while Integer.parseInt gives 9 < 12.
     */
    private String clickCount;
    private String videoType;
    private String resourceSize;
    private String uploadTime;
    private String courseId;
    private String downloadCount;
    private String resourceType;
    /**
     * Null until setCourseCatalogue runs; callers iterating it must check for null.
     */
    private List<String> courseCatalogue;

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setResourceSize(String resourceSize) {
        this.resourceSize = resourceSize;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this bean.
     */
    public void setCourseCatalogue(List<String> courseCatalogue) {
        this.courseCatalogue = courseCatalogue;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getClickCount() {
        return clickCount;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getResourceSize() {
        return resourceSize;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public String getResourceType() {
        return resourceType;
    }

    /**
     * Returns the stored list itself, so changes made through it alter the bean's contents.
     */
    public List<String> getCourseCatalogue() {
        return courseCatalogue;
    }
}
