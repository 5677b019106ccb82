package com.example.paidandemo.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Switches a MultiStateView between its loading, content, empty and error views.
 */
public class MultiStateUtils {

    public interface SimpleListener {
        void onResult();
    }

    public static void toLoading(MultiStateView view) {
        view.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    public static void toContent(MultiStateView view) {
        view.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    public static void toEmpty(MultiStateView view) {
        view.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    /**
     * A list that loaded and has no rows: the same empty view.
     */
    public static void toEmpty1(MultiStateView view) {
        toEmpty(view);
    }

    public static void toError1(MultiStateView view) {
        view.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    /**
     * A tap on the empty or the error view runs the listener (callers reload there).
     */
    public static void setEmptyAndErrorClick(MultiStateView view, SimpleListener listener) {
        view.getView(MultiStateView.VIEW_STATE_EMPTY).setOnClickListener(v -> listener.onResult());
        view.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(v -> listener.onResult());
    }

    /**
     * Shows a reply of a paged list whose adapter shares {@code list}: both refresh and load-more
     * indicators are finished, whichever one started it; page 1 replaces the rows, later pages add
     * to them; the empty view shows while the whole list is empty.
     */
    public static <T> void showRows(MultiStateView view, SmartRefreshLayout refreshLayout, BaseQuickAdapter<T, ?> adapter,
                                    List<T> list, int page, List<T> rows) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            list.clear();
        }
        list.addAll(rows);
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            toEmpty1(view);
        } else {
            toContent(view);
        }
    }

    /**
     * Shows one page of a paged list whose adapter shares {@code list}: page 1 replaces the rows,
     * later pages add to them; an empty page ends load-more (and shows the empty view on page 1).
     */
    public static <T> void showPage(MultiStateView view, SmartRefreshLayout refreshLayout, BaseQuickAdapter<T, ?> adapter,
                                    List<T> list, int page, List<T> rows) {
        refreshLayout.finishRefresh();
        if (rows.size() > 0) {
            toContent(view);
            if (page == 1) {
                list.clear();
                list.addAll(rows);
                adapter.notifyDataSetChanged();
            } else {
                refreshLayout.finishLoadMore();
                adapter.addData(rows);
            }
        } else {
            if (page == 1) {
                toEmpty(view);
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
