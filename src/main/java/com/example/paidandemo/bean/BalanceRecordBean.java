package com.example.paidandemo.bean;

/**
 * A change of balance; a transfer record has the same fields.
 */
public class BalanceRecordBean {

    private String change_money;
    private String desc;
    private String change_time;

    public String getChange_money() {
        return change_money;
    }

    public String getDesc() {
        return desc;
    }

    public String getChange_time() {
        return change_time;
    }
}
