/*
 * Stands in for the carrier number-auth SDK's PhoneNumberAuthHelper. getLoginToken shows a plain
 * auth page, a full-screen dialog over the calling activity, with the device's number
 * (TelephonyManager line 1), the login button, the privacy names, the registered XML overlays
 * (their delegates' onViewCreated runs) and the registered views. Results reach the listener on
 * the main thread as TokenRet JSON: 600001 page shown; 600000 login, with the token
 * "pnvs-" + number (the backend stand-in's app/login reads the number after the "pnvs-" prefix);
 * 700000 page left with Back; 600011 no number on this device. The timeout is not used (the
 * number is read at once) and the SDK secret is not checked (no carrier service to ask).
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhoneNumberAuthHelper {

    private static final String TOKEN_PREFIX = "pnvs-";
    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    private AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    private TokenResultListener listener;
    private Dialog page;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /**
     * The body is empty, so the key passed in is dropped, whereas the carrier number-auth SDK
     * keeps it as the app's key for its auth service.
     */
    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        viewConfigs.put(id, config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void getLoginToken(final Context context, int timeoutMs) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String number = lineNumber(context);
            if (number == null || number.isEmpty()) {
                report(false, "600011", "未能读取本机号码", null);
            } else {
                showPage((Activity) context, number);
                report(true, "600001", "唤起授权页成功", null);
            }
        });
    }

    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    private static String lineNumber(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    private void showPage(Activity activity, String number) {
        quitLoginPage();
        AuthUIConfig ui = uiConfig;
        page = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        background(root, ui.pageBackgroundPath);

        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(0, dp(activity, 120), 0, 0);
        RelativeLayout numberRow = new RelativeLayout(activity);
        TextView numberView = new TextView(activity);
        numberView.setText(number);
        numberView.setTextSize(ui.numberSize);
        numberView.setTextColor(ui.numberColor);
        RelativeLayout.LayoutParams numberParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        numberParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        numberRow.addView(numberView, numberParams);
        body.addView(numberRow);

        Button login = new Button(activity);
        login.setText(ui.logBtnText);
        login.setTextSize(ui.logBtnTextSize);
        background(login, ui.logBtnBackgroundPath);
        login.setOnClickListener(v -> report(true, "600000", "获取token成功", TOKEN_PREFIX + number));
        LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams(dp(activity, ui.logBtnWidth), dp(activity, ui.logBtnHeight));
        loginParams.gravity = Gravity.CENTER_HORIZONTAL;
        loginParams.topMargin = dp(activity, 24);
        body.addView(login, loginParams);

        TextView privacy = new TextView(activity);
        privacy.setText(ui.privacyOne + ui.privacyTwo);
        privacy.setTextSize(ui.privacyTextSize);
        privacy.setTextColor(ui.privacyColor);
        privacy.setGravity(Gravity.CENTER);
        body.addView(privacy);
        root.addView(body);

        for (AuthRegisterViewConfig config : viewConfigs.values()) {
            config.view.setOnClickListener(v -> config.customInterface.onClick(activity));
            (config.rootViewId == AuthRegisterViewConfig.ROOT_VIEW_ID_NUMBER ? numberRow : body).addView(config.view);
        }
        for (AuthRegisterXmlConfig config : xmlConfigs) {
            View overlay = LayoutInflater.from(page.getContext()).inflate(config.layout, root, false);
            root.addView(overlay);
            config.delegate.setRootView(overlay);
            config.delegate.onViewCreated(overlay);
        }
        page.setContentView(root);
        page.setOnCancelListener(d -> report(false, "700000", "用户取消登录", null));
        page.show();
    }

    private static void background(View view, String drawableName) {
        int id = drawableName == null ? 0
                : view.getResources().getIdentifier(drawableName, "drawable", view.getContext().getPackageName());
        if (id != 0) {
            view.setBackgroundResource(id);
        }
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private void report(boolean success, String code, String msg, String token) {
        String json = new Gson().toJson(new TokenRet(code, msg, token));
        reporter.log(json);
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onTokenSuccess(json);
        } else {
            listener.onTokenFailed(json);
        }
    }
}
