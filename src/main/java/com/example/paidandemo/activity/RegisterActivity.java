/*
 * Registers a new account: the user picks an account type and enters a phone number, SMS code,
 * name, the password twice and an invite code. Requesting a code first validates the phone, then
 * calls the SMS endpoint and starts a countdown on the code button. Registering checks the fields
 * in a fixed order, shows a loading dialog and posts them with the type chosen in the radio group,
 * closing on success. The timer is created in initData and cancelled in onDestroy.
 */
package com.example.paidandemo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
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

public class RegisterActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_construction_team)
    RadioButton rbConstructionTeam;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_new_pas)
    EditText etNewPas;
    @BindView(R.id.et_confirm_pas)
    EditText etConfirmPas;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.ck_agree)
    CheckBox ckAgree;
    @BindView(R.id.tv_registration_agreement)
    TextView tvRegistrationAgreement;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_ck)
    LinearLayout llCk;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * "1" for rb_company and "2" for rb_construction_team; stays empty until the user changes the
     * radio selection, and it is sent with the registration.
     */
    private String type = "";
    /**
     * Created in initData with tvObtainCode as its display. httpMessage starts it and onDestroy
     * cancels it, so both rely on initData having run.
     */
    private TimeCountUtil timer = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        toolbarTitle.setText(getString(R.string.register));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> finish());

        // The agreement box starts checked.
        ckAgree.setChecked(true);
        // Only selection changes made after this listener is set update type.
        radio.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // TOTAL_TIME and INTERVAL_TIME come from Constants, and the timer drives tvObtainCode.
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);
    }

    /**
     * Four numeric ids are bound, but the switch handles only tv_obtain_code and tv_register, so
     * any other bound click does nothing.
     */
    @OnClick({2131297022, 2131297048, 2131297049, 2131297032})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                // These are the same phone checks that run on register, so no SMS request is sent
                // for an empty or rejected number.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
                    return;
                }
                if (!StringUtils.isPhoneNumberValid(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
                    return;
                }
                httpMessage(etMobile.getText().toString().trim());
                break;
            case R.id.tv_register:
                judgePhoneNum(etMobile.getText().toString().trim(), etVerificationCode.getText().toString().trim(), etNewPas.getText().toString().trim(),
                        etConfirmPas.getText().toString().trim(), etInviteCode.getText().toString().trim(), etName.getText().toString().trim());
                break;
        }
    }

    /**
     * On success the countdown starts and a toast confirms. On failure only the server message
     * appears and the button does not count down.
     */
    private void httpMessage(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        addSubscribe(createAdd(ApiJavaService.class).getSmsRegister(map), new BaseObserver<Object>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object o, String message) {
                timer.start();
                ToastUtils.showToast(mContext, "获取成功");
            }
        });

    }

    /**
     * Stops at the first failed check with its own toast: empty phone, invalid phone, empty code,
     * empty password, empty confirmation, then a mismatch. Example: "abc123" and "abc124" pass
     * both emptiness checks, then fail the equals check and show password_not_equally with no
     * request sent. Name and invite code pass through unchecked.
     */
    private void judgePhoneNum(String phoneNum, String verificationCode, String newPas, String confirmPas, String inviteCode, String name) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
            return;
        }
        // 验证手机号
        if (!StringUtils.isPhoneNumberValid(phoneNum)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
            return;
        }
        // 验证码
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.input_verification_code));
            return;
        }

        // 密码
        if (TextUtils.isEmpty(newPas)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_newPassword));
            return;
        }

        if (TextUtils.isEmpty(confirmPas)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_confirm_password));
            return;
        }

        if (!confirmPas.equals(newPas)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.password_not_equally));
            return;
        }
        // Both callbacks in httpRegister close the dialog opened here.
        ProgressDialogUtils.createLoadingDialog(this);
        // 注册
        httpRegister(phoneNum, verificationCode, newPas, inviteCode, name);
    }
    // 点击注册
    private void httpRegister(String phone, String verificationCode, String newPas, String inviteCode, String name) {
        // The chosen account type ("" when none was picked), name and invite code go with the
        // phone, code and password.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smsCode", verificationCode);
        map.put("pwd", newPas);
        map.put("type", type);
        map.put("name", name);
        map.put("invite_code", inviteCode);
        addSubscribe(createAdd(ApiJavaService.class).register(map), new BaseObserver<Object>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                // A failure with REGISTER_CODE_ERROR closes the screen after the toast; any other
                // failure code keeps it open for corrections.
                if (code == Constants.REGISTER_CODE_ERROR) {
                    finish();
                }
            }

            @Override
            protected void onSuccess(Object o, String message) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, "注册成功，请登录!");
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates tvObtainCode after the screen is gone.
        timer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as a cleared selection, leaves type unchanged.
        switch (checkedId) {
            case R.id.rb_company:
                type = "1";
                break;
            case R.id.rb_construction_team:
                type = "2";
                break;

        }
    }
}
