package com.example.paidandemo.bean;

/**
 * Named only as the reply type of the message detail requests, which nothing sends; no fields.
 */
public class NewsDetailsBean {

    public static class DataBean {
    }
}
