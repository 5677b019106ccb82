/*
 * Robolectric tests of browsing rules: the type picker's limit of three categories, the goods
 * search's keyword and paging behaviour, and load-more paging on two list screens. Each test
 * builds a screen and drives it by clicking rows. It uses the row, text and count helpers from
 * BrowseJobsTest. After a search click it calls TestBackend.idle so the backend's answer is shown
 * before rows and toasts are read.
 */
package com.example.paidandemo.browse;

import static com.example.paidandemo.browse.BrowseJobsTest.count;
import static com.example.paidandemo.browse.BrowseJobsTest.row;
import static com.example.paidandemo.browse.BrowseJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.TestBackend;
import com.example.paidandemo.activity.FalvListActivity;
import com.example.paidandemo.activity.HelpActivity;
import com.example.paidandemo.activity.SearchActivity;
import com.example.paidandemo.activity.SkillAndProjectTypeActivity;
import com.example.paidandemo.fragment.BianMinListFragment;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseRulesTest {

    /**
     * Reuses BrowseJobsTest's startup, so these tests run against the same backend state as that
     * class and change with it.
     */
    @Before
    public void setUp() throws Exception {
        BrowseJobsTest.start();
    }

    @Test
    public void typePickerAllowsAtMostThreeCategories() {
        // The left list (rv_left) picks the category whose children fill the right list
        // (recyclerView). Ticking a child is what makes its category count toward the limit.
        SkillAndProjectTypeActivity a = Robolectric.buildActivity(SkillAndProjectTypeActivity.class).setup().get();
        // Ticks child 0 of the category shown at start (row 0), then the same for categories 1 and
        // 2, giving three categories with a ticked child.
        row(a, R.id.recyclerView, 0).performClick();
        row(a, R.id.rv_left, 1).performClick();
        row(a, R.id.recyclerView, 0).performClick();
        row(a, R.id.rv_left, 2).performClick();
        row(a, R.id.recyclerView, 0).performClick();

        // A fourth category is refused with the limit toast, and the right list keeps the children
        // of category 2 rather than switching.
        row(a, R.id.rv_left, 3).performClick();
        assertEquals("只能同时选择三种分类", ShadowToast.getTextOfLatestToast());
        assertEquals("基础开挖", text(row(a, R.id.recyclerView, 0), R.id.tv_title));

        // the refused tap leaves the shown category's children free to be unticked
        row(a, R.id.recyclerView, 0).performClick();
        // Once one of the three is untouched again, only two categories hold ticks, so switching
        // to category 3 now succeeds and its first child is shown.
        row(a, R.id.rv_left, 3).performClick();
        assertEquals("水电改造", text(row(a, R.id.recyclerView, 0), R.id.tv_title));
    }

    @Test
    public void typePickerCountsTheFirstCategoryOnlyOnceAChildIsPicked() {
        SkillAndProjectTypeActivity a = Robolectric.buildActivity(SkillAndProjectTypeActivity.class).setup().get();
        // Categories 1, 2 and 3 each get a ticked child, while category 0 is shown at start but
        // never ticked. No toast means the shown-but-unticked first category was not counted as a
        // fourth.
        for (int category = 1; category <= 3; category++) {
            row(a, R.id.rv_left, category).performClick();
            row(a, R.id.recyclerView, 0).performClick();
        }
        assertEquals(0, ShadowToast.shownToastCount());
        // The right list still shows category 3 after the loop, so its first child must be the
        // last one ticked.
        assertTrue(((CheckBox) row(a, R.id.recyclerView, 0).findViewById(R.id.ck)).isChecked());
    }

    @Test
    public void goodsSearchNeedsAKeyword() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText et = a.findViewById(R.id.et_name);
        // A keyword of only spaces counts as empty: the search is refused with a toast and no rows
        // appear.
        et.setText("  ");
        a.findViewById(R.id.tv_search).performClick();
        TestBackend.idle();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(a, R.id.rl_goods));

        et.setText("电钻");
        a.findViewById(R.id.tv_search).performClick();
        TestBackend.idle();
        assertEquals(1, count(a, R.id.rl_goods));
        // An empty keyword after a good search is refused again, but the earlier single result
        // stays on screen rather than being cleared.
        et.setText("");
        a.findViewById(R.id.tv_search).performClick();
        TestBackend.idle();
        assertEquals(1, count(a, R.id.rl_goods));
    }

    @Test
    public void aNewGoodsSearchStartsAgainFromTheFirstPage() {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText et = a.findViewById(R.id.et_name);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        et.setText("扳手");
        a.findViewById(R.id.tv_search).performClick();
        TestBackend.idle();
        // The first "扳手" page plus one load-more gives 12 rows. The row count is read straight
        // after autoLoadMore with no idle, so the appended page is already bound by then.
        assertTrue(refresh.autoLoadMore());
        assertEquals(12, count(a, R.id.rl_goods));

        et.setText("光纤");
        a.findViewById(R.id.tv_search).performClick();
        TestBackend.idle();
        assertEquals(1, count(a, R.id.rl_goods));
        assertEquals("光纤熔接机", text(row(a, R.id.rl_goods, 0), R.id.tv_name));

        // Searching the first keyword again shows 10 rows, not 12, so a new search replaces the
        // list with page one. The next load-more again brings it to 12.
        et.setText("扳手");
        a.findViewById(R.id.tv_search).performClick();
        TestBackend.idle();
        assertEquals(10, count(a, R.id.rl_goods));
        assertTrue(refresh.autoLoadMore());
        assertEquals(12, count(a, R.id.rl_goods));
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        FalvListActivity a = Robolectric.buildActivity(FalvListActivity.class).setup().get();
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // The first page holds 10 rows and one load-more brings the list to 11, checked by the
        // first and the eleventh titles.
        assertTrue(refresh.autoLoadMore());
        assertEquals(11, count(a, R.id.recyclerView));
        assertEquals("中华人民共和国劳动合同法", text(row(a, R.id.recyclerView, 0), R.id.title_tv));
        assertEquals("建设工程质量管理条例", text(row(a, R.id.recyclerView, 10), R.id.title_tv));
        // A second load-more is not started (autoLoadMore returns false), while a refresh is, and
        // the refresh shrinks the list back to the 10 rows of page one.
        assertFalse(refresh.autoLoadMore());
        assertTrue(refresh.autoRefresh());
        assertEquals(10, count(a, R.id.recyclerView));

        // HelpActivity only serves as a host: the fragment is added into its content view with
        // commitNow, so its view exists when the next line reads it.
        HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().get();
        BianMinListFragment f = BianMinListFragment.newInstance("0");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View root = f.getView();
        RecyclerView list = root.findViewById(R.id.recyclerView);
        refresh = root.findViewById(R.id.refreshLayout);
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        assertEquals(11, list.getAdapter().getItemCount());
        // A second load-more is started but adds nothing, so the count stays at 11 and the state
        // view still shows content rather than an empty or error state.
        assertTrue(refresh.autoLoadMore());
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, ((MultiStateView) root.findViewById(R.id.stateView)).getViewState());
    }
}
