package com.example.paidandemo.bean;

/**
 * One order as api/order/detail sends it: the fields of a list row.
 */
public class OrderDetailsBean extends MyOrderListBean.ListBean {
}
