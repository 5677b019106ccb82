/*
 * Change-password screen built on BaseActivity's initView, initData and getLayoutId hooks, with
 * views bound in onCreate. initView creates the countdown timer for the get-code button and sets
 * up the toolbar, with back navigation finishing the screen. The get-code button validates the
 * phone and calls obtainCode, which starts the timer only when the server accepts. Submit runs
 * judgePhoneNum, which validates the password fields and then calls httpModifytPas under a loading
 * dialog that both of its callbacks close. onDestroy cancels the timer.
 */
package com.example.paidandemo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.TimeCountUtil;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Change-password screen. The mobile number and verification code are collected, but only the old
 * and new passwords are checked and sent (api/changpwd, for the signed-in user).
 */
public class ModifyPasActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.et_old_pas)
    EditText etOldPas;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.et_new_pas)
    EditText etNewPas;
    @BindView(R.id.et_sure_new_pas)
    EditText etSureNewPas;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Stays null until initView runs. obtainCode and onDestroy both call methods on it.
     */
    private TimeCountUtil timer = null;

    @Override
    public void initView() {
        super.initView();
        // The timer gets the get-code TextView, plus the total time and tick interval from
        // Constants.
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);

        setSupportActionBar(toolbar);
        // getSupportActionBar has a value only after setSupportActionBar on the line above, so
        // these two steps must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hides the default action-bar title so that only the custom toolbarTitle text ("change
        // password") shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("修改密码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pas;
    }


    @OnClick({R.id.tv_obtain_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                // The phone is checked here before any code request, using the same empty and
                // format rules as the login screen.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
                    return;
                }
                if (!StringUtils.isPhoneNumberValid(etMobile.getText().toString().trim())) {
                    ToastUtils.show(mContext, getResources().getString(R.string.phoneNum_error));
                    return;
                }
                obtainCode(etMobile.getText().toString());
                break;
            case R.id.tv_submit:
                judgePhoneNum(etMobile.getText().toString().trim(),
                        etVerificationCode.getText().toString().trim(),
                        etOldPas.getText().toString().trim(),
                        etNewPas.getText().toString().trim(),
                        etSureNewPas.getText().toString().trim());
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: old password empty, new
     * password empty, confirmation empty, confirmation different. All values arrive already
     * trimmed.
     */
    private void judgePhoneNum(String numberPhone, String code, String oldPas, String newPas, String sureNewPas) {
        if (TextUtils.isEmpty(oldPas)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_oldPassword));
            return;
        }
        if (TextUtils.isEmpty(newPas)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_newPassword));
            return;
        }
        if (TextUtils.isEmpty(sureNewPas)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_sure_newPassword));
            return;
        }

        // Exact, case-sensitive comparison after trimming. For example, "Abc1" and "abc1" are
        // rejected, while "abc1 " and "abc1" match.
        if (!sureNewPas.equals(newPas)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_not_equally));
            return;
        }
        ProgressDialogUtils.createLoadingDialog(this);
        httpModifytPas(oldPas, newPas);
    }

    private void httpModifytPas(String oldPas, String newPas) {
        Map<String, String> map = new HashMap<>();
        // Request keys are "oldpwd" for the current password and "password" for the new one.
        map.put("oldpwd", oldPas);
        map.put("password", newPas);
        addSubscribe(create(ApiService.class).modifyPas(map), new BaseObserver<Object>(ModifyPasActivity.this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object object, String msg) {
                // On success the dialog closes, the server message is shown and the screen
                // finishes.
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                finish();
            }
        });
    }

    private void obtainCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mobile);
        addSubscribe(create(ApiService.class).getMessage(map), new BaseObserver<Object>(ModifyPasActivity.this) {
            @Override
            protected void onFail(int code, String msg) {
                // On failure the message is only shown, and the countdown is not started.
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object object, String msg) {
                // The countdown starts only after the server accepts the code request.
                timer.start();
                ToastUtils.showToast(mContext, "获取成功");
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any countdown started by obtainCode. This relies on initView having created the
        // timer.
        timer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定
        ButterKnife.bind(this);
    }


}
