package com.example.paidandemo.utils;

import com.kennyc.view.MultiStateView;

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
}
