/*
 * Opens the registration agreement page, loaded from Constants.IP7 plus "/user.html", in the
 * layout's WebView.
 */
package com.example.paidandemo.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.httpconfig.Constants;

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
        WebView webView = findViewById(R.id.webView);
        // Without a WebViewClient, tapped links would open in an external browser; this keeps them
        // inside the WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constants.IP7 + "/user.html");
    }
}
