package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("订单详情");
    }
}
