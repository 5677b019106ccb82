package com.example.paidandemo.bean;

/**
 * The customer-service phone number.
 */
public class KefuBean {

    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
