/*
 * Holds four Strings, token, isGrade, grade and aesKey, each set and read independently with no
 * checks.
 */
package com.brirarel.neican.model;

public class LoginBean {


    private String token;
    /**
     * isGrade is a String, so any yes-or-no test must compare text.
     */
    private String isGrade;
    private String grade;
    private String aesKey;

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setIsGrade(String isGrade) {
        this.isGrade = isGrade;
    }

    public String getAesKey() {
        return aesKey;
    }

    public String getToken() {
        return token;
    }

    public String getIsGrade() {
        return isGrade;
    }
}
