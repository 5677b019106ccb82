/*
 * Exercises the rb_my tab of MainActivity and the profile screens it opens, against the test
 * backend. Each test signs in through TestBackend.signIn, opens the tab, taps with click (which
 * idles), and steps into each started screen with next(), which builds that screen from the intent
 * the app started. Saved results are checked by fetching the profile over the app's Retrofit
 * service in me(), using the uid stored in preferences. pickImage answers the avatar picker with a
 * real PNG file so the upload path runs.
 */
package com.example.paidandemo.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.example.backend.BackendServer;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.TestBackend;
import com.example.paidandemo.activity.AboutMyActivity;
import com.example.paidandemo.activity.CompanyDataActivity;
import com.example.paidandemo.activity.ConstructionTeamDataActivity;
import com.example.paidandemo.activity.SkillAndProjectTypeActivity;
import com.example.paidandemo.activity.TeamIntroActivity;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.httpconfig.AddRetrofitClient;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.VersionUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    static BackendServer start() {
        // setUp discards the returned handle; no test here reads SMS codes.
        return TestBackend.start();
    }

    /** The app's main screen on the 我的 tab. */
    static MainActivity openMy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the tab goes through click, so the tab's loading has run before the screen is
        // returned.
        click(main, R.id.rb_my);
        return main;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestBackend.idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the next started intent and asserts it targets cls, then builds that activity from
        // the same intent so its extras arrive as the app sent them. With nothing started, this
        // stops with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static PersonDataBean me() {
        Map<String, String> map = new HashMap<>();
        // Sends the uid stored in preferences, so the result is for whoever signIn or the app last
        // saved there.
        map.put("id", (String) SPUtils.get(RuntimeEnvironment.getApplication(), "uid", ""));
        // Blocks on the request and returns only its data part.
        return AddRetrofitClient.getInstance().getRetrofit().create(ApiJavaService.class).findMyUserByUserId(map).blockingFirst().getData();
    }

    /** The gallery returns one compressed image. */
    static void pickImage(Activity activity) throws Exception {
        // Tapping the avatar row starts the picker for a result. The shadow records the request
        // without running the picker.
        click(activity, R.id.ll_head_image);
        File file = new File(activity.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a real 8 by 8 PNG into the cache directory so the upload has an existing file
            // to read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        // Answers the recorded request with RESULT_OK and a one-item list packed by
        // PictureSelector; the item carries only the compress path set above.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The idle lets the screen handle the result and its upload before the test goes on.
        TestBackend.idle();
    }

    private static void submitShows(Activity activity, String toast) {
        // Used where a validation check must stop the save; the toast names the first failing
        // field.
        click(activity, R.id.submit_tv);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void M1_headerFromProfile_signedOutRowsLeadToLogin_eventsReset() {
        TestBackend.signIn(TestBackend.CAPTAIN);
        MainActivity main = openMy();
        // CAPTAIN's header shows the name, the construction-team role and a visible captain line.
        assertEquals("李队长", text(main, R.id.nickName_tv));
        assertEquals("身份：施工队", text(main, R.id.role_tv));
        assertEquals("角色:队长", text(main, R.id.duizhang_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.duizhang_tv).getVisibility());

        // Posting the "withdrawals" string on the default bus switches the header to its
        // signed-out state: login link visible, name hidden.
        EventBus.getDefault().post("withdrawals");
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.nickName_tv).getVisibility());
        // Clearing the preferences removes the uid, so each row below must open one-tap login
        // instead of its own screen.
        SPUtils.clear(main);
        for (int id : new int[]{R.id.ll_personal, R.id.ll_my_balance, R.id.ll_customer_service, R.id.ll_my_bianmin,
                R.id.ll_setting, R.id.ll_help, R.id.ll_about_my}) {
            click(main, id);
            // Each check consumes one started intent, so every row is tested on its own.
            assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void M2_guestPicksTeam_teamProfileOpensWithNewTeam() {
        TestBackend.signIn(TestBackend.GUEST);
        MainActivity main = openMy();
        assertEquals("身份：游客", text(main, R.id.role_tv));
        click(main, R.id.ll_personal);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 in the identity list, confirmed, switches the role to construction team, stores
        // type 2 and opens the team profile with a non-null team in the bean extra.
        shadowOf(dialog).clickOnItem(1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.idle();

        assertEquals("身份：施工队", text(main, R.id.role_tv));
        ConstructionTeamDataActivity team = next(main, ConstructionTeamDataActivity.class);
        PersonDataBean bean = (PersonDataBean) team.getIntent().getSerializableExtra("bean");
        assertNotNull(bean.getTeam());
        assertEquals(2, me().getType());
        // The new team form is prefilled with the guest's own mobile.
        assertEquals(TestBackend.GUEST, text(team, R.id.mobile_et));
    }

    @Test
    public void guestWhoLeftTheIdentityDialogGetsThePreCheckedCompany() {
        TestBackend.signIn(TestBackend.GUEST);
        MainActivity main = openMy();
        click(main, R.id.ll_personal);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(1);
        // Cancelling after picking item 1 discards that pick. Reopening and confirming at once
        // saves type 1, the pre-checked choice.
        dialog.cancel();
        click(main, R.id.ll_personal);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.idle();
        assertEquals(1, me().getType());
    }

    @Test
    public void M3_teamProfileEditedAndSaved() throws Exception {
        TestBackend.signIn(TestBackend.CAPTAIN);
        MainActivity main = openMy();
        click(main, R.id.ll_personal);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<ConstructionTeamDataActivity> controller = Robolectric.buildActivity(ConstructionTeamDataActivity.class, intent).setup();
        ConstructionTeamDataActivity team = controller.get();
        assertEquals("十年通信线路与基站施工经验，持证上岗。", text(team, R.id.tv_team_intro));

        pickImage(team);
        // The skill picker is answered with two ids, names and units. This gives two cost rows,
        // which get 150 and 60.
        click(team, R.id.tv_skill_type);
        Intent picker = shadowOf(team).getNextStartedActivityForResult().intent;
        assertEquals(SkillAndProjectTypeActivity.class.getName(), picker.getComponent().getClassName());
        Intent types = new Intent().putExtra("ids", "11,13").putExtra("names", "光缆敷设,管道施工").putExtra("units", "米,米");
        shadowOf(team).receiveResult(picker, Activity.RESULT_OK, types);
        TestBackend.idle();
        RecyclerView costs = team.findViewById(R.id.recyclerView);
        ((EditText) costs.getChildAt(0).findViewById(R.id.money_et)).setText("150");
        ((EditText) costs.getChildAt(1).findViewById(R.id.money_et)).setText("60");

        click(team, R.id.tv_settlement_method);
        ((RecyclerView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class)).getChildAt(2).performClick();
        assertEquals("50%", text(team, R.id.tv_settlement_method));

        click(team, R.id.tv_team_intro);
        TeamIntroActivity intro = next(team, TeamIntroActivity.class);
        ((EditText) intro.findViewById(R.id.intro_et)).setText("新的介绍");
        click(intro, R.id.submit_tv);
        assertTrue(intro.isFinishing());
        // The new intro only shows after pause and resume, so the team screen picks it up on
        // resume.
        controller.pause().resume();
        assertEquals("新的介绍", text(team, R.id.tv_team_intro));

        RecyclerView areas = team.findViewById(R.id.address_recyclerView);
        // Area edits: the button on row 1, then the address on row 2 with its dialog confirmed,
        // then the button on row 0. After these steps two districts are saved, the second carrying
        // the id asserted below.
        areas.getChildAt(1).findViewById(R.id.btn_iv).performClick();
        TestBackend.idle();
        areas.getChildAt(2).findViewById(R.id.tv_address).performClick();
        TestBackend.idle();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        areas.getChildAt(0).findViewById(R.id.btn_iv).performClick();
        TestBackend.idle();

        click(team, R.id.submit_tv);
        assertTrue(team.isFinishing());
        PersonDataBean.TeamBean saved = me().getTeam();
        assertEquals("新的介绍", saved.getIntro());
        assertEquals(50, saved.getSettle_type());
        // The category ids saved are the two picked above, in order.
        assertEquals("[11, 13]", saved.getCategory_ids().toString());
        assertEquals(2, saved.getDistrict_ids_text().size());
        assertEquals(110101, saved.getDistrict_ids_text().get(1).getId());
        assertEquals("60", saved.getCost().get(1).getCost());
        // The avatar path points under /uploads/ once the picked image has been uploaded and
        // saved.
        assertTrue(me().getAvatar().startsWith("/uploads/"));
    }

    /**
     * Depth-first search for the first view that is an instance of cls, the root included; returns
     * null when none is found.
     */
    private static View find(View view, Class<?> cls) {
        if (cls.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void clickText(Dialog dialog, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case, so
        // the first match is clicked. With no match, views.get(0) throws
        // IndexOutOfBoundsException.
        dialog.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        TestBackend.idle();
    }

    @Test
    public void teamProfileChecksRunInOrder() {
        TestBackend.signIn(TestBackend.CAPTAIN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConstructionTeamDataActivity.class).putExtra("bean", me());
        ConstructionTeamDataActivity team = Robolectric.buildActivity(ConstructionTeamDataActivity.class, intent).setup().get();
        // Clicking yes_ck leaves it unchecked, so the insurance choice is unset and fails first.
        click(team, R.id.yes_ck);
        assertFalse(((CheckBox) team.findViewById(R.id.yes_ck)).isChecked());
        submitShows(team, "请选择保险是否购买");
        ((TextView) team.findViewById(R.id.tv_team_intro)).setText("");
        submitShows(team, "请输入小队介绍");
        RecyclerView costs = team.findViewById(R.id.recyclerView);
        ((EditText) costs.getChildAt(0).findViewById(R.id.money_et)).setText("");
        submitShows(team, "请输入费用");
        RecyclerView areas = team.findViewById(R.id.address_recyclerView);
        // Removes areas: the button on row 1, then twice on row 0 with an idle before each tap, so
        // that the area check fails.
        areas.getChildAt(1).findViewById(R.id.btn_iv).performClick();
        for (int i = 0; i < 2; i++) {
            TestBackend.idle();
            areas.getChildAt(0).findViewById(R.id.btn_iv).performClick();
        }
        TestBackend.idle();
        submitShows(team, "请选择施工地区");
        ((EditText) team.findViewById(R.id.member_num_et)).setText("");
        submitShows(team, "请输入队员数");
        ((EditText) team.findViewById(R.id.name_et)).setText("");
        submitShows(team, "请输入昵称");
        // Every failed check left the screen open.
        assertFalse(team.isFinishing());
    }

    @Test
    public void M4_companyProfileNameAndAvatarSaved() throws Exception {
        TestBackend.signIn(TestBackend.COMPANY);
        MainActivity main = openMy();
        click(main, R.id.ll_personal);
        CompanyDataActivity company = next(main, CompanyDataActivity.class);
        assertEquals("北京星河建设有限公司", text(company, R.id.name_et));
        pickImage(company);
        ((EditText) company.findViewById(R.id.name_et)).setText("星河通信有限公司");
        click(company, R.id.submit_tv);
        assertTrue(company.isFinishing());
        PersonDataBean saved = me();
        assertEquals("星河通信有限公司", saved.getCompany().getName());
        // Renaming the company leaves the person's own name unchanged.
        assertEquals("王经理", saved.getName());
        assertTrue(saved.getAvatar().startsWith("/uploads/"));
    }

    @Test
    public void M11_aboutShowsNameAndVersion() {
        TestBackend.signIn(TestBackend.MEMBER);
        MainActivity main = openMy();
        click(main, R.id.ll_about_my);
        AboutMyActivity about = next(main, AboutMyActivity.class);
        // The expected label is built from VersionUtils, so it follows the build's version name.
        assertEquals("版本号：" + VersionUtils.getAppVersionName(about), text(about, R.id.version_tv));
    }
}
