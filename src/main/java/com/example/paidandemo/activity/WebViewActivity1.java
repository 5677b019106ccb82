package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 隐私政策
 */
public class WebViewActivity1 extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view1;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("隐私政策");
    }
}
