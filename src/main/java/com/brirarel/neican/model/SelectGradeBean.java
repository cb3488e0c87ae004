/*
 * Pairs a grade's display name with its number, both strings stored and returned exactly as set,
 * and null until assigned.
 */
package com.brirarel.neican.model;

public class SelectGradeBean {

    private String gradeName;

    private String gradeNum;

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setGradeNum(String gradeNum) {
        this.gradeNum = gradeNum;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getGradeNum() {
        return gradeNum;
    }
}
