/*
 * Checks the rules the login screens apply before and after calling the backend. Each form check
 * stops at the first failing field and opens nothing, the SMS button counts down only once a code
 * was sent, and one-tap login's failure answers either fall back to password login or keep the
 * auth page open. It reuses LoginJobsTest's helpers: taps idle through TestBackend, and next()
 * consumes started intents, so each expect call sees only what its own tap started.
 */
package com.example.paidandemo.login;

import static com.example.paidandemo.login.LoginJobsTest.click;
import static com.example.paidandemo.login.LoginJobsTest.next;
import static com.example.paidandemo.login.LoginJobsTest.oneKey;
import static com.example.paidandemo.login.LoginJobsTest.type;
import static com.example.paidandemo.login.LoginJobsTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.TestBackend;
import com.example.paidandemo.activity.LoginActivity;
import com.example.paidandemo.activity.RegisterActivity;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    @Before
    public void setUp() {
        // The returned backend handle is not kept, since no test here reads SMS codes.
        TestBackend.start();
    }

    /** Fills the fields (in the order of ids), taps {@code button}, checks the toast and that nothing opened. */
    private static void expect(Activity a, int[] ids, String[] values, int button, String toast) {
        // Every field in ids is rewritten on each call, so one case never inherits text left over
        // from an earlier case.
        for (int i = 0; i < ids.length; i++) type(a, ids[i], values[i]);
        click(a, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Nothing with a component may have been started by this tap; earlier intents were already
        // consumed by previous next() calls.
        assertNull(next(a));
    }

    @Test
    public void loginChecksStopAtTheFirstFailure() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int[] ids = {R.id.et_phoneNum, R.id.et_pas};
        // A single space counts as no phone number at all.
        expect(a, ids, new String[]{" ", ""}, R.id.login_tv, a.getString(R.string.please_input_phoneNum));
        // "1380000000" has ten digits, so it fails the format check before the password is looked
        // at.
        expect(a, ids, new String[]{"1380000000", ""}, R.id.login_tv, a.getString(R.string.phoneNum_error));
        // With a valid phone, a password of one space counts as missing.
        expect(a, ids, new String[]{TestBackend.COMPANY, " "}, R.id.login_tv, a.getString(R.string.please_input_password));
        ((CheckBox) a.findViewById(R.id.ck_agree)).setChecked(false);
        expect(a, ids, new String[]{TestBackend.COMPANY, "wrong"}, R.id.login_tv, "请同意协议");
        ((CheckBox) a.findViewById(R.id.ck_agree)).setChecked(true);
        // With the box ticked again, a wrong password gives the error toast and the screen stays
        // open.
        expect(a, ids, new String[]{TestBackend.COMPANY, "wrong"}, R.id.login_tv, "手机号或密码错误");
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerChecksStopAtTheFirstFailure() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        int[] ids = {R.id.et_mobile, R.id.et_verification_code, R.id.et_new_pas, R.id.et_confirm_pas};
        String m = "13900000020";
        // An empty mobile is reported first even though every later field holds text.
        expect(a, ids, new String[]{"", "1", "a", "a"}, R.id.tv_register, a.getString(R.string.please_input_phoneNum));
        // "2390000002" is ten digits, so the format check fails.
        expect(a, ids, new String[]{"2390000002", "", "", ""}, R.id.tv_register, a.getString(R.string.phoneNum_error));
        // A code of one space counts as missing.
        expect(a, ids, new String[]{m, " ", "", ""}, R.id.tv_register, a.getString(R.string.input_verification_code));
        expect(a, ids, new String[]{m, "1", "", ""}, R.id.tv_register, a.getString(R.string.please_input_newPassword));
        expect(a, ids, new String[]{m, "1", "a", ""}, R.id.tv_register, a.getString(R.string.please_confirm_password));
        // Different values in the two password fields stop at the equality check.
        expect(a, ids, new String[]{m, "1", "a", "b"}, R.id.tv_register, a.getString(R.string.password_not_equally));
        assertFalse(a.isFinishing());
        // With every local check passed, code "1" is rejected with a toast. The activity is then
        // finishing while nothing was started, as the assert below requires.
        expect(a, ids, new String[]{m, "1", "a", "a"}, R.id.tv_register, "验证码错误");
        assertTrue(a.isFinishing());
    }

    @Test
    public void smsCountdownStartsOnlyWhenTheCodeIsSent() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView button = a.findViewById(R.id.tv_obtain_code);
        String label = button.getText().toString();
        // COMPANY is already registered, so the request is refused with a toast and the button
        // stays enabled with no countdown.
        type(a, R.id.et_mobile, TestBackend.COMPANY);
        click(a, R.id.tv_obtain_code);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());

        type(a, R.id.et_mobile, "13900000021");
        click(a, R.id.tv_obtain_code);
        // A new number gets a code and starts the countdown. After 59 seconds of looper time the
        // label reads 1 second left and the button is still disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(button.isEnabled());
        assertEquals("1秒后重新获取", button.getText().toString());
        // Two more seconds, 61 in all, end the countdown, re-enable the button and restore its
        // original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(button.isEnabled());
        assertEquals(label, button.getText().toString());
    }

    @Test
    public void oneTapFallbackCodes() {
        OneKeyLoginActivity back = oneKey(TestBackend.COMPANY);
        // Cancelling the auth page finishes the screen quietly: no screen started and no toast
        // shown.
        ShadowDialog.getLatestDialog().cancel();
        TestBackend.idle();
        assertTrue(back.isFinishing());
        assertNull(next(back));
        assertNull(ShadowToast.getLatestToast());

        OneKeyLoginActivity off = oneKey(TestBackend.COMPANY);
        // The SDK's failure callback is driven directly through the listener held in
        // mTokenResultListener.
        TokenResultListener listener = ReflectionHelpers.getField(off, "mTokenResultListener");
        // This code leaves a toast and keeps the screen open rather than switching to another
        // login.
        listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}");
        assertEquals("移动网络未开启,请开启后重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(off.isFinishing());
        // A reply that is not JSON makes the screen switch to password login.
        listener.onTokenFailed("not json");
        assertEquals(LoginActivity.class.getName(), next(off));

        OneKeyLoginActivity noNumber = oneKey(null);
        assertEquals("未能读取本机号码,切换到其他登录方式！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(noNumber));
        assertTrue(noNumber.isFinishing());

        // A number the backend refuses: confirming on the auth page shows a failure toast and
        // falls back to password login.
        OneKeyLoginActivity refused = oneKey("10086");
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意协议并一键登录").performClick();
        TestBackend.idle();
        assertEquals("本机号码认证失败,切换到其他登录方式！", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(refused));

        // after 600008 the page stays open and its retry still logs in
        OneKeyLoginActivity retry = oneKey(TestBackend.COMPANY);
        ReflectionHelpers.<TokenResultListener>getField(retry, "mTokenResultListener")
                .onTokenFailed("{\"code\":\"600008\",\"msg\":\"移动网络未开启\"}");
        // The retry runs on the same auth page, found again through the latest dialog.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意协议并一键登录").performClick();
        TestBackend.idle();
        assertEquals(MainActivity.class.getName(), next(retry));
    }
}
