/*
 * Shows the news list tab. initView wires a RecyclerView to an adapter that shares mList. initData
 * loads page 1 and hooks pull-to-refresh, load-more and a tap on the empty or error view to
 * httpData. Each httpData call sends mPage and the stored uid, and MultiStateUtils.showRows
 * applies the reply by editing mList in place and switching stateView. mPage is the only state
 * that decides whether a reply replaces or extends the rows.
 */
package com.example.paidandemo.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.NewsListAapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.NewsListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.SPUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息 tab: the news list (app/news/list), with pull-to-refresh, load-more and retry.
 */
public class NewsListFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private MultiStateView stateView;
    private NewsListAapter mAdapter;
    /**
     * Shared with mAdapter by reference, so it is filled in place and never reassigned.
     */
    private final List<NewsListBean.ListBean> mList = new ArrayList<>();
    /**
     * Page of the next request, starting at 1; refresh and retry reset it, and load-more adds one.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        stateView = view.findViewById(R.id.stateView);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new NewsListAapter(R.layout.item_news_list, mList);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Uses refreshLayout and stateView, so initView must have run first.
        httpData();
        refreshLayout.setOnRefreshListener(refresh -> {
            mPage = 1;
            httpData();
        });
        refreshLayout.setOnLoadMoreListener(refresh -> {
            mPage++;
            httpData();
        });
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
    }

    private void httpData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", mPage + "");
        // With no stored uid, an empty string is sent.
        map.put("uid", (String) SPUtils.get(mContext, "uid", ""));
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findNewsList(map), new BaseObserver<NewsListBean>(mContext) {
            @Override
            protected void onFail(int code, String message) {
                // Both indicators are finished because either gesture may have started the call;
                // the error view then covers the list even if rows were already loaded.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toError1(stateView);
            }

            @Override
            protected void onSuccess(NewsListBean bean, String msg) {
                // A null reply or null list counts as zero rows, so on page 1 the list is cleared
                // and the empty view shows.
                List<NewsListBean.ListBean> rows = bean == null || bean.getList() == null ? new ArrayList<>() : bean.getList();
                MultiStateUtils.showRows(stateView, refreshLayout, mAdapter, mList, mPage, rows);
            }
        });
    }
}
