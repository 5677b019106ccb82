package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 保险
 */
public class BaoxianActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_baoxian;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("保险");
    }
}
