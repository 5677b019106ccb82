/*
 * Holds a single string, xiangqing, with its getter and setter.
 */
package com.example.paidandemo.bean;

public class UploadImageBean {

    private String xiangqing;

    public String getXiangqing() {
        return xiangqing;
    }

    public void setXiangqing(String xiangqing) {
        this.xiangqing = xiangqing;
    }
}
