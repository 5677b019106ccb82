package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 再次派单
 */
public class AgainPaidaiActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_again_paidai;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("再次派单");
    }
}
