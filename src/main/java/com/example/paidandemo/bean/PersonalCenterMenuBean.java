/*
 * One personal-center menu entry: a title and its icon.
 */
package com.example.paidandemo.bean;

public class PersonalCenterMenuBean {

    private String title;
    /**
     * A drawable resource id.
     */
    private int image;

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
