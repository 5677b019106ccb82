/*
 * Resets a password using a phone number and an SMS code: the user asks for a code, then submits
 * the number, the code and the new password twice. initView sets up the toolbar and a
 * TimeCountUtil countdown bound to the get-code button, and obtainCode starts that countdown only
 * after the server accepts the SMS request. Submitting runs judgePhoneNum's checks in order,
 * stopping at the first failure with a toast, then opens a loading dialog and calls httpForgetPas,
 * whose callbacks close it. A FORGET_PASSWORD_ERROR reply sends the user to RegisterActivity.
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
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.TimeCountUtil;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.et_new_pas)
    EditText etNewPas;
    @BindView(R.id.et_confirm_pas)
    EditText etConfirmPas;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.tv_line)
    View tvLine;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Countdown for the get-code button, created in initView and cancelled in onDestroy.
     */
    private TimeCountUtil timer = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("忘记密码");
        //返回目录按钮的监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Drives tvObtainCode using the total and step times from Constants; it is started only in
        // obtainCode's onSuccess.
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);

    }


    @OnClick({R.id.tv_obtain_code, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                // The empty check comes before the format check so each case gets its own message.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
                    return;
                }
                boolean phoneNumberValid = StringUtils.isPhoneNumberValid(etMobile.getText().toString().trim());
                if (!phoneNumberValid) {
                    ToastUtils.show(mContext, getResources().getString(R.string.phoneNum_error));
                    return;
                }
                // Sends the trimmed number that was validated above.
                obtainCode(etMobile.getText().toString().trim());

                break;
            case R.id.tv_submit:
                // All four fields are trimmed before checking, so input made only of spaces counts
                // as empty, and spaces around the new password are removed before it is sent.
                judgePhoneNum(etMobile.getText().toString().trim(), etVerificationCode.getText().toString().trim(),
                        etNewPas.getText().toString().trim(), etConfirmPas.getText().toString().trim());


                break;
        }
    }

    /**
     * 判空
     *
     * @param phoneNum
     */
    private void judgePhoneNum(String phoneNum, String verificationCode, String newPas, String confirmPas) {
        // The checks run in a fixed order and return at the first failure, so each tap shows only
        // one toast. For example, a valid number with an empty code shows only the enter-code
        // message.
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
            return;
        }

        //正则
        boolean phoneNumberValid = StringUtils.isPhoneNumberValid(phoneNum);
        if (!phoneNumberValid) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_verification_code));
            return;
        }
        if (TextUtils.isEmpty(newPas)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_newPassword));
            return;
        }
        if (TextUtils.isEmpty(confirmPas)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_confirm_password));
            return;
        }
        // Both values are already trimmed, so "abc " and "abc" count as equal.
        if (!confirmPas.equals(newPas)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_not_equally));
            return;
        }
        // The loading dialog opened here is closed in both httpForgetPas callbacks.
        ProgressDialogUtils.createLoadingDialog(this);

        httpForgetPas(phoneNum, verificationCode, newPas, confirmPas);

    }


    private void httpForgetPas(String phoneNum, String verificationCode, String newPas, String confirmPas) {
        // confirmPas is checked above but not sent; only mobile, smsCode and pwd go to
        // forgetPassword.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNum);
        map.put("smsCode", verificationCode);
        map.put("pwd", newPas);
        addSubscribe(createAdd(ApiJavaService.class).forgetPassword(map), new BaseObserver<Object>(ForgetPasswordActivity.this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                // The server's message is toasted first; for FORGET_PASSWORD_ERROR this screen is
                // then replaced by RegisterActivity.
                if (code == Constants.FORGET_PASSWORD_ERROR) {
                    goToActivity(RegisterActivity.class);
                    finish();
                }

            }

            @Override
            protected void onSuccess(Object object, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "修改成功");
                // Closing on success returns to the previous screen.
                finish();
            }
        });


    }


    private void obtainCode(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        addSubscribe(createAdd(ApiJavaService.class).getSmsForget(map), new BaseObserver<Object>(ForgetPasswordActivity.this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object object, String msg) {
                // The countdown starts only on success, so a failed request leaves it idle.
                timer.start();
                ToastUtils.showToast(mContext, "获取成功");
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown along with the activity.
        timer.cancel();
    }
}
