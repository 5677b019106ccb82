package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 详情
 */
public class FalvDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_falv_details;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("详情");
    }
}
