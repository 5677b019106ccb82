/*
 * Runs loadData once the page's view exists and the page is visible, whichever of onViewCreated
 * and setUserVisibleHint comes last.
 */
package com.example.paidandemo.base;

import android.os.Bundle;
import android.view.View;

/**
 * Page of a ViewPager that loads its data once, when it is first shown.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean viewCreated;
    private boolean loaded;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // setUserVisibleHint can arrive before the view exists, so viewCreated gates it; loaded is
        // set first and never cleared, so later calls do nothing.
        if (viewCreated && getUserVisibleHint() && !loaded) {
            loaded = true;
            loadData();
        }
    }

    protected abstract void loadData();
}
