package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 公司资料
 */
public class CompanyDataActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_data;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("公司资料");
    }
}
