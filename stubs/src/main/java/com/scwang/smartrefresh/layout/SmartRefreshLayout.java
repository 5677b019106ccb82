// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): holds
// one content view, a header built in code and a ClassicsFooter (from XML or built in code).
// Dragging past the header's height, or autoRefresh()/autoLoadMore(), starts a refresh or a load.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final int extent;
    private final int touchSlop;
    /**
     * The header is a fixed text that always reads as refreshing, even while it is only being
     * pulled, and it cannot be replaced, whereas the library's header can be swapped with
     * setRefreshHeader.
     */
    private final TextView header;
    private ClassicsFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;
    private float downY;
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        extent = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("正在刷新...");
        addView(header);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
            } else if (child != header && content == null) {
                content = child;
            }
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer);
        }
        updateFooter();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        int barWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int barHeight = MeasureSpec.makeMeasureSpec(extent, MeasureSpec.EXACTLY);
        header.measure(barWidth, barHeight);
        footer.measure(barWidth, barHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        content.layout(0, 0, width, height);
        header.layout(0, -extent, width, 0);
        footer.layout(0, height, width, height + extent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection == 0 && state == IDLE) {
                    // A pull down or up starts only when its listener is set, whereas the library
                    // still lets the user pull without one and closes the header or footer by
                    // itself after a few seconds.
                    if (dy > touchSlop && refreshListener != null && !canScroll(content, -1)) {
                        dragDirection = 1;
                    } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null && !canScroll(content, 1)) {
                        dragDirection = -1;
                    }
                    if (dragDirection != 0) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragDirection != 0) {
                    setOffset(dragDirection > 0 ? Math.max(0, (int) dy / 2) : Math.min(0, (int) dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    boolean far = Math.abs(content.getTranslationY()) >= extent;
                    if (far && dragDirection > 0) {
                        startRefresh();
                    } else if (far && !noMoreData) {
                        startLoadMore();
                    } else {
                        setOffset(0);
                    }
                    dragDirection = 0;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Offsets jump at once with no animation, whereas the library animates the content to and from
     * the header or footer height.
     */
    private void setOffset(int offset) {
        content.setTranslationY(offset);
        header.setTranslationY(offset);
        footer.setTranslationY(offset);
    }

    private void updateFooter() {
        footer.setText(state == LOADING ? "正在加载..." : noMoreData ? "没有更多数据了" : "上拉加载更多");
    }

    private void startRefresh() {
        state = REFRESHING;
        noMoreData = false;
        updateFooter();
        setOffset(extent);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        updateFooter();
        setOffset(-extent);
        loadMoreListener.onLoadMore(this);
    }

    /** Starts a refresh as a pull-down does; false when one cannot start now. */
    public boolean autoRefresh() {
        // Unlike the library, this stub refuses when no refresh listener is set, and it has no
        // overload that waits before starting.
        if (state != IDLE || refreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Starts loading more as a pull-up does; false when it cannot start now. */
    public boolean autoLoadMore() {
        if (state != IDLE || !enableLoadMore || noMoreData || loadMoreListener == null) {
            return false;
        }
        startLoadMore();
        return true;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        footer.setVisibility(enabled ? VISIBLE : GONE);
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            setOffset(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            setOffset(0);
            updateFooter();
        }
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateFooter();
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        updateFooter();
        return this;
    }
}
