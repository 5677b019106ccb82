/*
 * Password login screen. onCreate forwards straight to MainActivity when a stored "uid" exists,
 * and on API 23 and above it asks for Constants.needPermissions. The login button runs
 * judgePhoneNum, which validates the input, opens a loading dialog and calls httpLogin. On
 * success, httpLogin saves the user's details with SPUtils, posts a "login" event and opens
 * MainActivity. The other clickable texts open the register, agreement, privacy and
 * forgot-password screens. The radio group records the chosen account kind in type.
 */
package com.example.paidandemo.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.permission.PermissionsManager;
import com.example.paidandemo.permission.PermissionsResultAction;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener  {




    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.et_pas)
    EditText etPas;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pas)
    TextView tvForgetPas;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rb_construction_team)
    RadioButton rbConstructionTeam;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    @BindView(R.id.tv_registration_agreement)
    TextView tv_registration_agreement;
    @BindView(R.id.ck_agree)
    CheckBox ckAgree;

    /**
     * Stays "" until a radio button is checked. It then becomes "1" for the company button or "2"
     * for the construction-team button.
     */
    private String type ="";

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void initView() {
        super.initView();

        radio.setOnCheckedChangeListener(this);
        // The agreement box starts ticked, so the agreement check in judgePhoneNum passes unless
        // the user unticks it.
        ckAgree.setChecked(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.login_tv, R.id.tv_register, R.id.tv_registration_agreement, R.id.tv_privacy_policy, R.id.tv_forget_pas})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                // Both inputs are trimmed, so input made only of spaces counts as empty.
                judgePhoneNum(etPhoneNum.getText().toString().trim(), etPas.getText().toString().trim());
                break;
            case R.id.tv_register:
              goToActivity(RegisterActivity.class);
                break;
            case R.id.tv_registration_agreement:
                goToActivity(WebViewActivity2.class);
                break;
            case R.id.tv_privacy_policy:
                goToActivity(WebViewActivity1.class);
                break;
            case R.id.tv_forget_pas:
                goToActivity(ForgetPasswordActivity.class);
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: empty phone, phone
     * rejected by StringUtils.isPhoneNumberValid, empty password, unticked agreement. The loading
     * dialog opens only after all four pass, and httpLogin's callbacks close it.
     */
    private void judgePhoneNum(String etPhoneNum1, String etPas1) {

        if (TextUtils.isEmpty(etPhoneNum1)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
            return;
        }
        if (!StringUtils.isPhoneNumberValid(etPhoneNum1)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
            return;
        }
        if (TextUtils.isEmpty(etPas1)) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_password));
            return;
        }
        if (!ckAgree.isChecked()) {
            ToastUtils.showToast(mContext, "请同意协议");
            return;
        }

        ProgressDialogUtils.createLoadingDialog(this);
        httpLogin(etPhoneNum1, etPas1);

    }

    private void httpLogin(String phone_num, String pass) {

        // The request body carries the phone under "mobile" and the password under "pwd".
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone_num);
        map.put("pwd", pass);


        addSubscribe(createAdd(ApiJavaService.class).loginByPwd(map), new BaseObserver<LoginBean>(this){
            @Override
            protected void onSuccess(LoginBean o, String msg) {

                    ProgressDialogUtils.cancelLoadingDialog();
                    // The id is stored as a string. A non-empty stored uid is what onCreate checks
                    // on a later launch to skip this screen.
                    SPUtils.put(mContext, "uid", ""+o.getUser().getId());
                    SPUtils.put(mContext, "headUrl", o.getUser().getAvatar());
                    // A null name is stored as an empty string, so later reads of "nickName" get
                    // "" rather than null.
                    if (o.getUser().getName() == null) {
                        SPUtils.put(mContext, "nickName", "");
                    } else {
                        SPUtils.put(mContext, "nickName", o.getUser().getName());
                    }
                    EventBusHelper.post("login");
                    SPUtils.put(mContext, "mobile", o.getUser().getMobile());
                    SPUtils.put(mContext, "type", ""+o.getUser().getType());
                    SPUtils.put(mContext, "money", o.getUser().getUser_money());
                    goToActivity(MainActivity.class);
                    // Finishing removes the login screen from the back stack behind MainActivity.
                    finish();

            }

            @Override
            protected void onFail(int code, String msg) {
                // On failure the dialog is closed and the server message is shown, leaving the
                // user on this screen to retry.
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A stored non-empty uid, as saved by httpLogin, sends the user straight to MainActivity.
        // finish() does not return from onCreate, so the permission request below still runs.
        if (!SPUtils.get(mContext, "uid", "").equals("")){
            goToActivity(MainActivity.class);
            finish();
        }


        // Runtime permissions exist only from Android 6.0 (M). Both callbacks are empty, so the
        // outcome does not change the login flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, Constants.needPermissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied(String permission) {

                }
            });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other checked id leaves type unchanged.
        switch (i) {
            case R.id.rb_company:
                type ="1";
                break;
            case R.id.rb_construction_team:
                type="2";
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens OneKeyLoginActivity and returns false without calling super. This skips the
        // superclass key handling, which normally leads to the back action for this activity.
        if (keyCode==KeyEvent.KEYCODE_BACK){
           goToActivity(OneKeyLoginActivity.class);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }
}
