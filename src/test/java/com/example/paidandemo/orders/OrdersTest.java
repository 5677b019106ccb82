/*
 * End-to-end tests of the order flows. A company dispatches or publishes an order through a form
 * filled via picker screens, both company and team act on orders from their status tabs, and one
 * order is driven from waiting all the way to scored. Screens are started through start(), which
 * records each controller so tearDown can pause, stop and destroy them in start order. open()
 * follows the intent a screen launched, and result() hands a finished picker's result back to its
 * caller. Views are found by id or by exact text, and lists are forced through layout before rows
 * are read.
 */
package com.example.paidandemo.orders;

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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.TestBackend;
import com.example.paidandemo.activity.AgainPaidaiActivity;
import com.example.paidandemo.activity.ConstructionTeamActivity;
import com.example.paidandemo.activity.ConstructionTeamDetailsActivity;
import com.example.paidandemo.activity.ConstructionUnitActivity;
import com.example.paidandemo.activity.FuKuanApplyActivity;
import com.example.paidandemo.activity.OrderDetailsActivity;
import com.example.paidandemo.activity.PaidaiActivity;
import com.example.paidandemo.activity.ProjectDesActivity;
import com.example.paidandemo.activity.PublishActivity;
import com.example.paidandemo.activity.ReleaseOrderaActivity;
import com.example.paidandemo.activity.SkillAndProjectTypeActivity;
import com.example.paidandemo.activity.TransferActivity;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.fragment.MyOrdersFragment;
import com.example.paidandemo.view.ExitRoomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs O1–O5: dispatch, publish, the order tabs, company and team orders. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * ARGB colour the indicator title is expected to take for the selected page.
     */
    private static final int THEME = 0xFF1678FF;
    /**
     * Every controller built by this test, in the order built; tearDown walks it in that order.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        // The intent may be null, as ordersTab and the dispatch tests pass.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(c);
        TestBackend.idle();
        return c;
    }

    /** Runs the {@code cls} screen that {@code from} started. */
    private <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
        Intent intent;
        // Skips launched intents that have no component or target another class until one for cls
        // turns up. When none are left, assertNotNull fails and names the screen. Skipped intents
        // are consumed, so later calls no longer see them.
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull(cls.getSimpleName() + " not started", intent);
        } while (intent.getComponent() == null || !cls.getName().equals(intent.getComponent().getClassName()));
        return start(cls, intent);
    }

    private <T extends Activity> T next(Activity from, Class<T> cls) {
        return open(from, cls).get();
    }

    private static void result(Activity from, Activity picker) {
        // The picker must already be finishing. Its result code and data are then delivered to
        // from as the answer to the picker's own intent.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void click(View view) {
        view.performClick();
        TestBackend.idle();
    }

    private static View row(RecyclerView list, int position) {
        // Forced 1080×1920 layout so the RecyclerView creates view holders; without it,
        // findViewHolderForAdapterPosition has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View withText(View view, String text) {
        // Searches depth-first, checking the view itself before its children. The first TextView
        // whose whole text equals the string is returned, or null when nothing matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void confirmPicker() {
        // The area and date pickers are dialogs with a 确定 button. Pressing it without choosing
        // keeps the preselected value.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Fills the dispatch/publish form through its pickers: 北京市东城区, 中国联通, 光缆敷设, 李氏通信施工队, today. */
    private void fillForm(ActivityController<? extends Activity> c) {
        Activity a = c.get();
        click(a.findViewById(R.id.ll_project_des));
        Activity des = next(a, ProjectDesActivity.class);
        type(des, R.id.et_content, "光缆改线");
        click(des.findViewById(R.id.sure_tv));
        // The form is paused and resumed before tv_project_des is read; this is when the test
        // expects the entered description to appear.
        c.pause().resume();
        assertEquals("光缆改线", text(a, R.id.tv_project_des));
        click(a.findViewById(R.id.ll_project_area));
        confirmPicker();
        // The preselected area gives 北京市 twice before the district.
        assertEquals("北京市北京市东城区", text(a, R.id.tv_project_area));
        type(a, R.id.et_name, "王经理");
        type(a, R.id.et_mobile, "13800000001");
        click(a.findViewById(R.id.ll_construction_unit));
        Activity unit = next(a, ConstructionUnitActivity.class);
        // Row 1 of the construction-unit list is 中国联通, and result() carries it back to the form.
        click(row(unit.findViewById(R.id.recyclerView), 1));
        result(a, unit);
        assertEquals("中国联通", text(a, R.id.tv_construction_unit));
        click(a.findViewById(R.id.ll_project_type));
        Activity types = next(a, SkillAndProjectTypeActivity.class);
        // Row 0 of the left category list, then row 0 of its items, then the item_preservation
        // menu item, together give 光缆敷设.
        click(row(types.findViewById(R.id.rv_left), 0));
        click(row(types.findViewById(R.id.recyclerView), 0));
        shadowOf(types).clickMenuItem(R.id.item_preservation);
        result(a, types);
        assertEquals("光缆敷设", text(a, R.id.tv_project_type));
        click(a.findViewById(R.id.ll_project_select));
        Activity teams = next(a, ConstructionTeamActivity.class);
        click(row(teams.findViewById(R.id.recyclerView), 0));
        // The team is picked through its details screen. Tapping sure there is enough for the form
        // to show the team, with no result() call.
        click(next(teams, ConstructionTeamDetailsActivity.class).findViewById(R.id.sure_tv));
        assertEquals("李氏通信施工队", text(a, R.id.tv_team));
        click(a.findViewById(R.id.ll_begin_time));
        confirmPicker();
        click(a.findViewById(R.id.ll_end_time));
        confirmPicker();
    }

    private MainActivity ordersTab(String mobile) {
        TestBackend.signIn(mobile);
        // The account is signed in before MainActivity starts, and the orders tab is reached by
        // clicking rb_order.
        MainActivity main = start(MainActivity.class, null).get();
        click(main.findViewById(R.id.rb_order));
        return main;
    }

    /**
     * Returns the ViewPager inside the attached MyOrdersFragment, and fails if that fragment is
     * not attached.
     */
    private static ViewPager pager(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrdersFragment) return f.getView().findViewById(R.id.viewPager);
        }
        throw new AssertionError("no 订单 tab");
    }

    /** Shows the order tab at {@code index} and returns its list. */
    private static RecyclerView tab(MainActivity main, int index) {
        ViewPager pager = pager(main);
        // Smooth scrolling is off so the page changes at once. The decor view is then measured and
        // laid out, so the pager builds that page's view before rl_goods is read.
        pager.setCurrentItem(index, false);
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        TestBackend.idle();
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rl_goods);
    }

    private static List<Integer> ids(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Items are cast to MyOrderListBean.ListBean, so this works only on order lists. The ids
        // keep the list's order.
        for (int i = 0; i < adapter.getItemCount(); i++) ids.add(((MyOrderListBean.ListBean) adapter.getItem(i)).getId());
        return ids;
    }

    private static void button(RecyclerView list, int position, int id) {
        click(row(list, position).findViewById(id));
    }

    private static void confirm(String message) {
        ExitRoomDialog dialog = (ExitRoomDialog) ShadowDialog.getLatestDialog();
        // The latest dialog must be a showing ExitRoomDialog with exactly this message before its
        // confirm button is clicked.
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        click(dialog.mConfirmBT);
    }

    @Test
    public void O1_dispatchSendsTheFormToApiOrderAdd() {
        TestBackend.signIn(TestBackend.COMPANY);
        MainActivity home = start(MainActivity.class, null).get();
        // paidan_tv on the home screen opens PaidaiActivity; the same id on that form is its
        // submit button.
        click(home.findViewById(R.id.paidan_tv));
        ActivityController<PaidaiActivity> c = open(home, PaidaiActivity.class);
        PaidaiActivity a = c.get();
        fillForm(c);
        type(a, R.id.et_title, "建国路光缆改线");
        click(a.findViewById(R.id.paidan_tv));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // ordersTab signs in again and starts a fresh MainActivity. The new order is item 0 of tab
        // 0, carrying the form's title, description and team.
        MainActivity main = ordersTab(TestBackend.COMPANY);
        MyOrderListBean.ListBean order = (MyOrderListBean.ListBean) ((BaseQuickAdapter<?, ?>) tab(main, 0).getAdapter()).getItem(0);
        assertEquals("建国路光缆改线", order.getTitle());
        assertEquals("光缆改线", order.getDesc());
        assertEquals("李氏通信施工队", order.getTeam().getName());
    }

    @Test
    public void dispatchChecksStopAtTheFirstMissingField() {
        TestBackend.signIn(TestBackend.COMPANY);
        PaidaiActivity a = start(PaidaiActivity.class, null).get();
        // Checks stop at the first failure, in this order: title, area, contact name, construction
        // unit. The mobile is filled early, and a total of exactly 4 toasts proves no other
        // message was shown.
        click(a.findViewById(R.id.paidan_tv));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_title, "标题");
        type(a, R.id.et_mobile, "13800000001");
        click(a.findViewById(R.id.paidan_tv));
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.ll_project_area));
        confirmPicker();
        click(a.findViewById(R.id.paidan_tv));
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_name, "王经理");
        click(a.findViewById(R.id.paidan_tv));
        assertEquals("请选择所属建设单位", ShadowToast.getTextOfLatestToast());
        assertEquals(4, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
    }

    @Test
    public void O2_publishSendsThePickedTeamToAppAddOrder() {
        TestBackend.signIn(TestBackend.COMPANY);
        MainActivity main = start(MainActivity.class, null).get();
        click(main.findViewById(R.id.rb_my));
        click(main.findViewById(R.id.ll_my_bianmin));
        Activity publish = next(main, PublishActivity.class);
        // The 发布项目 entry on the publish screen is found by its text.
        click(withText(publish.getWindow().getDecorView(), "发布项目"));
        ActivityController<ReleaseOrderaActivity> c = open(publish, ReleaseOrderaActivity.class);
        fillForm(c);
        click(c.get().findViewById(R.id.paidan_tv));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(c.get().isFinishing());
        // The order the company published shows first in the captain's waiting tab, with the
        // picked team.
        MainActivity team = ordersTab(TestBackend.CAPTAIN);
        MyOrderListBean.ListBean order = (MyOrderListBean.ListBean) ((BaseQuickAdapter<?, ?>) tab(team, 0).getAdapter()).getItem(0);
        assertEquals("光缆改线", order.getDesc());
        assertEquals("李氏通信施工队", order.getTeam().getName());
    }

    @Test
    public void O3_companyHasSevenStatusTabsTeamSixAndTheIndicatorFollowsThePager() {
        MainActivity company = ordersTab(TestBackend.COMPANY);
        View indicator = company.findViewById(R.id.magicIndicator);
        // Tapping a title in the indicator moves the pager: 待付首款 is page 3 of the company's 7.
        click(withText(indicator, "待付首款"));
        assertEquals(3, pager(company).getCurrentItem());
        assertEquals(7, pager(company).getAdapter().getCount());
        // In the other direction, moving the pager updates the indicator: the page 1 title takes
        // THEME and the page 3 title loses it.
        pager(company).setCurrentItem(1, false);
        TextView title = (TextView) withText(indicator, "待重派");
        assertEquals(THEME, title.getCurrentTextColor());
        assertTrue(THEME != ((TextView) withText(indicator, "待付首款")).getCurrentTextColor());

        MainActivity team = ordersTab(TestBackend.CAPTAIN);
        assertEquals(6, pager(team).getAdapter().getCount());
        // The team's pager has 6 pages, and its indicator has no 待重派 title.
        assertNull(withText(team.findViewById(R.id.magicIndicator), "待重派"));
    }

    @Test
    public void O4_companyCancelsReDispatchesRefusesAndOpensDetails() {
        MainActivity main = ordersTab(TestBackend.COMPANY);
        RecyclerView waiting = tab(main, 0);
        // Company tab 0 holds only order 1. Opening it shows its title, and cancelling it with
        // btn_two after the confirm dialog empties the tab.
        assertEquals(Collections.singletonList(1), ids(waiting));
        click(row(waiting, 0));
        OrderDetailsActivity details = next(main, OrderDetailsActivity.class);
        assertEquals("标题：朝阳区光缆敷设", text(details, R.id.tv_title));
        button(waiting, 0, R.id.btn_two);
        confirm("确定取消订单吗?");
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ids(waiting).isEmpty());

        // btn_one on the first order of tab 1 opens AgainPaidaiActivity. After a team is picked
        // and confirmed, the waiting list read earlier is expected to show order 2.
        button(tab(main, 1), 0, R.id.btn_one);
        AgainPaidaiActivity again = next(main, AgainPaidaiActivity.class);
        click(again.findViewById(R.id.ll_project_select));
        Activity teams = next(again, ConstructionTeamActivity.class);
        click(row(teams.findViewById(R.id.recyclerView), 0));
        click(next(teams, ConstructionTeamDetailsActivity.class).findViewById(R.id.sure_tv));
        click(again.findViewById(R.id.sure_tv));
        assertTrue(again.isFinishing());
        assertEquals(Collections.singletonList(2), ids(waiting));

        // btn_two on the first order of tab 3 succeeds without a dialog and moves order 4 into tab
        // 2.
        button(tab(main, 3), 0, R.id.btn_two);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ids(tab(main, 2)).contains(4));
    }

    @Test
    public void O4_listPagesOnLoadMoreAndRefreshStartsOver() {
        MainActivity main = ordersTab(TestBackend.COMPANY);
        RecyclerView done = tab(main, 6);
        // The list's parent is the SmartRefreshLayout that drives paging.
        SmartRefreshLayout refresh = (SmartRefreshLayout) done.getParent();
        assertEquals(1, ids(done).size());
        // Loading more leaves the one done order alone, while refreshing starts over and yields
        // [7].
        refresh.autoLoadMore();
        TestBackend.idle();
        assertEquals(1, ids(done).size());
        refresh.autoRefresh();
        TestBackend.idle();
        assertEquals(Collections.singletonList(7), ids(done));
    }

    @Test
    public void O5_teamRefusesAndTheOrderWaitsForReDispatch() {
        MainActivity main = ordersTab(TestBackend.CAPTAIN);
        RecyclerView waiting = tab(main, 0);
        // The captain's refusal of order 1 must go through the 确定拒绝该订单吗? confirm. Afterwards the
        // order is in the company's tab 1.
        assertEquals(Collections.singletonList(1), ids(waiting));
        button(waiting, 0, R.id.btn_two);
        confirm("确定拒绝该订单吗?");
        assertTrue(ids(waiting).isEmpty());
        MainActivity company = ordersTab(TestBackend.COMPANY);
        assertTrue(ids(tab(company, 1)).contains(1));
    }

    @Test
    public void orderMovesThroughEveryStatusAndShowsInItsTab() {
        MainActivity team = ordersTab(TestBackend.CAPTAIN);
        // Order 1 is accepted from team tab 0 and moves to tab 1. There btn_one opens the payment
        // request, which shows 30%.
        button(tab(team, 0), 0, R.id.btn_one);
        assertTrue(ids(tab(team, 1)).contains(1));
        button(tab(team, 1), ids(tab(team, 1)).indexOf(1), R.id.btn_one);
        FuKuanApplyActivity apply = next(team, FuKuanApplyActivity.class);
        assertEquals("30%", text(apply, R.id.bl_tv));
        // A lone "." gives an empty amount, while 1000 gives 30% of it, 300.00.
        type(apply, R.id.num_et, ".");
        assertEquals("", text(apply, R.id.num_tv));
        type(apply, R.id.num_et, "1000");
        assertEquals("300.00", text(apply, R.id.num_tv));
        click(apply.findViewById(R.id.sure_tv));
        assertTrue(apply.isFinishing());
        assertTrue(ids(tab(team, 2)).contains(1));

        MainActivity company = ordersTab(TestBackend.COMPANY);
        // Company tabs 3 and 4 each pay through TransferActivity after a dialog's sure button. The
        // first payment is the requested 300.00 and the second is 700.00, the rest of 1000. Each
        // payment moves the order one tab on.
        for (int index = 3; index <= 4; index++) {
            RecyclerView list = tab(company, index);
            button(list, ids(list).indexOf(1), R.id.btn_one);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn));
            TransferActivity transfer = next(company, TransferActivity.class);
            assertEquals(index == 3 ? "300.00" : "700.00", text(transfer, R.id.tv_money));
            click(transfer.findViewById(R.id.sure_tv));
            assertTrue(transfer.isFinishing());
            assertTrue(ids(tab(company, index + 1)).contains(1));
        }
        // In tab 5, btn_one opens a score dialog. A score of 5 moves the order into tab 6 and out
        // of tab 5.
        RecyclerView finished = tab(company, 5);
        button(finished, ids(finished).indexOf(1), R.id.btn_one);
        Dialog score = ShadowDialog.getLatestDialog();
        ((EditText) score.findViewById(R.id.num_et)).setText("5");
        click(score.findViewById(R.id.sure_btn));
        assertTrue(ids(tab(company, 6)).contains(1));
        assertFalse(ids(finished).contains(1));
    }
}
