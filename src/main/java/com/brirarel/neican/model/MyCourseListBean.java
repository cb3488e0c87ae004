/*
 * Holds two lists of course entries, select and unSelect, whose Entity items carry a name, image
 * URL and number as strings. Setters keep the caller's list reference and getters return that same
 * reference, so both lists stay null until set.
 */
package com.brirarel.neican.model;

import java.util.List;

public class MyCourseListBean {

    private List<Entity> select;

    public void setSelect(List<Entity> select) {
        this.select = select;
    }

    public void setUnSelect(List<Entity> unSelect) {
        this.unSelect = unSelect;
    }

    private List<Entity> unSelect;

    public List<Entity> getSelect() {
        return select;
    }

    public List<Entity> getUnSelect() {
        return unSelect;
    }

    /**
     * Non-static inner class: creating an Entity with new requires an enclosing MyCourseListBean
     * instance.
     */
    public class Entity {

        private String courseName;

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseImgUrl(String courseImgUrl) {
            this.courseImgUrl = courseImgUrl;
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
        }

        private String courseImgUrl;

        public String getCourseName() {
            return courseName;
        }

        public String getCourseImgUrl() {
            return courseImgUrl;
        }

        public String getCourseNum() {
            return courseNum;
        }

        private String courseNum;

    }
}
