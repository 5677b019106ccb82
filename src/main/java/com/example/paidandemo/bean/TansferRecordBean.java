/*
 * A page of transfer records, each row shaped exactly like BalanceRecordBean.
 */
package com.example.paidandemo.bean;

import java.util.List;

public class TansferRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends BalanceRecordBean {
    }
}
