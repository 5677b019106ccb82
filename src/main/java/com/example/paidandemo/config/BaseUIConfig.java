package com.example.paidandemo.config;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * @desc 授权页UI配置的基类。init返回界面类型对应的配置，configAuthPage把它设置到mAuthHelper上。
 */
public abstract class BaseUIConfig {

    protected Activity mActivity;
    protected Context mContext;
    protected PhoneNumberAuthHelper mAuthHelper;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    /**
     * The app has one page type, the xml layout one, so every uiType gets CustomXmlConfig.
     */
    public static BaseUIConfig init(int uiType, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new CustomXmlConfig(activity, authHelper);
    }

    public abstract void configAuthPage();

    /**
     * Called from the activity's onResume; no type here needs it.
     */
    public void onResume() {
    }
}
