// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator):
// a scrollable row of the adapter's titles with its indicator drawn over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private final List<View> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private HorizontalScrollView scrollView;
    private IPagerIndicator indicator;
    private int selected;
    private float lastPosition;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /** Builds the titles and the indicator; called by MagicIndicator.setNavigator. */
    public void build() {
        removeAllViews();
        titles.clear();
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(context, i);
            titles.add(title);
            row.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        FrameLayout frame = new FrameLayout(context);
        frame.addView(row, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            indicator.onPositionDataProvide(titles);
            frame.addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(frame, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(scrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset) {
        float current = position + positionOffset;
        boolean leftToRight = current >= lastPosition;
        lastPosition = current;
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            float enter = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == selected) {
                title.onLeave(i, count, 1 - enter, leftToRight);
            } else {
                title.onEnter(i, count, enter, leftToRight);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
    }

    /** Also shows the end state at once, as a pager that does not animate sends no more scrolls. */
    public void onPageSelected(int position) {
        selected = position;
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == position) {
                title.onSelected(i, count);
                title.onEnter(i, count, 1, position >= lastPosition);
            } else {
                title.onDeselected(i, count);
                title.onLeave(i, count, 1, position >= lastPosition);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, 0);
        }
        // Centres the title only when a page is selected, whereas the library's navigator also
        // scrolls the row to follow the pager while a swipe is still under way.
        if (position < count) {
            View title = titles.get(position);
            scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
    }
}
