/*
 * Sets up the one-tap phone-number login page of the gateway auth SDK. It swaps in a custom
 * portrait layout whose switch-account and Alipay buttons leave the page for other login
 * activities, adds a phone icon view, and sets the page's look and privacy links. configAuthPage
 * first removes any registered layouts and views, then adds the xml layout, the extra view and the
 * UI config in that order. Clicks on views inside the custom layout are wired in the layout
 * delegate's onViewCreated, using the inherited mActivity, mContext and mAuthHelper.
 */
package com.example.paidandemo.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.paidandemo.AppUtils;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.LoginActivity;
import com.example.paidandemo.activity.login.AlipayLoginActivity;
import com.example.paidandemo.httpconfig.Constants;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

/**
 * @desc xml布局配置。
 * 注意：设置了xml自定义布局时，自定义控件的点击事件都在这里设置。
 */
public class CustomXmlConfig extends BaseUIConfig {

    /**
     * Just passes the hosting activity and the shared auth helper to the base class, which keeps
     * them for configAuthPage.
     */
    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper mAuthHelper) {
        super(activity, mAuthHelper);
    }

    @Override
    public void configAuthPage() {
        // Clearing the earlier registrations first means a repeated call starts from an empty set
        // instead of adding a second copy.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only on API 26 (Android 8.0) does the page take the orientation of the activity behind
        // it; every other level locks to portrait, either way up by sensor.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_custom_full_port, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        //AbstractPnsViewDelegate提供findViewById
                        //切换账号
                        findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // The new login screen is started before the auth page closes and
                                // the host activity finishes, so the user lands on it rather than
                                // on an empty stack.
                                Intent intent = new Intent(mActivity,LoginActivity.class);
                                mActivity.startActivityForResult(intent,1002);
                                mAuthHelper.quitLoginPage();
                                mActivity.finish();
                            }
                        });
                        //支付宝登录
                        findViewById(R.id.login_alipay).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                Toast.makeText(mContext, "支付宝登录", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(mActivity,AlipayLoginActivity.class);
                                mActivity.startActivityForResult(intent,1002);
                                mAuthHelper.quitLoginPage();
                                mActivity.finish();
                            }
                        });
                        //微信登录
                        findViewById(R.id.login_wechat).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // WeChat login is not wired to any flow; the button only shows a
                                // notice.
                                Toast.makeText(mContext, "敬请期待！", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                })
                .build());
        // 修改手机号view，也可以用上面的方式添加到Xml上
        mAuthHelper.addAuthRegistViewConfig("number_logo", new AuthRegisterViewConfig.Builder()
                .setView(initNumberLogoView())
                .setRootViewId(2)
                .setCustomInterface(new CustomInterface() {
                    // The phone icon has no click action; the empty handler just satisfies the
                    // builder.
                    @Override
                    public void onClick(Context context) {

                    }
                }).build());
        // Both agreement links join the Constants.IP7 base with a page path. Values such as
        // "login_btn_bg" and "page_background_color" are resource names given as strings, not R
        // ids.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setPrivacyTextSize(10)
                .setAppPrivacyOne("《星河科技注册协议》",Constants.IP7+"/user.html")
                .setAppPrivacyTwo("《星河科技隐私协议》",Constants.IP7+"/privacy.html")
                .setAppPrivacyColor(Color.parseColor("#676767"),Color.parseColor("#1678FF"))
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)

                .setSwitchAccHidden(true)  //隐藏切换账号文字
                .setPrivacyState(false) //隐私协议勾选框，默认为未勾选状态
                .setCheckboxHidden(true)  // 隐藏勾选框
                .setLightColor(true)
                .setLogBtnBackgroundPath("login_btn_bg")
                .setLogBtnTextSize(20)
                .setLogBtnText("同意协议并一键登录")
                .setLogBtnHeight(50)
                .setLogBtnWidth(280)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setWebNavTextSize(20)
                .setNumberSize(20) //手机号码字体大小
                .setNumberColor(Color.BLACK) //手机号码字体颜色
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("mytel_app_launcher")
                .setScreenOrientation(screenOrientation)
                .create());
    }
    /**
     * Builds the phone icon stretched with FIT_XY into a fixed 19 x 27 dp box, shifted 100 dp from
     * the left. Each size goes through AppUtils.dp2px, so the pixel sizes follow the screen
     * density.
     */
    private ImageView initNumberLogoView() {

        ImageView iconIv = new ImageView(mContext);
        iconIv.setImageResource(R.drawable.phone);
        iconIv.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppUtils.dp2px(mContext, 19), AppUtils.dp2px(mContext, 27));
        params.setMargins(AppUtils.dp2px(mContext, 100), 0, 0, 0);
        iconIv.setLayoutParams(params);

        return iconIv;
    }
}
