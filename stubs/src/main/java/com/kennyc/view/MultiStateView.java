// Stand-in for MultiStateView 1.x (com.kennyc.view.MultiStateView): shows one of its content,
// loading, empty and error views; the state views come from the msv_* layout attributes.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.example.paidandemo.R;

/**
 * Unlike the library's 1.x MultiStateView, this stub has no setViewForState, no state listener and
 * no animated state changes.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final SparseArray<View> views = new SparseArray<>();
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        addStateView(a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0), VIEW_STATE_LOADING);
        addStateView(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0), VIEW_STATE_EMPTY);
        addStateView(a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0), VIEW_STATE_ERROR);
        viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_CONTENT);
        a.recycle();
        showState();
    }

    private void addStateView(int layout, int state) {
        if (layout != 0) {
            View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            views.put(state, view);
            addView(view);
        }
    }

    /** The child that is not a state view is the content. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (views.indexOfValue(child) < 0) {
            views.put(VIEW_STATE_CONTENT, child);
        }
        super.addView(child, index, params);
        showState();
    }

    private void showState() {
        for (int i = 0; i < views.size(); i++) {
            views.valueAt(i).setVisibility(views.keyAt(i) == viewState ? VISIBLE : GONE);
        }
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        showState();
    }

    @Nullable
    public View getView(int state) {
        return views.get(state);
    }
}
