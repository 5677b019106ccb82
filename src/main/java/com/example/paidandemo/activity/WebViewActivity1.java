/*
 * Shows the privacy policy by loading privacy.html, from the address in Constants.IP7, in a
 * WebView.
 */
package com.example.paidandemo.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.httpconfig.Constants;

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
        WebView webView = findViewById(R.id.webView);
        // Setting a WebViewClient keeps pages and links loading inside this WebView instead of
        // handing them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constants.IP7 + "/privacy.html");
    }
}
