/*
 * Confirms a payment on an order. It loads the order by the id extra to show the total, the share
 * being paid and its amount. The confirm button sends either the first-part or the last-part
 * agreement for the same id. The type extra picks which part, and that choice is fixed when the
 * view is set up.
 */
package com.example.paidandemo.activity;

import android.widget.TextView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.OrderDetailsBean;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 转账
 */
public class TransferActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("转账");
        // "type" 30 pays the first part, 35 the last part.
        boolean first = "30".equals(getIntent().getStringExtra("type"));
        // first is false for any type other than 30, including a missing extra. The same map,
        // holding only the id, is sent by both the detail request and the transfer request.
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        addSubscribe(create(ApiService.class).myOrderDetails(map), new BaseObserver<OrderDetailsBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            // settle_type is the first part's percentage. With 30, the first payment shows 30% and
            // the last shows 100 − 30 = 70%, next to start_amount or end_amount.
            @Override
            protected void onSuccess(OrderDetailsBean data, String msg) {
                ((TextView) findViewById(R.id.tv_total_money)).setText(data.getTotal_amount());
                ((TextView) findViewById(R.id.tv_bl)).setText((first ? data.getSettle_type() : 100 - data.getSettle_type()) + "%");
                ((TextView) findViewById(R.id.tv_money)).setText(first ? data.getStart_amount() : data.getEnd_amount());
            }
        });
        // The button works even before the details arrive, since the request needs only the id.
        findViewById(R.id.sure_tv).setOnClickListener(v -> {
            ProgressDialogUtils.createLoadingDialog(this);
            ApiService api = create(ApiService.class);
            addSubscribe(first ? api.agreeTransferStart(map) : api.agreeTransferEnd(map), new BaseObserver<Object>(this) {
                @Override
                protected void onFail(int code, String msg) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(mContext, msg);
                }

                @Override
                protected void onSuccess(Object data, String msg) {
                    ProgressDialogUtils.cancelLoadingDialog();
                    ToastUtils.showToast(mContext, msg);
                    EventBus.getDefault().post("transfer");
                    // The screen closes only on success; on failure it stays open so the user can
                    // try again.
                    finish();
                }
            });
        });
    }
}
