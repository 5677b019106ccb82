/*
 * A payment request form. It shows the settlement percentage passed in, works out an amount from
 * the entered total as the user types, and submits the total with an optional remark. initView
 * reads "id" and "settle" from the launching Intent, and the TextWatcher recomputes numTv after
 * every edit. onViewClicked requires a non-empty total, then calls httpConfirmComplete, which
 * sends the data to confirmComplete; on success it posts the string "sk" on the default EventBus
 * and closes the screen.
 */
package com.example.paidandemo.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 付款申请单
 */
public class FuKuanApplyActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bl_tv)
    TextView blTv;
    @BindView(R.id.num_et)
    EditText numEt;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.remark_et)
    EditText remarkEt;

    /**
     * Id from the launching Intent, sent back as "id"; it is null if the extra is absent.
     */
    private String id;
    /**
     * Percentage as text, shown with a "%" suffix and parsed as an integer in the watcher.
     */
    private String settle;

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("付款申请单");
        //返回目录按钮的监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        id = getIntent().getStringExtra("id");
        settle = getIntent().getStringExtra("settle");
        // Example: settle "30" displays "30%".
        blTv.setText(settle + "%");

        numEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input clears the result instead of being parsed.
                if (s.toString().length() > 0) {
                    // A partial input such as "." or "-" is no amount yet and clears the result.
                    double totalAmount;
                    try {
                        totalAmount = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        numTv.setText("");
                        return;
                    }
                    // settle must be an integer string. Example: total 250 with settle "30" gives
                    // 250 × 30 / 100 = 75, shown as "75.00".
                    double settlePercent = Integer.parseInt(settle);
                    numTv.setText(String.format("%.2f", totalAmount * settlePercent / 100d));
                } else {
                    numTv.setText("");
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fu_kuan_apply;
    }


    @OnClick(R.id.action_tv)
    public void onViewClicked() {
        //判空
        if (TextUtils.isEmpty(numEt.getText().toString().trim())) {
            ToastUtils.showToast(mContext, "请输入总金额");
            return;
        }


        httpConfirmComplete();
    }

    private void httpConfirmComplete() {
        // The loading dialog is closed in both callbacks below.
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> deliver = new HashMap<>();
        deliver.put("id", id);
        deliver.put("total_amount", numEt.getText().toString().trim());
        // The remark is added only when it is not blank, and the untrimmed text is what gets sent.
        if (!TextUtils.isEmpty(remarkEt.getText().toString().trim())) {
            deliver.put("remark", remarkEt.getText().toString());
        }
        addSubscribe(create(ApiService.class).confirmComplete(deliver), new BaseObserver<Object>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                // Posts the string "sk" on the default bus before finishing, so String subscribers
                // receive it.
                EventBus.getDefault().post("sk");
                finish();
            }
        });
    }
}
