/*
 * Sets a six-character payment password after confirming the user with an SMS code. Requesting a
 * code checks the mobile number, calls getMessage and, on success, starts a countdown on the
 * obtain-code label. Submitting checks the mobile number, the code and both password entries in
 * turn. It then sends the code and the password through payPas and closes the screen on success.
 */
package com.example.paidandemo.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.TimeCountUtil;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class PayPasActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pay_pas)
    EditText etPayPas;
    @BindView(R.id.et_confirm_pas)
    EditText etConfirmPas;
    @BindView(R.id.tv_register)
    TextView tvRegister;



    /**
     * Built in initData around tvObtainCode with TOTAL_TIME and INTERVAL_TIME; it is started only
     * after a code request succeeds.
     */
    private TimeCountUtil timer = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_pas;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //获取验证码按钮的倒计时
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("支付密码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_obtain_code, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both branches check the trimmed mobile number first for emptiness and then for
            // format.
            case R.id.tv_obtain_code://获取验证码
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.show(mContext, getResources().getString(R.string.please_input_phoneNum));
                    return;
                }
                if (!StringUtils.isPhoneNumberValid(etMobile.getText().toString().trim())) {
                    ToastUtils.show(mContext, getResources().getString(R.string.phoneNum_error));
                    return;
                }
                // Unlike the password submit, no loading dialog is shown for this request.
                httpMessage(etMobile.getText().toString().trim());//手机号正确 获取验证码
                break;
            case R.id.tv_register:
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
                    return;
                }
                if (!StringUtils.isPhoneNumberValid(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
                    return;
                }
                if (TextUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.input_verification_code));
                    return;
                }
                if (TextUtils.isEmpty(etPayPas.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.input_pay_pas));
                    return;
                }
                // The length is counted after trimming: " 123456 " passes as 123456, and that
                // trimmed value is what setPas sends.
                if (etPayPas.getText().toString().trim().length() != 6) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.input_pay_pas1));
                    return;
                }
                if (TextUtils.isEmpty(etConfirmPas.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.confirm_pay_pas));
                    return;
                }
                // Both entries are compared after trimming, so spaces around either one do not
                // cause a mismatch.
                if (!etConfirmPas.getText().toString().trim().equals(etPayPas.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.password_not_equally));
                    return;
                }

                // Opened here before the request, and closed by either callback in setPas.
                ProgressDialogUtils.createLoadingDialog(this);
                setPas(etPayPas.getText().toString().trim());
                break;

        }
    }

    /**
     * Sends only the code and the trimmed password; the mobile number checked above is not part of
     * this request.
     */
    private void setPas(String s) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("code", etVerificationCode.getText().toString().trim());
        stringStringMap.put("paypwd", s);
        addSubscribe(create(ApiService.class).payPas(stringStringMap), new BaseObserver<Object>(PayPasActivity.this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object object, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                finish();
            }
        });
    }


    private void httpMessage(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        addSubscribe(create(ApiService.class).getMessage(map), new BaseObserver<Object>(PayPasActivity.this) {
            @Override
            protected void onFail(int code, String msg) {
                // A failure only shows the server message; the countdown is not started.
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object object, String msg) {
                // Because the countdown starts only on success, a failed request leaves the label
                // as it was, so the user can try again at once.
                timer.start();
                ToastUtils.showToast(mContext, "获取成功");
            }
        });
    }


}
