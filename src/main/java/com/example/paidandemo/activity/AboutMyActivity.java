package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutMyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_my;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("关于我们");
    }
}
