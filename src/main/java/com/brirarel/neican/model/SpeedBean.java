/*
 * Keeps a speed value and a selection marker as two plain strings; nothing ties one to the other
 * or parses either.
 */
package com.brirarel.neican.model;

public class SpeedBean {

    private String speed;
    private String selection;

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getSpeed() {
        return speed;
    }

    public String getSelection() {
        return selection;
    }
}
