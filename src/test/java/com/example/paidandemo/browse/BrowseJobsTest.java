/*
 * Robolectric tests of the browsing screens against the test backend's seeded data: the classified
 * board and its details, laws, insurance, goods search, the type picker, help pages and the image
 * viewer. Each test builds its activity, reads list sizes and row texts through the static
 * helpers, clicks views and follows the next started intent.
 */
package com.example.paidandemo.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import com.example.paidandemo.MainActivity;
import com.example.paidandemo.R;
import com.example.paidandemo.TestBackend;
import com.example.paidandemo.activity.BaoxianActivity;
import com.example.paidandemo.activity.BianMinActivity;
import com.example.paidandemo.activity.BianMinDetailsActivity;
import com.example.paidandemo.activity.FalvDetailsActivity;
import com.example.paidandemo.activity.FalvListActivity;
import com.example.paidandemo.activity.HelpActivity;
import com.example.paidandemo.activity.HelpFour;
import com.example.paidandemo.activity.HelpOne;
import com.example.paidandemo.activity.ImageActivity;
import com.example.paidandemo.activity.SearchActivity;
import com.example.paidandemo.activity.SkillAndProjectTypeActivity;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.SPUtils;
import com.kennyc.view.MultiStateView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Restarting the backend before each test resets its data, so searches and toggles in one
        // test do not affect another.
        start();
    }

    static void start() {
        TestBackend.start();
    }

    /** Lays the list out and returns the row view at {@code pos}. */
    static View row(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        // A RecyclerView creates row views only when laid out, so it is first measured and laid
        // out at 480 by 8000 pixels. The large height gives holders to rows far down the list,
        // such as position 9.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        // findViewHolderForAdapterPosition returns null for a row outside the laid-out area, and
        // that would throw here.
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static int count(Activity a, int listId) {
        // Counts adapter items rather than laid-out rows, so no layout pass is needed.
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Reading the next started intent also removes it from the queue, so each call moves on to
        // the following launch.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new activity is built from the captured intent, so it receives the extras exactly as
        // the app sent them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void B4_bianMinBoardSearchToggleAndDetails() {
        // The board reads the city from prefs, so it is set before the activity is created.
        SPUtils.put(app, "cityName", "北京市");
        BianMinActivity a = Robolectric.buildActivity(BianMinActivity.class).setup().get();
        assertEquals(3, count(a, R.id.recyclerView));

        a.findViewById(R.id.et_bianmin_seex).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        EditText et = search.findViewById(R.id.et_dialog_team);
        et.setText("熔接机");
        // The search editor action plays the keyboard's search key; idling then lets the reply
        // refresh the list.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.idle();
        assertEquals("熔接机", text(a.getWindow().getDecorView(), R.id.tv_bianmen_tv));
        assertEquals(1, count(a, R.id.recyclerView));
        assertEquals("求购二手熔接机", text(row(a, R.id.recyclerView, 0), R.id.tv_title));

        // The toggle flips between the board's two sides. The first tap shows the other side with
        // 2 posts; the second tap comes back and loads a full page of Constants.PageSize posts.
        a.findViewById(R.id.ll_bianmin_huan).performClick();
        assertEquals("卖", text(a.getWindow().getDecorView(), R.id.tv_bianmin_mai));
        assertEquals(2, count(a, R.id.recyclerView));
        assertEquals("出售工程梯", text(row(a, R.id.recyclerView, 0), R.id.tv_title));
        a.findViewById(R.id.ll_bianmin_huan).performClick();
        assertEquals("买", text(a.getWindow().getDecorView(), R.id.tv_bianmin_mai));
        assertEquals(Constants.PageSize, count(a, R.id.recyclerView));
        assertEquals("求购脚手架", text(row(a, R.id.recyclerView, 0), R.id.tv_title));

        row(a, R.id.recyclerView, 0).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(BianMinDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The row's id reaches the details screen as the int extra id.
        assertEquals(13, details.getIntExtra("id", 0));
    }

    @Test
    public void B5_bianMinDetailsDialAndHome() {
        Intent intent = new Intent(app, BianMinDetailsActivity.class).putExtra("id", 2);
        // Opens the details for post id 2 directly, then checks the title, price, poster name and
        // that the state view shows its content.
        BianMinDetailsActivity a = Robolectric.buildActivity(BianMinDetailsActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        assertEquals("出售电缆盘", text(root, R.id.title_tv));
        assertEquals("800.00", text(root, R.id.tv_bianmin_money));
        assertEquals("张师傅", text(root, R.id.bianmin_name));
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, ((MultiStateView) a.findViewById(R.id.stateView)).getViewState());

        a.findViewById(R.id.ll_team_detail_phone).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        // The phone row starts a dial intent rather than a call, and the home row goes back to
        // MainActivity.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getData().toString());
        a.findViewById(R.id.ll_team_detail_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void B6_lawListOpensLawDetails() {
        FalvListActivity a = Robolectric.buildActivity(FalvListActivity.class).setup().get();
        assertEquals(Constants.PageSize, count(a, R.id.recyclerView));
        assertEquals("中华人民共和国劳动合同法", text(row(a, R.id.recyclerView, 0), R.id.title_tv));

        // Position 9 is the tenth row; its details screen shows that row's title and content.
        row(a, R.id.recyclerView, 9).performClick();
        FalvDetailsActivity d = next(a, FalvDetailsActivity.class);
        View root = d.getWindow().getDecorView();
        assertEquals("建设工程安全生产管理条例", text(root, R.id.title_tv));
        assertEquals("建设单位、施工单位等必须遵守安全生产法律、法规的规定。", text(root, R.id.content_tv));
    }

    @Test
    public void B7_insuranceCategoriesProductsAndDetails() {
        BaoxianActivity a = Robolectric.buildActivity(BaoxianActivity.class).setup().get();
        assertEquals(2, count(a, R.id.rv_type));
        assertEquals(2, count(a, R.id.recyclerView));

        // Picking the second category reloads the product list down to that category's one
        // product.
        row(a, R.id.rv_type, 1).performClick();
        assertEquals(1, count(a, R.id.recyclerView));
        assertEquals("建筑工程一切险", text(row(a, R.id.recyclerView, 0), R.id.title_tv));

        row(a, R.id.recyclerView, 0).performClick();
        // Insurance products open in the same details activity as laws, this time showing a price.
        FalvDetailsActivity d = next(a, FalvDetailsActivity.class);
        View root = d.getWindow().getDecorView();
        assertEquals("建筑工程一切险", text(root, R.id.title_tv));
        assertEquals("￥1500.00", text(root, R.id.price_tv));
    }

    @Test
    public void B8_goodsSearchSortedByTheRadioButtons() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText("电");
        // Searching for 电 yields two goods. radio_two reorders them so a different item comes
        // first, with its price shown with the yen sign and two decimals.
        a.findViewById(R.id.tv_search).performClick();
        assertEquals(2, count(a, R.id.rl_goods));
        assertEquals("冲击电钻", text(row(a, R.id.rl_goods, 0), R.id.tv_name));

        a.findViewById(R.id.radio_two).performClick();
        assertEquals(2, count(a, R.id.rl_goods));
        assertEquals("铜芯电缆 YJV 4x25", text(row(a, R.id.rl_goods, 0), R.id.tv_name));
        assertEquals("¥86.00", text(row(a, R.id.rl_goods, 0), R.id.tv_price));
    }

    @Test
    public void B9_typePickerReturnsIdsNamesAndUnits() {
        Intent intent = new Intent(app, SkillAndProjectTypeActivity.class).putExtra("tag", "select");
        SkillAndProjectTypeActivity a = Robolectric.buildActivity(SkillAndProjectTypeActivity.class, intent).setup().get();
        // The left list holds 4 categories. The picks are item 0 of the first category, then item
        // 1 after switching to the second category.
        assertEquals(4, count(a, R.id.rv_left));
        row(a, R.id.recyclerView, 0).performClick();
        row(a, R.id.rv_left, 1).performClick();
        row(a, R.id.recyclerView, 1).performClick();

        shadowOf(a).clickMenuItem(R.id.item_preservation);
        assertEquals(Constants.RESULT_CODE, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        // The picked ids, names and units come back as comma-joined strings in pick order,
        // together with the result code, and the activity finishes.
        assertEquals("11,22", result.getExtras().getString("ids"));
        assertEquals("光缆敷设,配电安装", result.getExtras().getString("names"));
        assertEquals("米,台", result.getExtras().getString("units"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void B10_helpRowsOpenTheirPages() {
        HelpActivity a = Robolectric.buildActivity(HelpActivity.class).setup().get();
        a.findViewById(R.id.ll_help_4).performClick();
        // Idling before reading the next intent lets any work the click posted run first.
        TestBackend.idle();
        HelpFour four = next(a, HelpFour.class);
        assertEquals(View.VISIBLE, four.findViewById(R.id.ll_help_4_1).getVisibility());
        // Each help page activity shows only the section for the row that opened it and hides the
        // others.
        assertEquals(View.GONE, four.findViewById(R.id.ll_help_6_1).getVisibility());

        a.findViewById(R.id.ll_help_2).performClick();
        HelpOne one = next(a, HelpOne.class);
        assertEquals(View.VISIBLE, one.findViewById(R.id.rl_help_2).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.rl_help_1).getVisibility());
        assertTrue(text(one.getWindow().getDecorView(), R.id.ll_text_help_2).length() > 0);
    }

    @Test
    public void B11_imageViewerPagesCounterAndBack() {
        HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The viewer starts at index 1 of three paths, so the counter shows the index plus one
        // over the count.
        ImageActivity.start(host, new ArrayList<>(Arrays.asList("/uploads/info1.png", "/uploads/info2.png", "/uploads/info3.png")), 1);
        ImageActivity a = next(host, ImageActivity.class);
        ViewPager pager = a.findViewById(R.id.vp_image_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(a.getWindow().getDecorView(), R.id.tv_num));

        pager.setCurrentItem(2);
        // Changing the page updates the counter without any extra idling.
        assertEquals("3/3", text(a.getWindow().getDecorView(), R.id.tv_num));
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }
}
