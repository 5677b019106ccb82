/*
 * Drives the settings screen and the login-password, pay-password and account-cancel screens
 * against a BackendServer started through ProfileTest.start(). Each test checks both the screens'
 * input rules and the effect on the server. Screens are reached either from the 我的 tab with
 * ProfileTest's helpers or built directly with Robolectric.buildActivity. Each test signs in one
 * of TestBackend's accounts before opening any screen. The private helpers type text, read toasts,
 * confirm dialogs, request SMS codes and call the login API straight through Retrofit.
 */
package com.example.paidandemo.my;

import static com.example.paidandemo.my.ProfileTest.click;
import static com.example.paidandemo.my.ProfileTest.next;
import static com.example.paidandemo.my.ProfileTest.openMy;
import static com.example.paidandemo.my.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.backend.BackendServer;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.TestBackend;
import com.example.paidandemo.activity.CancelActivity;
import com.example.paidandemo.activity.ModifyPasActivity;
import com.example.paidandemo.activity.PayPasActivity;
import com.example.paidandemo.activity.SettingActivity;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.httpconfig.AddRetrofitClient;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Kept from setUp so that tests can read the SMS codes the server has issued.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = ProfileTest.start();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Taps the view and asserts that the latest toast equals the string resource. This lets a test
     * walk the validation order one rule at a time.
     */
    private static void shows(Activity activity, int click, int message) {
        click(activity, click);
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Calls loginByPwd directly, bypassing the UI, and blocks for the first reply. Tests compare
     * the returned code: 1 after a successful password change, and 2 for the old credentials once
     * the account is cancelled.
     */
    private static int login(String mobile, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("pwd", pwd);
        return AddRetrofitClient.getInstance().getRetrofit().create(ApiJavaService.class).loginByPwd(map).blockingFirst().getCode();
    }

    private static void confirm() {
        // Taps the sure button of the most recent dialog, then idles before the caller asserts on
        // the outcome.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        TestBackend.idle();
    }

    /** Asks for a code for the account's number: the countdown starts. */
    private String code(Activity activity, String mobile) {
        type(activity, R.id.et_mobile, mobile);
        click(activity, R.id.tv_obtain_code);
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.tv_obtain_code).isEnabled());
        // The code comes from the server's record for this number under "api", not from the
        // screen. It is null when no code is pending, which M10_setPayPassword checks once the
        // code has been used.
        return server.smsCode(mobile, "api");
    }

    @Test
    public void M10_settingsVersionUpdateRowsAndLogout() {
        TestBackend.signIn(TestBackend.CAPTAIN);
        MainActivity main = openMy();
        click(main, R.id.ll_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        // The settings screen shows the installed version name, and the stored "num" is "1.0"
        // before any update is tapped.
        assertEquals(VersionUtils.getAppVersionName(setting), text(setting, R.id.tv_update1));
        assertEquals("1.0", SPUtils.get(setting, "num", ""));

        click(setting, R.id.tv_update);
        // Confirming the update dialog must start exactly one ACTION_VIEW intent whose data is the
        // stored "url". The null check that follows proves nothing else was started.
        confirm();
        Intent view = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(SPUtils.get(setting, "url", ""), view.getDataString());
        assertEquals(null, shadowOf(setting).getNextStartedActivity());
        // no version reply yet: there is nothing to open
        SPUtils.put(setting, "num", "");
        SPUtils.put(setting, "url", "");
        click(setting, R.id.tv_update);
        // With both stored values blank, tapping update must leave no dialog showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // rows[i] must open screens[i]. The two arrays are paired by index, so a new row needs its
        // screen at the same position.
        int[] rows = {R.id.tv_edit_pas, R.id.tv_pay_pas, R.id.tv_zhuxiao};
        Class<?>[] screens = {ModifyPasActivity.class, PayPasActivity.class, CancelActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        }

        // Logout clears the stored uid, sends the user to OneKeyLoginActivity and finishes both
        // the settings and the main screen.
        click(setting, R.id.btn_logout);
        confirm();
        assertEquals("", SPUtils.get(setting, "uid", ""));
        assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing() && main.isFinishing());
    }

    @Test
    public void M10_changeLoginPassword() {
        TestBackend.signIn(TestBackend.MEMBER);
        ModifyPasActivity screen = Robolectric.buildActivity(ModifyPasActivity.class).setup().get();
        // The code is requested but never typed into this form; the test only checks that it
        // exists.
        assertNotNull(code(screen, TestBackend.MEMBER));
        type(screen, R.id.et_old_pas, TestBackend.PASSWORD);
        type(screen, R.id.et_new_pas, "abc999");
        type(screen, R.id.et_sure_new_pas, "abc999");
        click(screen, R.id.tv_submit);
        assertTrue(screen.isFinishing());
        // Logging in through the API with the new password must succeed, which shows the change
        // reached the server.
        assertEquals(1, login(TestBackend.MEMBER, "abc999"));
    }

    @Test
    public void M10_setPayPassword() {
        TestBackend.signIn(TestBackend.CAPTAIN);
        PayPasActivity screen = Robolectric.buildActivity(PayPasActivity.class).setup().get();
        // Here the issued code is typed into the form. After submit, the server no longer holds a
        // code for this number.
        type(screen, R.id.et_verification_code, code(screen, TestBackend.CAPTAIN));
        type(screen, R.id.et_pay_pas, "246810");
        type(screen, R.id.et_confirm_pas, "246810");
        click(screen, R.id.tv_register);
        assertTrue(screen.isFinishing());
        assertEquals(null, server.smsCode(TestBackend.CAPTAIN, "api"));
    }

    @Test
    public void M10_cancelAccountEndsSession() {
        TestBackend.signIn(TestBackend.MEMBER);
        MainActivity main = openMy();
        click(main, R.id.ll_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.tv_zhuxiao);
        CancelActivity cancel = next(setting, CancelActivity.class);
        // The cancel screen pre-fills the signed-in number.
        assertEquals(TestBackend.MEMBER, text(cancel, R.id.et_mobile));
        type(cancel, R.id.et_verification_code, code(cancel, TestBackend.MEMBER));
        click(cancel, R.id.submit_tv);

        // After cancelling, the still-running MainActivity shows its login prompt on the 我的 tab.
        // The uid is cleared and one-key login is started.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals("", SPUtils.get(cancel, "uid", ""));
        assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(2, login(TestBackend.MEMBER, TestBackend.PASSWORD));
    }

    @Test
    public void passwordChecksRunInOrder() {
        TestBackend.signIn(TestBackend.MEMBER);
        ModifyPasActivity screen = Robolectric.buildActivity(ModifyPasActivity.class).setup().get();
        // Each shows() call expects one rule to fail, then the next line satisfies it. The order
        // is: empty phone, then bad phone on the code button; then old password, new password,
        // confirmation, and match on submit. Submit is tested with the phone still "12345", so it
        // does not stop on the phone format. The last submit passes every local check and is
        // rejected by the server, because "x" is not the old password.
        shows(screen, R.id.tv_obtain_code, R.string.please_input_phoneNum);
        type(screen, R.id.et_mobile, "12345");
        shows(screen, R.id.tv_obtain_code, R.string.phoneNum_error);
        shows(screen, R.id.tv_submit, R.string.please_input_oldPassword);
        type(screen, R.id.et_old_pas, "x");
        shows(screen, R.id.tv_submit, R.string.please_input_newPassword);
        type(screen, R.id.et_new_pas, "abc999");
        shows(screen, R.id.tv_submit, R.string.please_sure_newPassword);
        type(screen, R.id.et_sure_new_pas, "abc998");
        shows(screen, R.id.tv_submit, R.string.password_not_equally);
        type(screen, R.id.et_sure_new_pas, "abc999");
        click(screen, R.id.tv_submit);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void payPasswordChecksRunInOrder() {
        TestBackend.signIn(TestBackend.CAPTAIN);
        PayPasActivity screen = Robolectric.buildActivity(PayPasActivity.class).setup().get();
        // Pay-password rules are checked in this order: phone present, phone format (23800000002
        // is rejected), code present, pay password present, and pay password length (5 digits give
        // input_pay_pas1, 6 pass). Then come confirmation present and confirmation matching. The
        // final submit passes all of them and is refused by the server for the code 000000.
        shows(screen, R.id.tv_register, R.string.please_input_phoneNum);
        type(screen, R.id.et_mobile, "23800000002");
        shows(screen, R.id.tv_register, R.string.phoneNum_error);
        type(screen, R.id.et_mobile, TestBackend.CAPTAIN);
        shows(screen, R.id.tv_register, R.string.input_verification_code);
        type(screen, R.id.et_verification_code, "000000");
        shows(screen, R.id.tv_register, R.string.input_pay_pas);
        type(screen, R.id.et_pay_pas, "12345");
        shows(screen, R.id.tv_register, R.string.input_pay_pas1);
        type(screen, R.id.et_pay_pas, "123456");
        shows(screen, R.id.tv_register, R.string.confirm_pay_pas);
        type(screen, R.id.et_confirm_pas, "123465");
        shows(screen, R.id.tv_register, R.string.password_not_equally);
        type(screen, R.id.et_confirm_pas, "123456");
        click(screen, R.id.tv_register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
