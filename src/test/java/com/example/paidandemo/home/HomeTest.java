/*
 * Robolectric tests of the main screen, the home fragment, the project and team lists, and the
 * team details screen, all against TestBackend signed in as a company. Each screen is started
 * through start, which records its controller so tearDown can wind every one down, and then idles
 * the backend so loaded data is on screen. Clicks go through click, which also idles, and started
 * screens are read back as intents through next. Lists are measured and laid out through list
 * before row looks up a view holder. Location answers are handed in by locate rather than coming
 * from the AMap client.
 */
package com.example.paidandemo.home;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.backend.BackendServer;
import com.esaysidebar.SortCityActivity;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.TestBackend;
import com.example.paidandemo.activity.BaoxianActivity;
import com.example.paidandemo.activity.BianMinActivity;
import com.example.paidandemo.activity.ConstructionTeamActivity;
import com.example.paidandemo.activity.ConstructionTeamDetailsActivity;
import com.example.paidandemo.activity.FalvListActivity;
import com.example.paidandemo.activity.PaidaiActivity;
import com.example.paidandemo.activity.RoadworkTeamActivity;
import com.example.paidandemo.activity.SearchActivity;
import com.example.paidandemo.bean.MySkillTypeBean;
import com.example.paidandemo.fragment.HomeFragment;
import com.example.paidandemo.utils.SPUtils;
import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs H1–H4 and B1–B3: the main screen, home, projects, teams and team details. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Every controller built by start, kept so tearDown can pause, stop and destroy the activities
     * in the order they were started.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private MainActivity main;
    /**
     * Root view of the first fragment on the main screen, which the tests treat as the home
     * fragment. Set by startMain.
     */
    private View home;

    @Before
    public void setUp() {
        // Every test starts a fresh backend and signs in as the company user before any screen is
        // built.
        TestBackend.start();
        TestBackend.signIn(TestBackend.COMPANY);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    /**
     * setup() runs create, start, resume and makes the activity visible. The idle afterwards lets
     * requests made during start-up answer before the caller reads the screen.
     */
    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        TestBackend.idle();
        return c.get();
    }

    private void startMain(boolean locationGranted) {
        if (locationGranted) {
            // With both location permissions granted no settings dialog appears on start, which
            // locationFallback_errorGivesBeijing relies on. Without them H2 finds that dialog
            // showing.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        }
        main = start(MainActivity.class, null);
        home = main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static void click(View v) {
        v.performClick();
        TestBackend.idle();
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // A RecyclerView only creates view holders once measured and laid out. Here it gets a
        // 480-pixel width and up to 4000 pixels of height, enough for every row these tests read.
        // Without this step row would get null from findViewHolderForAdapterPosition.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // Only valid on a list that has just been passed through list; for a position that was not
        // laid out the view holder is null and this throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so each call yields the next activity started
        // since the previous call, or null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void H1_tabsAndMessageList() {
        startMain(false);
        // The home fragment (index 0) is visible at start. The message fragment (index 1) is read
        // only after its tab is clicked, then checked for its three rows.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isVisible());
        click(main.findViewById(R.id.rb_message));
        View news = main.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(news.isShown());
        assertEquals(3, list(news, R.id.recyclerView).getAdapter().getItemCount());

        click(main.findViewById(R.id.rb_home));
        assertFalse(news.isShown());
        // The news entry on the home screen switches to the message tab by checking its radio
        // button, not by starting a new screen.
        click(home.findViewById(R.id.rl_news));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_message)).isChecked());
        assertTrue(news.isShown());
    }

    @Test
    public void H2_homeDataVersionRefreshAndSettingsDialog() {
        startMain(false);
        // Without location permission a settings dialog is showing right after start. The version
        // number and download link from the backend are saved in SPUtils under num and url.
        Dialog settings = ShadowDialog.getLatestDialog();
        assertNotNull(settings);
        assertTrue(settings.isShowing());
        assertEquals("1.0", SPUtils.get(main, "num", ""));
        assertEquals("https://download.service.example/paidandemo.apk", SPUtils.get(main, "url", ""));
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        // no city yet: every city's company orders and every team
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, ((MultiStateView) home.findViewById(R.id.stateView)).getViewState());
        assertEquals(2, list(home, R.id.rl_company).getAdapter().getItemCount());
        assertEquals(3, list(home, R.id.rl_construction_team).getAdapter().getItemCount());

        // Setting the city in SPUtils alone changes nothing until the home refreshes. After the
        // refresh the city is copied to cityName and both lists shrink to that city's one order
        // and one team.
        SPUtils.put(main, "city", "上海市");
        assertTrue(((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh());
        TestBackend.idle();
        assertEquals("上海市", SPUtils.get(main, "cityName", ""));
        assertEquals(1, list(home, R.id.rl_company).getAdapter().getItemCount());
        assertEquals(1, list(home, R.id.rl_construction_team).getAdapter().getItemCount());
    }

    @Test
    public void H3_pickedCityReloadsHome() {
        startMain(false);
        click(home.findViewById(R.id.ll_location));
        Intent picker = next(main);
        assertEquals(SortCityActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's answer comes back under the extra selected. It is saved as city, shown in
        // the location label, and the orders list is reloaded for that city.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("selected", "上海市"));
        TestBackend.idle();
        assertEquals("上海市", SPUtils.get(main, "city", ""));
        assertEquals("上海市", text(home, R.id.tv_location));
        RecyclerView orders = list(home, R.id.rl_company);
        assertEquals(1, orders.getAdapter().getItemCount());
        assertEquals("浦东新区商铺水电改造", text(row(orders, 0), R.id.tv_content));
    }

    @Test
    public void H4_homeEntriesDialAndTeam() {
        SPUtils.put(RuntimeEnvironment.getApplication(), "city", "北京市");
        startMain(false);
        // The ids and screens arrays are matched by index: each entry's click must start the
        // screen at the same index. Only the first two entries pass the saved city along as the
        // city extra.
        int[] ids = {R.id.sgxm_ll, R.id.sgd_ll, R.id.bm_ll, R.id.bx_ll, R.id.fl_ll, R.id.paidan_tv, R.id.bj_ll};
        Class<?>[] screens = {RoadworkTeamActivity.class, ConstructionTeamActivity.class, BianMinActivity.class,
                BaoxianActivity.class, FalvListActivity.class, PaidaiActivity.class, SearchActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(home.findViewById(ids[i]));
            Intent intent = next(main);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i < 2) {
                assertEquals("北京市", intent.getStringExtra("city"));
            }
        }

        // The call button in an order row starts a dial intent with the row's phone number; it
        // does not call directly.
        click(row(list(home, R.id.rl_company), 0).findViewById(R.id.llc_call_phone));
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000007", dial.getDataString());

        click(row(list(home, R.id.rl_construction_team), 0));
        Intent details = next(main);
        assertEquals(ConstructionTeamDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the team id as a string extra, here 2 for the first team
        // row.
        assertEquals("2", details.getStringExtra("id"));
    }

    /** The located city, as the home hands it to the city picker. */
    private String locatedCity() {
        click(home.findViewById(R.id.ll_location));
        // The home hands the city it last got from location to the picker as the locationCity
        // extra. That shows the located city even when the label shows a picked one.
        return next(main).getStringExtra("locationCity");
    }

    /**
     * Hands the home an AMap answer: a fix in {@code city}, or (null) the error code AMap answers
     * with here. The real client answers once per test JVM, so the tests hand it themselves.
     */
    private void locate(String city) {
        AMapLocation loc = new AMapLocation("lbs");
        if (city == null) {
            // With no city given, the answer carries a connection-failure error code; the tests
            // expect the home then to fall back to Beijing.
            loc.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
        } else {
            loc.setCity(city);
        }
        ((HomeFragment) main.getSupportFragmentManager().getFragments().get(0)).onLocationChanged(loc);
        TestBackend.idle();
    }

    @Test
    public void locationFallback_errorGivesBeijing() {
        startMain(true);
        // With the permissions granted no dialog is shown on start, so ShadowDialog has none to
        // return.
        assertNull(ShadowDialog.getLatestDialog());
        locate(null);
        // After a failed fix, Beijing is used as the located city, the label, the saved cityName
        // and the filter for both lists (one order, two teams).
        assertEquals("北京市", locatedCity());
        assertEquals("北京市", text(home, R.id.tv_location));
        assertEquals("北京市", SPUtils.get(main, "cityName", ""));
        assertEquals(1, list(home, R.id.rl_company).getAdapter().getItemCount());
        assertEquals(2, list(home, R.id.rl_construction_team).getAdapter().getItemCount());
    }

    @Test
    public void pickedCityBeforeLocatedCity() {
        // A city already saved in SPUtils wins over every located city. Later fixes, good or
        // failed, update only the located city handed to the picker. The label, cityName, the
        // orders list and the city extra sent to the team list keep the saved city.
        SPUtils.put(RuntimeEnvironment.getApplication(), "city", "上海市");
        startMain(false);
        locate("广州市");
        assertEquals("广州市", locatedCity());
        assertEquals("上海市", text(home, R.id.tv_location));
        locate(null);
        assertEquals("北京市", locatedCity());
        assertEquals("上海市", text(home, R.id.tv_location));
        assertEquals("上海市", SPUtils.get(main, "cityName", ""));
        assertEquals("浦东新区商铺水电改造", text(row(list(home, R.id.rl_company), 0), R.id.tv_content));
        click(home.findViewById(R.id.sgd_ll));
        assertEquals("上海市", next(main).getStringExtra("city"));
    }

    private RoadworkTeamActivity projects() {
        // The ids extra is empty, so the list starts without a category filter and shows every
        // Beijing order.
        return start(RoadworkTeamActivity.class, new Intent(RuntimeEnvironment.getApplication(), RoadworkTeamActivity.class)
                .putExtra("city", "北京市").putExtra("ids", ""));
    }

    @SuppressWarnings("unchecked")
    private static List<MySkillTypeBean.ListBean> categories(RecyclerView grid) {
        List<MySkillTypeBean.ListBean> out = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // The unchecked cast is needed because getAdapter returns a plain adapter. The
            // returned beans are the adapter's own items, so isSelect reflects clicks made later
            // in the dialog.
            out.add(((BaseQuickAdapter<MySkillTypeBean.ListBean, ?>) grid.getAdapter()).getItem(i));
        }
        return out;
    }

    @Test
    public void B1_projectsFilterAndDial() {
        RoadworkTeamActivity projects = projects();
        RecyclerView orders = list(projects.getWindow().getDecorView(), R.id.recyclerView_1);
        assertEquals(2, orders.getAdapter().getItemCount());
        // order 10 was published by a team: no company, the team's name instead
        assertEquals("赵氏电力施工队", text(row(orders, 0), R.id.tv_company_name));
        assertEquals("华东通信工程有限公司", text(row(orders, 1), R.id.tv_company_name));

        click(projects.findViewById(R.id.filtrate_iv_1));
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView grid = list(filter.getWindow().getDecorView(), R.id.rv_left_filtrate);
        // The filter grid lists four categories. Ticking the second one and pressing done closes
        // the dialog and leaves one matching order.
        assertEquals(4, grid.getAdapter().getItemCount());
        click(row(grid, 1));
        click(filter.findViewById(R.id.tv_dialog_wancheng));
        assertFalse(filter.isShowing());
        orders = list(projects.getWindow().getDecorView(), R.id.recyclerView_1);
        assertEquals(1, orders.getAdapter().getItemCount());

        click(row(orders, 0).findViewById(R.id.llc_call_phone));
        assertEquals("tel:13800000004", next(projects).getDataString());
    }

    @Test
    public void filterSingleChoiceAndReset() {
        RoadworkTeamActivity projects = projects();
        click(projects.findViewById(R.id.filtrate_iv_1));
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView grid = list(filter.getWindow().getDecorView(), R.id.rv_left_filtrate);
        List<MySkillTypeBean.ListBean> items = categories(grid);
        // The first category starts selected. Clicking the third and then the first leaves only
        // the first selected, so each click clears any earlier choice.
        assertTrue(items.get(0).isSelect());
        click(row(grid, 2));
        click(row(grid, 0));
        for (int i = 0; i < items.size(); i++) {
            assertEquals(i == 0, items.get(i).isSelect());
        }
        click(filter.findViewById(R.id.tv_dialog_wancheng));
        // Done with only the first category selected leaves one order.
        assertEquals(1, list(projects.getWindow().getDecorView(), R.id.recyclerView_1).getAdapter().getItemCount());

        click(projects.findViewById(R.id.filtrate_iv_1));
        filter = ShadowDialog.getLatestDialog();
        // Reset clears every selection and at once restores both orders, with no need to press
        // done.
        click(filter.findViewById(R.id.tv_dialog_chongzhi));
        for (MySkillTypeBean.ListBean item : categories(list(filter.getWindow().getDecorView(), R.id.rv_left_filtrate))) {
            assertFalse(item.isSelect());
        }
        assertEquals(2, list(projects.getWindow().getDecorView(), R.id.recyclerView_1).getAdapter().getItemCount());
    }

    @Test
    public void B2_teamsOfCityOrCategoriesSelectedForTheDispatchForm() {
        ConstructionTeamActivity all = start(ConstructionTeamActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ConstructionTeamActivity.class).putExtra("city", "北京市").putExtra("ids", ""));
        assertEquals(2, list(all.getWindow().getDecorView(), R.id.recyclerView).getAdapter().getItemCount());

        PaidaiActivity form = start(PaidaiActivity.class, null);
        click(form.findViewById(R.id.ll_project_type));
        // Returns categories 11 and 12 to the form with result code 3, as if picked on the type
        // screen. The team picker started next uses them to narrow the teams to one.
        shadowOf(form).receiveResult(next(form), 3, new Intent().putExtra("ids", "11,12").putExtra("names", "光缆敷设,基站安装"));
        click(form.findViewById(R.id.ll_project_select));
        Intent pick = next(form);
        // The form opens the team list with tag select. A team list started from that intent,
        // together with the details screen, can send a chosen team back to the form.
        assertEquals("select", pick.getStringExtra("tag"));
        ConstructionTeamActivity teams = start(ConstructionTeamActivity.class, pick);
        RecyclerView rows = list(teams.getWindow().getDecorView(), R.id.recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        click(row(rows, 0));
        Intent details = next(teams);
        assertEquals("1", details.getStringExtra("id"));

        // Confirming on the details screen finishes the team list and fills the form's team field
        // with the chosen team's name.
        click(start(ConstructionTeamDetailsActivity.class, details).findViewById(R.id.sure_tv));
        assertTrue(teams.isFinishing());
        assertEquals("李氏通信施工队", text(form.getWindow().getDecorView(), R.id.tv_team));
    }

    @Test
    public void B3_teamDetailsDialAndHome() {
        ConstructionTeamDetailsActivity details = start(ConstructionTeamDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ConstructionTeamDetailsActivity.class).putExtra("id", "1").putExtra("flag", "home"));
        // Once the load has finished, the latest dialog is no longer showing. The shown fields
        // come from team 1: prices and areas joined with commas, and the settlement rate as a
        // percentage.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View root = details.getWindow().getDecorView();
        assertEquals("李氏通信施工队", text(root, R.id.tv_name));
        assertEquals("光缆敷设120/米,基站安装8000/座", text(root, R.id.tv_fee));
        assertEquals("北京市朝阳区,北京市海淀区", text(root, R.id.tv_address));
        assertEquals("30%", text(root, R.id.tv_settlement_method));

        click(details.findViewById(R.id.ll_team_detail_phone));
        assertEquals("tel:13800000002", next(details).getDataString());
        // With flag home, the home button starts MainActivity.
        click(details.findViewById(R.id.ll_team_detail_home));
        assertEquals(MainActivity.class.getName(), next(details).getComponent().getClassName());

        // a team that failed to load can't be confirmed
        ConstructionTeamDetailsActivity unknown = start(ConstructionTeamDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ConstructionTeamDetailsActivity.class).putExtra("id", "99"));
        // For team id 99 the load fails, and the confirm button does not finish the screen.
        click(unknown.findViewById(R.id.sure_tv));
        assertFalse(unknown.isFinishing());
    }

    @Test
    public void homeThatFailsToLoadOffersARetryAndAVersionWithoutBodyIsSkipped() {
        // Starts a second backend over the one from setUp, since this test changes the server's
        // internals. A reference is kept to reach them by reflection.
        BackendServer server = TestBackend.start();
        TestBackend.signIn(TestBackend.COMPANY);
        Map<String, Object> routes = ReflectionHelpers.getField(server, "routes");
        // Removing the home route makes the home request fail. Removing version from the seed data
        // makes the version answer come without a body.
        Object route = routes.remove("app/home");
        ReflectionHelpers.<JsonObject>getField(ReflectionHelpers.getField(server, "db"), "seed").remove("version");
        startMain(false);
        // The route is put back only after start, so the first load fails but a retry can succeed.
        routes.put("app/home", route);
        MultiStateView state = home.findViewById(R.id.stateView);
        assertEquals(MultiStateView.VIEW_STATE_ERROR, state.getViewState());
        // The failure shows the error state without the generic error toast. The version answer
        // without a body leaves num unset.
        assertFalse(ShadowToast.showedToast("未知错误"));
        assertEquals("", SPUtils.get(main, "num", ""));

        // Clicking the error view retries the home request, and with the route restored the state
        // turns to content.
        click(state.getView(MultiStateView.VIEW_STATE_ERROR));
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, state.getViewState());
    }
}
