package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("我的钱包");
    }
}
