/*
 * Builds a tabbed order screen: a ViewPager of order-list child fragments with a MagicIndicator
 * tab strip above it. The value stored in SPUtils under "type" decides the tab titles. It also
 * decides whether the pages are MyCompanyOrderFragment or MyTeamOrderFragment instances, each
 * created with a status code. Titles and fragments go into two parallel lists, which are both
 * given to the pager adapter, while the navigator adapter draws one tab per title. ViewPagerHelper
 * then links the indicator to the pager so swipes and tab clicks stay in step.
 */
package com.example.paidandemo.fragment;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.SimpleFragmentPagerAdapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.view.indicator.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 *   Describe : 我的订单
 */
public class MyOrdersFragment extends BaseFragment {


    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    CommonNavigator commonNavigator;

    /**
     * Page fragments, matched by index to titles; both lists are only appended to, in initView.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels; entry i labels the fragment at index i in fragments, so the two lists must keep
     * the same length.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_orders;
    }



    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {

        // Delegates to the private no-argument overload below.
        initView();

    }


    private void initView() {

        commonNavigator = new CommonNavigator(mContext);

        titles.add("待接单");
        // A stored type of "1" adds a second tab, giving 7 titles; any other value, including the
        // "" default when nothing is stored, gives 6.
        if (SPUtils.get(mContext, "type", "").equals("1")) {
            titles.add("待重派");
        }
        titles.add("待完成");
        titles.add("待付首款");
        titles.add("待付尾款");
        titles.add("已完成");
        titles.add("已评论");

        // Same preference test as for the titles, so the company branch adds 7 fragments and the
        // team branch adds 6, matching the title count; the company list has the extra code "10"
        // in second place, where the extra title sits.
        if (SPUtils.get(mContext, "type", "").equals("1")) {
            fragments.add(MyCompanyOrderFragment.newInstance("0"));
            fragments.add(MyCompanyOrderFragment.newInstance("10"));
            fragments.add(MyCompanyOrderFragment.newInstance("20"));
            fragments.add(MyCompanyOrderFragment.newInstance("30"));
            fragments.add(MyCompanyOrderFragment.newInstance("35"));
            fragments.add(MyCompanyOrderFragment.newInstance("40"));
            fragments.add(MyCompanyOrderFragment.newInstance("50"));
        } else {
            fragments.add(MyTeamOrderFragment.newInstance("0"));
            fragments.add(MyTeamOrderFragment.newInstance("20"));
            fragments.add(MyTeamOrderFragment.newInstance("30"));
            fragments.add(MyTeamOrderFragment.newInstance("35"));
            fragments.add(MyTeamOrderFragment.newInstance("40"));
            fragments.add(MyTeamOrderFragment.newInstance("50"));
        }
        // Allowing as many offscreen pages as there are fragments keeps every page alive while
        // swiping between tabs, so no list is torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titles, so it is 7 or 6 depending on the stored type.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is built on demand for its position, and index is final so the click
                // listener below can capture it.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(12);
                // Unselected tabs use black1 and the selected tab uses theme, the same color as
                // the underline from getIndicator.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black1));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.theme));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing the pager page is enough, because the ViewPagerHelper binding
                        // below then moves the indicator to this tab.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title's content width instead of
                // the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // The end edge decelerates with factor 1.6 while the start edge keeps its own
                // rate, so the line's length changes as it slides between tabs.
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // 2dp converted to pixels for the device's density.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(getResources().getColor(R.color.theme));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the indicator, so swiping moves
        // the highlighted tab and underline.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
