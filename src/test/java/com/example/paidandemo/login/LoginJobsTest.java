/*
 * Drives the login screens end to end under Robolectric against the backend that TestBackend
 * starts before each test. It covers the splash and wizard, one-tap login, password login,
 * registration, password reset, Alipay login with phone binding, the agreement pages, the WeChat
 * callbacks and the expired-session dialog. Each test builds an activity, fills fields with type
 * and taps with click, which calls TestBackend.idle after the tap. It then reads the outcome from
 * the next started activity, the latest toast or dialog, and the values saved through SPUtils. The
 * static helpers are also imported by LoginRulesTest, so changing them changes both classes.
 */
package com.example.paidandemo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.backend.BackendServer;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.TestBackend;
import com.example.paidandemo.activity.BindingActivity;
import com.example.paidandemo.activity.ForgetPasswordActivity;
import com.example.paidandemo.activity.LoginActivity;
import com.example.paidandemo.activity.RegisterActivity;
import com.example.paidandemo.activity.WebViewActivity1;
import com.example.paidandemo.activity.WebViewActivity2;
import com.example.paidandemo.activity.login.AlipayLoginActivity;
import com.example.paidandemo.activity.login.AppStartActivity;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.activity.login.WizardActivity;
import com.example.paidandemo.bean.LoginBean;
import com.example.paidandemo.httpconfig.AddRetrofitClient;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.BaseJson;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.wxapi.WXEntryActivity;
import com.example.paidandemo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Backend handle kept from setUp; tests use it to read the SMS code it issued for a given
     * mobile and purpose ("register", "forget", "binding"), so no real message is needed.
     */
    private BackendServer server;
    /**
     * Filled by onEvent in arrival order; only L10 registers this instance on the default
     * EventBus, and JUnit builds a new instance for every test, so the list starts empty in each
     * test.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before every test, so each test gets its own started backend; the handle is kept
        // for smsCode lookups.
        server = TestBackend.start();
    }

    /** The next screen started (skipping the permission request that LoginActivity starts). */
    static String next(Activity a) {
        Intent i;
        // Each getNextStartedActivity call removes one intent from the shadow's queue, so started
        // intents without a component are skipped until one names a class. That means a later
        // next() sees only screens started after the previous call. When the queue runs dry this
        // returns null, which tests use to assert that nothing was opened.
        do i = shadowOf(a).getNextStartedActivity(); while (i != null && i.getComponent() == null);
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Taps a view, then idles so that ButterKnife lets the next tap through, as a frame would. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestBackend.idle();
    }

    /**
     * Reads a string preference with "" as the default, so a key that was never set or was cleared
     * compares equal to "" in the asserts.
     */
    static String pref(String key) {
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), key, "");
    }

    /**
     * Sets the text directly, with no focus change, key events or idle, so only listeners that
     * fire on setText see the change before the next tap.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Depth-first search of a view tree for the first TextView whose text matches exactly; returns
     * null when nothing matches, so a caller that taps the result stops with a
     * NullPointerException if the label is absent.
     */
    static View withText(View v, String text) {
        // contentEquals compares characters against the CharSequence, so text set as a Spannable
        // or another non-String type still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** One-tap login screen on a device whose line 1 is {@code number}, its auth page shown. */
    static OneKeyLoginActivity oneKey(String number) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
        OneKeyLoginActivity a = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        // Idling after setup lets the screen finish its startup work, so callers can take
        // ShadowDialog.getLatestDialog() as the auth page.
        TestBackend.idle();
        return a;
    }

    /** Alipay login screen once the SDK's AuthTask has answered (without Alipay's service here). */
    static AlipayLoginActivity alipay() throws InterruptedException {
        AlipayLoginActivity a = Robolectric.buildActivity(AlipayLoginActivity.class).setup().get();
        // mHandler is read by reflection because the test has no other way to see when the SDK
        // answered.
        Handler h = ReflectionHelpers.getField(a, "mHandler");
        // Polls every 50 ms for at most 300 rounds, about 15 seconds in all, until the SDK's
        // background thread has posted a message with what 0 to the handler.
        for (int i = 0; i < 300 && !h.hasMessages(0); i++) Thread.sleep(50);
        // Fails the test if no answer arrived within the polling window, rather than carrying on
        // with a screen that never got one.
        assertTrue(h.hasMessages(0));
        // The message only sits in the queue until the main looper is idled, which runs it before
        // the screen is returned.
        TestBackend.idle();
        return a;
    }

    /** Hands the screen's handler an authorised answer, as the SDK thread does. */
    static void authorised(AlipayLoginActivity a, String authCode) {
        Map<String, String> answer = new HashMap<>();
        // The map has the shape the screen's handler reads: a resultStatus and a result query
        // string. The auth_code inside the query string picks the account; L8 reuses one code to
        // reach the same user twice.
        answer.put("resultStatus", "9000");
        answer.put("result", "success=true&result_code=200&app_id=YOUR_ALIPAY_APP_ID&auth_code=" + authCode + "&scope=kuaijie");
        // A new Message has what 0, the same what alipay() waited for, and carries the answer map
        // as obj.
        Message m = new Message();
        m.obj = answer;
        // Sent from the test thread, so it only runs when the idle below drains the main looper.
        ReflectionHelpers.<Handler>getField(a, "mHandler").sendMessage(m);
        TestBackend.idle();
    }

    @Test
    public void L1_splashOpensTheWizardOnceThenOneTapLogin() {
        AppStartActivity first = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // Advances the main looper clock by 2 seconds so the splash's delayed step runs and starts
        // the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(WizardActivity.class.getName(), next(first));
        assertTrue(first.isFinishing());
        // A second splash in the same test routes to one-tap login instead of the wizard, so the
        // first run must leave state behind that changes the route.
        AppStartActivity later = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(OneKeyLoginActivity.class.getName(), next(later));
    }

    @Test
    public void L2_wizardDotsFollowThePageAndTheLastButtonOpensOneTapLogin() {
        WizardActivity w = Robolectric.buildActivity(WizardActivity.class).setup().get();
        ViewPager pager = w.findViewById(R.id.vp_wizard);
        LinearLayout dots = w.findViewById(R.id.ll_dots);
        // Three pages. Moving to index 2 should mark dot 2 with page_now and leave dot 0 as page,
        // which is read back from the drawable resource each background was created from.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        TestBackend.idle();
        assertEquals(R.drawable.page, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.page_now, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
        // The button on the last page opens one-tap login and finishes the wizard.
        click(w, R.id.btn_toast);
        assertEquals(OneKeyLoginActivity.class.getName(), next(w));
        assertTrue(w.isFinishing());
    }

    @Test
    public void L3_oneTapLoginWithTheDeviceNumber() {
        OneKeyLoginActivity a = oneKey(TestBackend.COMPANY);
        Dialog page = ShadowDialog.getLatestDialog();
        // The confirm button is found by its label because the auth page is reached through its
        // dialog's view tree rather than by an id.
        withText(page.getWindow().getDecorView(), "同意协议并一键登录").performClick();
        assertEquals(MainActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
        // Both the activity and the auth page dialog must be closed after a successful login.
        assertFalse(page.isShowing());
        assertEquals("1", pref("uid"));
        assertEquals("王经理", pref("nickName"));
        assertEquals(TestBackend.COMPANY, pref("mobile"));
        assertEquals("1", pref("type"));
        assertEquals("50000.00", pref("money"));

        // Only create() runs here. With a uid now stored, creating the screen alone already routes
        // to MainActivity and finishes, so no auth page is needed.
        OneKeyLoginActivity again = Robolectric.buildActivity(OneKeyLoginActivity.class).create().get();
        assertEquals(MainActivity.class.getName(), next(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void L3_authPageSwitchesToPasswordOrAlipayLogin() {
        OneKeyLoginActivity a = oneKey(TestBackend.CAPTAIN);
        Dialog page = ShadowDialog.getLatestDialog();
        // The WeChat button only shows a toast. If it had started a screen, the next() below would
        // return that screen instead of LoginActivity.
        page.findViewById(R.id.login_wechat).performClick();
        assertEquals("敬请期待！", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.tv_switch).performClick();
        assertEquals(LoginActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
        assertFalse(page.isShowing());

        // A fresh screen for the Alipay route. uid stays "" afterwards because choosing Alipay
        // opens its screen without logging anyone in.
        OneKeyLoginActivity b = oneKey(TestBackend.CAPTAIN);
        ShadowDialog.getLatestDialog().findViewById(R.id.login_alipay).performClick();
        assertEquals(AlipayLoginActivity.class.getName(), next(b));
        assertEquals("", pref("uid"));
    }

    @Test
    public void L4_passwordLoginAndItsLinks() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // links[i] is expected to open screens[i]; each next() consumes that intent, so every link
        // is checked against its own screen only.
        int[] links = {R.id.tv_register, R.id.tv_forget_pas, R.id.tv_registration_agreement, R.id.tv_privacy_policy};
        Class<?>[] screens = {RegisterActivity.class, ForgetPasswordActivity.class, WebViewActivity2.class, WebViewActivity1.class};
        for (int i = 0; i < links.length; i++) {
            click(a, links[i]);
            assertEquals(screens[i].getName(), next(a));
        }
        // CAPTAIN with PASSWORD logs in as uid 2 with type 2, in contrast to COMPANY's uid 1 and
        // type 1 in L3.
        type(a, R.id.et_phoneNum, TestBackend.CAPTAIN);
        type(a, R.id.et_pas, TestBackend.PASSWORD);
        click(a, R.id.login_tv);
        assertEquals(MainActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
        assertEquals("2", pref("uid"));
        assertEquals("2", pref("type"));
    }

    @Test
    public void L5_registerWithAnSmsCode() {
        // A number not registered yet, so the code request succeeds;
        // smsCountdownStartsOnlyWhenTheCodeIsSent shows that a registered number is refused.
        String mobile = "13900000010";
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.et_mobile, mobile);
        click(a, R.id.tv_obtain_code);
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast());
        // The code comes from the backend's record for this mobile and the "register" purpose.
        type(a, R.id.et_verification_code, server.smsCode(mobile, "register"));
        type(a, R.id.et_new_pas, "abc123");
        type(a, R.id.et_confirm_pas, "abc123");
        ((RadioButton) a.findViewById(R.id.rb_construction_team)).setChecked(true);
        type(a, R.id.et_name, "张队长");
        click(a, R.id.tv_register);
        assertEquals("注册成功，请登录!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        Map<String, String> login = new HashMap<>();
        login.put("mobile", mobile);
        login.put("pwd", "abc123");
        // Logs in through the app's own Retrofit service and blocks for the reply, checking the
        // stored account without going through the UI; a successful reply has code 1.
        BaseJson<LoginBean> reply = api().loginByPwd(login).blockingFirst();
        assertEquals(1, reply.getCode());
        assertEquals(2, reply.getData().getUser().getType());
        assertEquals("张队长", reply.getData().getUser().getName());
    }

    @Test
    public void L6_forgotPasswordResetsOrSendsAnUnknownNumberToRegister() {
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.et_mobile, TestBackend.MEMBER);
        click(a, R.id.tv_obtain_code);
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast());
        // Password reset asks for a code under the "forget" purpose, separate from the "register"
        // codes.
        type(a, R.id.et_verification_code, server.smsCode(TestBackend.MEMBER, "forget"));
        type(a, R.id.et_new_pas, "654321");
        type(a, R.id.et_confirm_pas, "654321");
        click(a, R.id.tv_submit);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        // A number with no account, with no code ever requested, is sent to registration and the
        // reset screen finishes, instead of an error toast being shown.
        ForgetPasswordActivity b = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(b, R.id.et_mobile, "13900000011");
        type(b, R.id.et_verification_code, "000000");
        type(b, R.id.et_new_pas, "654321");
        type(b, R.id.et_confirm_pas, "654321");
        click(b, R.id.tv_submit);
        assertEquals(RegisterActivity.class.getName(), next(b));
        assertTrue(b.isFinishing());
    }

    @Test
    public void L7_alipayLoginOfAnAccountWithoutMobileGoesToBinding() throws InterruptedException {
        AlipayLoginActivity a = alipay();
        // Before any answer is handed in, nothing has been started and the screen stays open.
        assertNull(next(a));
        assertFalse(a.isFinishing());

        // The account behind alipay-A1 has no mobile, so the screen opens BindingActivity with the
        // user in the loginResult extra and stores no uid yet.
        authorised(a, "alipay-A1");
        // Read directly instead of through next(), because the extras of this intent are needed.
        Intent binding = shadowOf(a).getNextStartedActivity();
        assertEquals(BindingActivity.class.getName(), binding.getComponent().getClassName());
        LoginBean.UserBean user = (LoginBean.UserBean) binding.getSerializableExtra("loginResult");
        assertEquals("", user.getMobile());
        assertEquals("", pref("uid"));

        // a later sign-in asks with a target_id of its own
        Thread.sleep(1000);
        // The sleep keeps the two screens at least a second apart. anthInfo is read by reflection
        // from both the first screen and a newly built one, and the two values must differ.
        assertNotEquals(ReflectionHelpers.<String>getField(a, "anthInfo"), ReflectionHelpers.<String>getField(alipay(), "anthInfo"));
    }

    @Test
    public void L8_bindPhoneThenAlipayLoginGoesStraightIn() throws InterruptedException {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "YOUR_ALIPAY_APP_ID");
        map.put("auth_code", "alipay-B1");
        // Calls the Alipay login endpoint directly with a fresh auth code to get the user that
        // AlipayLoginActivity would hand to BindingActivity as loginResult.
        LoginBean.UserBean guest = api().alipayAuthLogin(map).blockingFirst().getData().getUser();
        String mobile = "13900000012";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingActivity.class).putExtra("loginResult", guest);
        BindingActivity b = Robolectric.buildActivity(BindingActivity.class, intent).setup().get();
        type(b, R.id.et_mobile, mobile);
        click(b, R.id.tv_obtain_code);
        // Binding codes are issued under the "binding" purpose for the mobile being bound.
        type(b, R.id.et_verification_code, server.smsCode(mobile, "binding"));
        click(b, R.id.tv_binding);
        assertEquals("绑定成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next(b));
        // Binding logs in as that same user id and stores the newly bound mobile.
        assertEquals(guest.getId() + "", pref("uid"));
        assertEquals(mobile, pref("mobile"));

        // Clearing the uid means the following Alipay login has to store it again. The same auth
        // code now reaches a user with a mobile, so it goes straight to MainActivity.
        SPUtils.put(b, "uid", "");
        AlipayLoginActivity a = alipay();
        authorised(a, "alipay-B1");
        assertEquals(MainActivity.class.getName(), next(a));
        assertEquals(guest.getId() + "", pref("uid"));
    }

    @Test
    public void L9_agreementAndPrivacyPagesFromTheServer() {
        WebViewActivity1 privacy = Robolectric.buildActivity(WebViewActivity1.class).setup().get();
        // Each page loads a fixed path under Constants.IP7: privacy.html for WebViewActivity1 and
        // user.html for WebViewActivity2, the same pair that the privacy and agreement links open
        // in L4.
        assertEquals(Constants.IP7 + "/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.toolbar_title)).getText().toString());
        WebViewActivity2 user = Robolectric.buildActivity(WebViewActivity2.class).setup().get();
        assertEquals(Constants.IP7 + "/user.html", shadowOf((WebView) user.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Receives String events only while L10 has this instance registered, appending each one in
     * the order it is posted.
     */
    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Test
    public void L10_weChatCallbacks() {
        ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class).setup();
        Intent fromWeChat = new Intent();
        // newIntent must replace the activity's intent with the one WeChat delivers, so the
        // handler reads the newest callback.
        entry.newIntent(fromWeChat);
        assertSame(fromWeChat, entry.get().getIntent());
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        // A share response with errCode 0 shows a toast and finishes the entry activity.
        shared.errCode = 0;
        entry.get().onResp(shared);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.get().isFinishing());

        // Registered only around the pay loop, so events holds nothing but the three pay results.
        EventBus.getDefault().register(this);
        // Each code gets its own pay activity. Codes 0, -1 and -2 must post pay_finish, pay_error
        // and pay_cancel, in that order, and each activity finishes whatever the code.
        int[] codes = {0, -1, -2};
        for (int code : codes) {
            WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            PayResp resp = new PayResp();
            resp.errCode = code;
            pay.onResp(resp);
            assertTrue(pay.isFinishing());
        }
        // Unregistered before the check so the default bus holds no reference to this test
        // instance afterwards.
        EventBus.getDefault().unregister(this);
        assertEquals(java.util.Arrays.asList("pay_finish", "pay_error", "pay_cancel"), events);
    }

    @Test
    public void L11_expiredSessionAsksToLogInAgainWithOneTap() {
        // A uid that leads MainActivity's startup request to the expired-session dialog once the
        // looper is idled.
        SPUtils.put(RuntimeEnvironment.getApplication(), "uid", "999");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // The cancel button is hidden, so confirming is the only way out. Confirming clears uid,
        // opens one-tap login and finishes the main screen.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        dialog.findViewById(R.id.sure).performClick();
        assertEquals(OneKeyLoginActivity.class.getName(), next(main));
        assertTrue(main.isFinishing());
        assertEquals("", pref("uid"));
    }

    static ApiJavaService api() {
        // Built from the app's shared client, so direct calls reach the same backend the screens
        // talk to.
        return AddRetrofitClient.getInstance().getRetrofit().create(ApiJavaService.class);
    }
}
