/*
 * Shows the service screen: a CustomerServiceListFragment created with "0" fills fl_content, and
 * the service phone from findKeFu appears in tv_phone.
 */
package com.example.paidandemo.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.KefuBean;
import com.example.paidandemo.fragment.CustomerServiceListFragment;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.ToastUtils;

/**
 * 客服中心
 */
public class CustomerServiceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("客服中心");
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, CustomerServiceListFragment.newInstance("0")).commit();
        TextView tvPhone = findViewById(R.id.tv_phone);
        addSubscribe(createAdd(ApiJavaService.class).findKeFu(), new BaseObserver<KefuBean>(this) {
            @Override
            protected void onSuccess(KefuBean data, String msg) {
                tvPhone.setText("客服电话：" + data.getMobile());
                // The listener is attached only after the number arrives, so tapping before that
                // does nothing. ACTION_DIAL opens the dialer with the number filled in and places
                // no call.
                tvPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getMobile()))));
            }

            @Override
            protected void onFail(int code, String msg) {
                // If the phone request fails, tv_phone keeps its layout text and does nothing when
                // tapped.
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
