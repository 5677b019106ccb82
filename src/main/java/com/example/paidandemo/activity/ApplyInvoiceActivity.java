package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 申请发票
 */
public class ApplyInvoiceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_invoice;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("申请发票");
    }
}
