package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 我的保险
 */
public class MyInsuranceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_insurance;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("我的保险");
    }
}
