package com.example.paidandemo.bean;

/**
 * A setting by name; for the withdrawal fee, value is the rate in percent.
 */
public class RateBean {

    private String value;

    public String getValue() {
        return value;
    }
}
