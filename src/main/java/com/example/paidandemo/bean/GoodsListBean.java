/*
 * A goods item with its name, shop price and cover, all kept as text.
 */
package com.example.paidandemo.bean;

public class GoodsListBean {

    private String name;
    private String shop_price;
    private String cover;

    public String getName() {
        return name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getCover() {
        return cover;
    }
}
