/*
 * Shows the 关于我们 screen: a toolbar title, plus the app's version name read through VersionUtils
 * and prefixed with 版本号 in version_tv.
 */
package com.example.paidandemo.activity;

import android.widget.TextView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.utils.VersionUtils;

/**
 * 关于我们
 */
public class AboutMyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_my;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("关于我们");
        ((TextView) findViewById(R.id.version_tv)).setText("版本号：" + VersionUtils.getAppVersionName(this));
    }
}
