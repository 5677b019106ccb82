package com.example.paidandemo.bean;

/**
 * num is the latest version name, url where to download it.
 */
public class VersionBean {

    private String num;
    private String url;

    public String getNum() {
        return num;
    }

    public String getUrl() {
        return url;
    }
}
