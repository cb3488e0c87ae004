/*
 * Stores a user's profile values: province and city, nickname, sex, grade and grade name, head
 * image URL, mobile number, levels, VIP marker and an expiration time. All are strings kept
 * verbatim through paired setters and getters; none has a default, so any unset field reads as
 * null.
 */
package com.brirarel.neican.model;

public class UserInfoBean {

   private String addressProvince;

   private String city;

   /**
    * expirationTime is plain text, so comparing it with the current time means parsing it first.
    */
   private String expirationTime;

   private String nickName;

   private String sex;

   /**
    * grade and gradeName have separate setters, so updating one leaves the other unchanged.
    */
   private String grade;

   private String headUrl;

   private String mobile;

   private String levels;

   /**
    * isVip is textual, so callers test its string content rather than a boolean.
    */
   private String isVip;
   private String gradeName;

    public void setAddressProvince(String addressProvince) {
        this.addressProvince = addressProvince;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setLevels(String levels) {
        this.levels = levels;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getAddressProvince() {
        return addressProvince;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getCity() {
        return city;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        return sex;
    }

    public String getGrade() {
        return grade;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLevels() {
        return levels;
    }

    public String getIsVip() {
        return isVip;
    }
}
