/*
 * Holds three string values, order_sn, pay_money and body, each with a getter and setter.
 * pay_money is stored as text, so it must be parsed before any arithmetic.
 */
package com.example.paidandemo.bean;

public class RechargeBean {

    private String order_sn;
    private String pay_money;
    private String body;
    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
