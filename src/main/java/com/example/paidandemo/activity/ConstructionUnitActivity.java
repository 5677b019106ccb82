package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 建设单位
 */
public class ConstructionUnitActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_unit;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("建设单位");
    }
}
