/*
 * Lets the user enter or edit bank card details and send them to the server. initView reads a
 * PersonDataBean from the "bean" extra and, when it carries user_bank data, pre-fills the name,
 * bank name, card number and opening branch. Tapping submit trims the four fields and stops with a
 * toast at the first empty one. Otherwise it shows a loading dialog and calls httpBind. Both of
 * httpBind's callbacks dismiss that dialog, and only a success closes the screen.
 */
package com.example.paidandemo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定银行卡
 */
public class BindBankCardActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.bank_name_et)
    EditText bankNameEt;
    @BindView(R.id.open_bank_et)
    EditText openBankEt;
    @BindView(R.id.bank_card_num_et)
    EditText bankCardNumEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    /**
     * Used only by initView to pre-fill the form. It is null when the caller passed no "bean"
     * extra, and then every field starts blank.
     */
    private PersonDataBean personDataBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        toolbarTitle.setText("绑定银行卡");
        // The title is drawn by toolbarTitle, so the action bar's own title is hidden and only the
        // back arrow is shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());
        personDataBean = (PersonDataBean) getIntent().getSerializableExtra("bean");
        if (personDataBean != null && personDataBean.getUser_bank() != null) {
            nameEt.setText(personDataBean.getUser_bank().getRealname());
            bankNameEt.setText(personDataBean.getUser_bank().getBank_name());
            bankCardNumEt.setText(personDataBean.getUser_bank().getBank_num());
            openBankEt.setText(personDataBean.getUser_bank().getBank_detail());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }


    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        String realName, bankName, bankDetail, bankNum;
        realName = nameEt.getText().toString().trim();
        bankName = bankNameEt.getText().toString().trim();
        bankDetail = openBankEt.getText().toString().trim();
        bankNum = bankCardNumEt.getText().toString().trim();
        // Checks run in form order and return at the first gap. For example, a blank name together
        // with a blank card number shows only the name toast. Whitespace-only input counts as
        // empty because every value was trimmed.
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showToast(mContext, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.showToast(mContext, "请输入银行名字");
            return;
        }
        if (TextUtils.isEmpty(bankDetail)) {
            ToastUtils.showToast(mContext, "请输入开户行");
            return;
        }
        if (TextUtils.isEmpty(bankNum)) {
            ToastUtils.showToast(mContext, "请输入银行卡号");
            return;
        }
        // This dialog must be dismissed by both httpBind callbacks, or it would stay on screen.
        ProgressDialogUtils.createLoadingDialog(this);
        httpBind(realName, bankName, bankDetail, bankNum);

    }

    private void httpBind(String realName, String bankName, String bankDetail, String bankNum) {
        // Each key is the field name that bindBank receives. Every value is already trimmed and
        // known to be non-empty.
        Map<String,String> map = new HashMap<>();
        map.put("realname", realName);
        map.put("bank_name", bankName);
        map.put("bank_detail", bankDetail);
        map.put("bank_num", bankNum);
        addSubscribe(create(ApiService.class).bindBank(map), new BaseObserver<Object>(this) {
            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // Shows the server's own message instead of a fixed text. Then finish returns to
                // the previous screen.
                ToastUtils.showToast(mContext, msg);
                finish();
            }

            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // The screen stays open on failure, so the user can correct the fields and submit
                // again.
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
