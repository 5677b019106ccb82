package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 我的发布
 */
public class PublishActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("我的发布");
    }
}
