/*
 * Deletes the current user's account after SMS verification. The phone field is pre-filled from
 * the stored "mobile" preference. The obtain-code tap checks the number, requests a code and
 * starts the resend countdown if the request succeeds. The submit tap checks the number and code,
 * shows a loading dialog and sends the code. On success every stored preference is cleared, a
 * "withdrawals" event is posted, the login screen opens and the AppManager's activities are
 * finished.
 */
package com.example.paidandemo.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.manager.AppManager;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.TimeCountUtil;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 注销
 */

public class CancelActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    /**
     * Created in initData, started when a code is sent and cancelled in onDestroy.
     */
    private TimeCountUtil timer = null;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        timer = new TimeCountUtil(mContext, Constants.TOTAL_TIME, Constants.INTERVAL_TIME, tvObtainCode);

    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        toolbarTitle.setText("注销");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The stored value is cast to CharSequence, so whatever is saved under "mobile" must be a
        // string. Otherwise this cast fails.
        etMobile.setText((CharSequence) SPUtils.get(mContext, "mobile", ""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel;
    }


    @OnClick({R.id.tv_obtain_code, R.id.submit_tv})
    public void onViewClicked(View view) {
        // One handler serves both buttons, and the tapped view's id picks the case.
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                // These repeat the number checks of judgePhoneNum. No code is required yet,
                // because it has not been sent.
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
                    return;
                } else if (!StringUtils.isPhoneNumberValid(etMobile.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The SMS request sends the number under the key "phone". The binding screen uses
                // the key "mobile" instead.
                map.put("phone", etMobile.getText().toString().trim());
                addSubscribe(create(ApiService.class).getMessage(map), new BaseObserver<Object>(CancelActivity.this) {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    protected void onSuccess(Object object, String msg) {
                        // The countdown starts only when the server accepts the request. A failure
                        // just shows the server's message.
                        timer.start();
                        ToastUtils.showToast(mContext, "获取成功");
                    }
                });
                break;
            case R.id.submit_tv:
                judgePhoneNum(etMobile.getText().toString().trim(), etVerificationCode.getText().toString().trim());
                break;
        }
    }

    /**
     * Validates in order: empty number, malformed number, empty code. It returns with the matching
     * toast at the first failure, before any dialog or request.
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
        Map<String, String> map = new HashMap<>();
        // Only the code is sent to the cancel endpoint. The phone number is checked above but not
        // included.
        map.put("code", verificationCodeStr);
        addSubscribe(create(ApiService.class).cancel(map), new BaseObserver<Object>(CancelActivity.this) {
            @Override
            protected void onFail(int code, String msg) {
                // The dialog is dismissed on failure as well, and the screen stays open for
                // another attempt.
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object object, String msg) {
                // The account is gone: the session ends as on log-out.
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                // Clears every saved preference, including uid and mobile, before leaving the
                // screen.
                SPUtils.clear(mContext);
                EventBusHelper.post("withdrawals");
                // The login screen is started first, and then finishAllActivity closes the
                // activities that AppManager tracks.
                goToActivity(OneKeyLoginActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that may still be running from a code sent earlier.
        timer.cancel();
    }
}
