package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 工程队管理
 */
public class EngineeringTeamManagementActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_engineering_team_management;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("工程队管理");
    }
}
