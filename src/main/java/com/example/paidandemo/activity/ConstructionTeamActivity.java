package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 施工队
 */
public class ConstructionTeamActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_team;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("施工队");
    }
}
