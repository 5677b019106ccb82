package com.example.paidandemo.bean;

/**
 * One law service or insurance product: the list fields and its full text.
 */
public class FalvDetailsBean extends FalvListBean.ListBean {

    private String content;

    public String getContent() {
        return content;
    }
}
