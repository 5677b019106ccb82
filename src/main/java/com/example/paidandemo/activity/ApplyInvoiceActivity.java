/*
 * Requests an invoice for the order named by the "id" extra and shows the "money" extra as the
 * amount. Submitting needs a title, while the tax number is sent as typed, even when empty. A
 * loading dialog is shown while the request runs, and both callbacks cancel it. Success posts
 * "wallet" and closes the screen.
 */
package com.example.paidandemo.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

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
        ((TextView) findViewById(R.id.tv_money)).setText("发票金额：" + getIntent().getStringExtra("money"));
        findViewById(R.id.submit_tv).setOnClickListener(v -> {
            String title = ((EditText) findViewById(R.id.title_et)).getText().toString().trim();
            // The title is trimmed before the check, so a title of only spaces is rejected.
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showToast(mContext, "请输入发票抬头");
                return;
            }
            ProgressDialogUtils.createLoadingDialog(mContext);
            Map<String, String> map = new HashMap<>();
            map.put("id", getIntent().getStringExtra("id"));
            map.put("title", title);
            // The tax number is optional and not checked, so an empty one is sent as an empty
            // string.
            map.put("tax_no", ((EditText) findViewById(R.id.tax_no_et)).getText().toString().trim());
            addSubscribe(create(ApiService.class).applyInvoice(map), new BaseObserver<Object>(this) {
                @Override
                protected void onSuccess(Object data, String msg) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(mContext, msg);
                    // Tells subscribers of "wallet" that an invoice was applied for, before this
                    // screen closes.
                    EventBusHelper.post("wallet");
                    finish();
                }

                @Override
                protected void onFail(int code, String msg) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(mContext, msg);
                }
            });
        });
    }
}
