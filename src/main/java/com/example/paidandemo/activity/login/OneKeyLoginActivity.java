/*
 * Entry point for one-tap phone login through the PhoneNumberAuthHelper gateway SDK. A stored uid
 * sends the user straight to MainActivity. Otherwise the SDK is set up with the secret and a
 * TokenResultListener, BaseUIConfig styles the auth page, and getLoginToken opens it behind a
 * spinner. A token with code 600000 is posted to the backend login, whose reply is cached in
 * SPUtils before MainActivity opens; failure codes either close the page, show a toast, or fall
 * back to LoginActivity. sdkInit must run before BaseUIConfig.init and oneKeyLogin, which both use
 * the helper it creates.
 */
package com.example.paidandemo.activity.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.LoginActivity;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.config.BaseUIConfig;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.EventBusHelper;
import com.example.paidandemo.utils.ExecutorManager;
import com.example.paidandemo.utils.MockRequest;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.kennyc.view.MultiStateView;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.HashMap;
import java.util.Map;

public class OneKeyLoginActivity extends BaseActivity {

    private static final String TAG = OneKeyLoginActivity.class.getSimpleName();

    /**
     * UI theme index taken from the "theme" intent extra, -1 when the extra is missing, and handed
     * to BaseUIConfig.init.
     */
    private int mUIType;
    private BaseUIConfig mUIConfig;
    /**
     * Gateway helper created in sdkInit and fetched again in oneKeyLogin with the same listener;
     * every token callback reaches this activity through mTokenResultListener.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    /**
     * Created lazily by showLoadingDialog and reused for every later message.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Shows the phone number resolved by getResultWithToken.
     */
    private TextView mTvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // uid is stored as a String by httpLogin here and in AlipayLoginActivity; the empty
        // default means no login has been saved yet.
        String uid = (String) SPUtils.get(mContext, "uid", "");
        //首先判断本地是否有登录记录
        if (!uid.equals("")) {
            //有登录记录就直接登录
            goToActivity(MainActivity.class);
            finish();
        } else {
            // 初始化获取UI类型
            mUIType = getIntent().getIntExtra("theme", -1);
            mTvResult = findViewById(R.id.tv_result);
            //sdk秘钥
            String sk = "YOUR_AUTH_SDK_SECRET";
            // The order matters. sdkInit creates mPhoneNumberAuthHelper and the listener,
            // BaseUIConfig.init receives that helper, and oneKeyLogin then uses both.
            sdkInit(sk);
            mUIConfig = BaseUIConfig.init(mUIType, OneKeyLoginActivity.this, mPhoneNumberAuthHelper);
            oneKeyLogin();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stert_app1;
    }

    public void sdkInit(String sk) {
        // Both callbacks parse the SDK's JSON string into a TokenRet and branch on its code.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Every callback, success or failure, first hides the spinner shown by
                // getLoginToken.
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Only code 600000 leads to the backend login; any other code reported here
                    // ends with no further step.
                    if ("600000".equals(tokenRet.getCode())) {
                        // 用运营商token向服务端登录
                        httpLogin(tokenRet.getToken());

                        // The listener is removed once the token has been handed over, so later
                        // SDK callbacks no longer reach this activity.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed is only logged; the spinner is already hidden
                    // and no screen change follows.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code 700000 closes this activity and the auth page without any message.
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                        mPhoneNumberAuthHelper.quitLoginPage();
                    } else if ("600008".equals(tokenRet.getCode())) {
                        // Code 600008 keeps the auth page open and toasts the SDK message with a
                        // request to enable the setting and retry.
                        Toast.makeText(getApplicationContext(),
                                tokenRet.getMsg() + ",请开启后重试！", Toast.LENGTH_SHORT).show();
                        // The listener stays, so the token of the retry still reaches this screen.
                        return;
                    } else {
                        // Any other code toasts the message with a hint to switch login method,
                        // closes the auth page and opens LoginActivity with request code 1002.
                        // onActivityResult only forwards to super, so that request code gets no
                        // handling here.
                        switchToOtherLogin(tokenRet.getMsg());
                    }
                } catch (Exception e) {
                    // A failure reply that cannot be parsed also falls back to LoginActivity.
                    Intent intent = new Intent(OneKeyLoginActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1002);
                    e.printStackTrace();
                }
                // The listener is removed after every other failure, whichever branch ran.
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };

        // getInstance receives the listener when the helper is created. Debug logging is switched
        // on, and then setAuthSDKInfo registers the secret.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        //打开免密登录debug日志
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(sk);
    }

    private void oneKeyLogin() {
        // Fetches the helper again, this time with the application context and the same listener,
        // before the auth page is configured.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        // 配置授权页
        mUIConfig.configAuthPage();
        // 一键登录接口
        getLoginToken(5000);
    }

    /**
     * Starts the token request and shows the spinner right away; the spinner stays until one of
     * the listener callbacks hides it.
     */
    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        showLoadingDialog("正在唤起授权页");
    }

    /**
     * Resolves the token to a phone number on an ExecutorManager thread, then switches to the UI
     * thread with runOnUiThread before touching mTvResult and closing the auth page.
     */
    public void getResultWithToken(final String token) {
        ExecutorManager.run(new Runnable() {
            @Override
            public void run() {
                final String phoneNumber = MockRequest.getPhoneNumber(token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvResult.setText("登陆成功：" + phoneNumber);
                        mPhoneNumberAuthHelper.quitLoginPage();
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The same dialog is reused, so a second call only replaces the message. setCancelable(true)
     * lets Back dismiss it while the SDK is still working.
     */
    public void showLoadingDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    /**
     * Does nothing if showLoadingDialog was never called.
     */
    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes every return to the foreground on to BaseUIConfig.
        mUIConfig.onResume();
    }

    /** Toasts msg with a hint to switch login method, closes the auth page and opens LoginActivity. */
    private void switchToOtherLogin(String msg) {
        Toast.makeText(getApplicationContext(), msg + ",切换到其他登录方式！", Toast.LENGTH_SHORT).show();
        finish();
        mPhoneNumberAuthHelper.quitLoginPage();
        startActivityForResult(new Intent(OneKeyLoginActivity.this, LoginActivity.class), 1002);
    }

    /**
     * Sends the carrier token to the backend. On success the user's id, avatar, name, mobile, type
     * and money are cached in SPUtils and the login event is posted. Then MainActivity opens, and
     * both this activity and the auth page close. On failure the ProgressDialogUtils dialog is
     * dismissed and, as for a failed token, the message is toasted, the auth page closes and
     * LoginActivity opens; mProgressDialog was already hidden by the token callback.
     */
    private void httpLogin(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        addSubscribe(createAdd(ApiJavaService.class).login(map), new BaseObserver<LoginBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                switchToOtherLogin(msg);
            }

            @Override
            protected void onSuccess(LoginBean data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                SPUtils.put(mContext, "uid", data.getUser().getId() + "");
                SPUtils.put(mContext, "headUrl", data.getUser().getAvatar());
                // A null name is saved as an empty string, so nickName always holds a String.
                if (data.getUser().getName() == null) {
                    SPUtils.put(mContext, "nickName", "");
                } else {
                    SPUtils.put(mContext, "nickName", data.getUser().getName());
                }
                EventBusHelper.post("login");
                SPUtils.put(mContext, "mobile", data.getUser().getMobile());
                SPUtils.put(mContext, "type", data.getUser().getType() + "");
                SPUtils.put(mContext, "money", data.getUser().getUser_money());
                goToActivity(MainActivity.class);
                finish();
                // The auth page is quit after finish, so the login screen does not stay over
                // MainActivity.
                mPhoneNumberAuthHelper.quitLoginPage();
            }
        });
    }

    //初始化dialog布局
    private void initPurchaseViews(View rootView, final Dialog dialog) {
        rootView.findViewById(R.id.ll_filtrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rootView.findViewById(R.id.ll_hed_filrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rootView.findViewById(R.id.filtrate_dialog_rlate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    //项目内筛选弹出框
    private void showPurchaseView() {
        final View rootView = LayoutInflater.from(OneKeyLoginActivity.this).inflate(R.layout.dialog_filtrate_xiangmu, null);
        final Dialog dialog = new Dialog(OneKeyLoginActivity.this, R.style.main_publishdialog_style) {
            //声明需要使用到的组件
            private RelativeLayout llBtnArticle;
            private LinearLayout rlMain;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                //获得组件
                llBtnArticle = findViewById(R.id.filtrate_dialog_rlate);
                rlMain = findViewById(R.id.filtrate_ll);
                MultiStateView stateView = findViewById(R.id.stateView_2);
                RecyclerView mLeftRv = findViewById(R.id.rv_left_filtrate);
                mLeftRv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

                inputDialog();
                initListener();
            }

            private void initListener() {
                getWindow().findViewById(R.id.filtrate_iv_1_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                getWindow().findViewById(R.id.ll_dialog_filtrate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                getWindow().findViewById(R.id.tv_dialog_wancheng).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
            }

            private void inputDialog() {
                llBtnArticle.setVisibility(View.INVISIBLE);
                Animation animation = AnimationUtils.loadAnimation(OneKeyLoginActivity.this.mContext, R.anim.mainactivity_fade_in);
                rlMain.startAnimation(animation);
                llBtnArticle.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                return super.dispatchKeyEvent(event);
            }
        };
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        initPurchaseViews(rootView, dialog);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 显示在底部
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 以下这两句是为了保证按钮可以水平满屏
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        dialog.setContentView(rootView);
        dialog.show();
    }


}
