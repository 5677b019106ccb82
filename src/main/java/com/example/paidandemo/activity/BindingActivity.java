/*
 * Binds a phone number to the account of the user passed in from the login step. initData builds
 * the resend countdown on tvObtainCode and reads that user from the "loginResult" extra. The
 * obtain-code tap checks the number and requests an SMS, and the countdown starts only if that
 * request succeeds. The bind tap checks the number and code, shows a loading dialog and sends
 * mobile, code and user id. On success the user's details are saved to preferences, a "login"
 * event is posted and MainActivity replaces this screen. onDestroy cancels the countdown.
 */
package com.example.paidandemo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.TimeCountUtil;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号
 */

public class BindingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.tv_binding)
    TextView tvRegister;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Holds the user from the "loginResult" extra. httpRegister reads its id, and on success its
     * profile fields, so this screen needs that extra to bind.
     */
    private LoginBean.UserBean loginBean;
    private String type = "";
    /**
     * Created in initData around the obtain-code view so the countdown can update that view. It is
     * started only after an SMS request succeeds.
     */
    private TimeCountUtil timer = null;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
        loginBean = (LoginBean.UserBean) getIntent().getSerializableExtra("loginResult");
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getString(R.string.bindind));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding;
    }

    @OnClick({R.id.tv_binding, R.id.tv_obtain_code})
    public void onViewClicked(View view) {
        // Both buttons share this one handler, and the tapped view's id picks the case.
        switch (view.getId()) {
            case R.id.tv_binding:
                judgePhoneNum(etMobile.getText().toString().trim(), etVerificationCode.getText().toString().trim());
                break;
            case R.id.tv_obtain_code:
                // These are the same number checks as in judgePhoneNum. No code is required here,
                // because none has been sent yet.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
                    return;
                } else if (!StringUtils.isPhoneNumberValid(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
                    return;
                }
                httpMessage(etMobile.getText().toString().trim());
                break;
        }

    }

    private void httpMessage(String phoneNumber) {
        Map<String, String> me = new HashMap<>();
        me.put("mobile", phoneNumber);
        BaseObserver<Object> observerRegister = new BaseObserver<Object>(this) {

            @Override
            protected void onFail(int flag, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                // The countdown begins only once the server accepts the request. A failed send
                // does not start it.
                timer.start();
                ToastUtils.showToast(mContext, "获取成功");
            }
        };

        addSubscribe(createAdd(ApiJavaService.class).getSmsBinding( me), observerRegister);
    }


    /**
     * Validates in a fixed order: empty number, then malformed number, then empty code. It stops
     * at the first failure with its toast. Only when all three checks pass does it show the
     * loading dialog and send the request.
     */
    private void judgePhoneNum(String phoneNum, String verificationCodeStr) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
            return;
        } else if (!StringUtils.isPhoneNumberValid(phoneNum)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
            return;
        } else if (TextUtils.isEmpty(verificationCodeStr)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_verification_code));
            return;
        }
        ProgressDialogUtils.createLoadingDialog(this);
        httpRegister(phoneNum, verificationCodeStr);
    }

    private void httpRegister(String phoneNum, String verificationCodeStr) {
        Map<String, String> me = new HashMap<>();
        me.put("mobile", phoneNum);
        me.put("smsCode", verificationCodeStr);
        // The uid comes from loginBean, so building this map dereferences the user read in
        // initData.
        me.put("uid", String.valueOf(loginBean.getId()));
        BaseObserver<Object> observerRegister = new BaseObserver<Object>(this) {
            @Override
            protected void onFail(int flag, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                // Only the REGISTER_CODE_ERROR code closes the screen. Any other failure code
                // leaves it open so the user can retry.
                if(flag == Constants.REGISTER_CODE_ERROR){
                    finish();
                }
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "绑定成功!");
                // Saves the session under fixed preference keys: uid, headUrl, nickName, mobile,
                // type and money.
                SPUtils.put(mContext, "uid", loginBean.getId() + "");
                SPUtils.put(mContext, "headUrl", loginBean.getAvatar());
                // A null name is stored as "", so the nickName key always holds a string.
                if (loginBean.getName() == null) {
                    SPUtils.put(mContext, "nickName", "");
                }else {
                    SPUtils.put(mContext, "nickName", loginBean.getName());
                }
                // Announces the login through EventBusHelper with the "login" tag. This happens
                // before the mobile, type and money keys are written.
                EventBusHelper.post("login");
                SPUtils.put(mContext, "mobile", phoneNum);
                SPUtils.put(mContext, "type", loginBean.getType() + "");
                SPUtils.put(mContext, "money", loginBean.getUser_money() );
                // Opens the main screen and finishes this one, so pressing back does not return to
                // the binding form.
                goToActivity(MainActivity.class);
                finish();
            }
        };

        addSubscribe(createAdd(ApiJavaService.class).binding( me), observerRegister);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that may still be running from a code sent earlier.
        timer.cancel();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_construction_team:
                type = "2";
                break;
            case R.id.rb_company:
                type = "1";
                break;
        }
    }

}
