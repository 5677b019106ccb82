package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 团队简介
 */
public class TeamIntroActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_intro;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("团队简介");
    }
}
