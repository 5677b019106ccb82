package com.example.paidandemo.activity;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;

/**
 * 注册协议
 */
public class WebViewActivity2 extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view2;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("注册协议");
    }
}
