package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 客服中心
 */
public class CustomerServiceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("客服中心");
    }
}
