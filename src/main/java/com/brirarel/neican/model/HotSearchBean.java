/*
 * Holds a single String hotSearchWord, read and written through a plain getter and setter.
 */
package com.brirarel.neican.model;

public class HotSearchBean {

    public String getHotSearchWord() {
        return hotSearchWord;
    }

    public void setHotSearchWord(String hotSearchWord) {
        this.hotSearchWord = hotSearchWord;
    }

    private String hotSearchWord;
}
