package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 项目描述
 */
public class ProjectDesActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_des;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("项目描述");
    }
}
