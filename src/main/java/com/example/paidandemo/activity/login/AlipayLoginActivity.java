/*
 * Logs the user in through Alipay. It first asks the backend for a signed auth-info string, then
 * hands that string to the Alipay AuthTask on a worker thread, and the SDK result comes back to
 * the main thread through mHandler. When the status is 9000 and the result code is 200, the auth
 * code is sent to the backend's Alipay login endpoint. A user who comes back with a mobile number
 * has the profile cached in SPUtils and goes to MainActivity; a user without one is sent to
 * BindingActivity with the user object. Back returns to OneKeyLoginActivity.
 */
package com.example.paidandemo.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alipay.sdk.app.AuthTask;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.BindingActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.result.AuthResult;
import com.example.paidandemo.utils.AilPayUtils;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class AlipayLoginActivity extends BaseActivity {

    /**
     * Holds the auth-info string from the backend once the first request succeeds; it stays null
     * until then.
     */
    private String anthInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The network call is asynchronous, so getAuthInfo returns before the auth string arrives.
        // The Alipay step is started from its success callback, not from the call that follows.
        getAuthInfo();
        getAuth();
    }

    private void getAuth() {
    }

    private void getAuthInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "YOUR_ALIPAY_APP_ID");
        map.put("pid", "YOUR_ALIPAY_PID");
        map.put("target_id", AilPayUtils.getDataTime());
        addSubscribe(createAdd(ApiJavaService.class).authInfo(map), new BaseObserver<String>(this) {
            @Override
            protected void onFail(int code, String msg) {
                // On failure the dialog is dismissed and the server message is toasted, so the
                // Alipay step never starts.
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(String data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                anthInfo = data;
                // authV2 blocks until the Alipay flow returns, so it runs on a new thread instead
                // of the main thread.
                Runnable authRunnable = new Runnable() {

                    @Override
                    public void run() {
                        AuthTask authTask = new AuthTask(AlipayLoginActivity.this);
                        Map<String, String> result = authTask.authV2(data, true);
                        // The result map is not used on this thread. It travels as message.obj to
                        // mHandler, which was created with the activity and so handles messages on
                        // the main thread.
                        Message message = new Message();
                        message.obj = result;
                        mHandler.sendMessage(message);
                    }
                };

                Thread authThread = new Thread(authRunnable);
                authThread.start();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stert_app1;
    }

    /**
     * Rebuilds an AuthResult from the SDK map and checks its status and result code. Any other
     * combination is dropped with no message, so the activity simply stays on screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
            String resultStatus = authResult.getResultStatus();

            // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
            if (TextUtils.equals(resultStatus, "9000") &&
                    TextUtils.equals(authResult.getResultCode(), "200")) {
                String authCode = authResult.getAuthCode();
                httpLogin(authCode);
            }
        }

    };

    /**
     * Exchanges the Alipay auth code for a LoginBean from the backend. On failure only the loading
     * dialog is dismissed, with no message shown.
     */
    private void httpLogin(String authCode) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "YOUR_ALIPAY_APP_ID");
        map.put("auth_code", authCode);
        addSubscribe(createAdd(ApiJavaService.class).alipayAuthLogin(map), new BaseObserver<LoginBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
            }

            @Override
            protected void onSuccess(LoginBean data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                // A non-empty mobile number decides the path. Only then is the session written to
                // SPUtils, where OneKeyLoginActivity later reads uid to skip login. Otherwise the
                // user object is passed, serialized, to BindingActivity, and this activity is not
                // finished.
                if (data.getUser().getMobile() != null && !data.getUser().getMobile().isEmpty()) {
                    SPUtils.put(mContext, "uid", data.getUser().getId() + "");
                    SPUtils.put(mContext, "headUrl", data.getUser().getAvatar());
                    // A null name is stored as an empty string, so nickName always holds a String.
                    if (data.getUser().getName() == null) {
                        SPUtils.put(mContext, "nickName", "");
                    } else {
                        SPUtils.put(mContext, "nickName", data.getUser().getName());
                    }
                    // The login event is posted before mobile, type and money are stored.
                    EventBusHelper.post("login");
                    SPUtils.put(mContext, "mobile", data.getUser().getMobile());
                    SPUtils.put(mContext, "type", data.getUser().getType() + "");
                    SPUtils.put(mContext, "money", data.getUser().getUser_money());
                    goToActivity(MainActivity.class);
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("loginResult", data.getUser());
                    startActivity(BindingActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens OneKeyLoginActivity and returns false without calling super, so the usual
        // back handling that would finish this activity does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToActivity(OneKeyLoginActivity.class);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
