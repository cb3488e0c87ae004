/*
 * Holds two separate lists of grade entries, grade and gradeHigh. Each item carries a number, a
 * name and a selection value as Strings. GradeEntity and GradeHighEntity have identical fields and
 * accessors but are distinct types, so one list cannot be assigned to the other.
 */
package com.brirarel.neican.model;

import java.util.List;

public class GradeBean {

    private List<GradeEntity> grade;
    private List<GradeHighEntity> gradeHigh;

    public void setGrade(List<GradeEntity> grade) {
        this.grade = grade;
    }

    public void setGradeHigh(List<GradeHighEntity> gradeHigh) {
        this.gradeHigh = gradeHigh;
    }

    public List<GradeEntity> getGrade() {
        return grade;
    }

    public List<GradeHighEntity> getGradeHigh() {
        return gradeHigh;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing GradeBean.
     */
    public class GradeEntity {

        private String gradeNum;
        private String gradeName;
        /**
         * selection is a String, not a boolean, so whatever marks a grade as chosen must be
         * compared as text.
         */
        private String selection;

        public void setGradeNum(String gradeNum) {
            this.gradeNum = gradeNum;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setSelection(String selection) {
            this.selection = selection;
        }

        public String getGradeNum() {
            return gradeNum;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getSelection() {
            return selection;
        }
    }

    /**
     * Same shape as GradeEntity. A change to one class is not reflected in the other.
     */
    public class GradeHighEntity {

        private String gradeNum;
        private String gradeName;
        private String selection;

        public void setGradeNum(String gradeNum) {
            this.gradeNum = gradeNum;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setSelection(String selection) {
            this.selection = selection;
        }

        public String getGradeNum() {
            return gradeNum;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getSelection() {
            return selection;
        }
    }
}
