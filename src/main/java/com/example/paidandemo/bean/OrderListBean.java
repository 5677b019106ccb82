package com.example.paidandemo.bean;

/**
 * Only its row type is named (by an unused field); it holds no fields.
 */
public class OrderListBean {

    public static class ListBean {
    }
}
