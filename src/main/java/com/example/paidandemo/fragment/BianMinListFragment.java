/*
 * Shows one category of items in a two-column staggered grid, loaded page by page from
 * fendInfoByType using the category passed to newInstance. initView reads that category and
 * connects the grid to an adapter over mList. initData then starts the first load and registers
 * the refresh, load-more, item-click and retry handlers. Every load goes through httpData, whose
 * callbacks update mList, the adapter, the state view and the refresh layout. mPage is the shared
 * cursor: refresh and retry reset it to 1, load-more increments it, and a failed later page steps
 * it back.
 */
package com.example.paidandemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.BianMinDetailsActivity;
import com.example.paidandemo.adapter.BianMinListAdapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.GridSpacingItemDecoration;
import com.example.paidandemo.utils.MultiStateUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BianMinListFragment extends BaseFragment {
    /**
     * Rows shown by the grid. This same list object is handed to the adapter in initView and is
     * later changed in place, followed by notifyDataSetChanged, so it must not be replaced by a
     * new list.
     */
    private List<BianMinListBean.ListBean> mList = new ArrayList<>();
    private BianMinListAdapter minListAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    /**
     * Category sent as "type" with every request; it stays null if the fragment has no arguments
     * bundle.
     */
    private String type;
    private String string;
    /**
     * 1-based page number sent with the next request.
     */
    private int mPage = 1;

    /**
     * The category goes into the arguments bundle rather than a field, so initView can read it
     * back even after the system recreates the fragment.
     */
    public static BianMinListFragment newInstance(String type) {
        BianMinListFragment fragment = new BianMinListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(View view) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }

        // Two vertical columns; the item decoration below is given the same column count of 2, and
        // the two must stay equal.
        recyclerView.setLayoutManager(
                new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL));
        //布局 间距
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                getResources().getDimensionPixelSize(R.dimen.common_dimension_10), true));
        // The adapter is built over mList, which is still empty at this point; the layout and the
        // value 1 are passed as they stand.
        minListAdapter =new BianMinListAdapter(R.layout.item_bianmin_list1,mList,1);
        recyclerView.setAdapter(minListAdapter);

    }
    @Override
    protected void initData() {
        // The loading view shows until the first request's callback switches to content, empty or
        // error.
        MultiStateUtils.toLoading(stateView);
        httpData();
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage=1;
                httpData();
            }
        });
        //上提下载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances one page, e.g. 1 -> 2; its rows are appended to the list.
                mPage++;
                httpData();
            }
        });
        /**
         * item  点击事件
         */
        minListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mList directly, which holds because the adapter shows mList. The
            // row's id reaches the detail screen under the key "id".
            startActivity(new Intent(mContext, BianMinDetailsActivity.class).putExtra("id", mList.get(position).getId()));
        });
        // Tapping the empty or error view reloads from page 1 and shows the loading view again.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage=1;
            httpData();
        });
    }
    private void httpData() {
        Map<String, String> map = new HashMap<>();
        // The page is sent as a decimal string, for example 3 becomes "3".
        map.put("page", mPage+"");
        map.put("type", type);
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).fendInfoByType(map), new BaseObserver<BianMinListBean>
                (mContext) {
            @Override
            protected void onFail(int code, String message) {
                // The failed request may have come from either gesture, so both indicators are
                // stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed load-more keeps the shown rows and retries the same page next time.
                if (mPage > 1) {
                    mPage--;
                } else {
                    // Only a failure on page 1 replaces the list with the error view; tapping it
                    // runs the retry handler registered in initData.
                    MultiStateUtils.toError1(stateView);
                }
            }
            @Override
            protected void onSuccess(BianMinListBean baseBean, String msg) {
                // Load-more is ended separately in each branch below, because an empty page must
                // end it with no-more-data instead.
                refreshLayout.finishRefresh();
                if (baseBean == null) {
                    MultiStateUtils.toEmpty(stateView);
                }else {
                    // Page 1 replaces the list and a later page is appended; an empty page tells the
                    // refresh layout no more data follows, and shows the empty state on page 1 only.
                    if (baseBean.getList().size()>0){
                        MultiStateUtils.toContent(stateView);
                        if (mPage == 1) mList.clear();
                        mList.addAll(baseBean.getList());
                        minListAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }else {
                        if (mPage == 1) MultiStateUtils.toEmpty(stateView);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }
        });
    }
    //根据关键字搜索
    private void httpData2() {
        // Keyword search through fendInfoByString, sending mPage and string. Unlike httpData, it
        // always replaces the whole list, shows the error view on any failure, and leaves mPage
        // unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("page", mPage + "");
        map.put("string", string );
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).fendInfoByString(map), new BaseObserver<BianMinListBean>
                (mContext) {
            @Override
            protected void onFail(int code, String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toError1(stateView);
            }

            @Override
            protected void onSuccess(BianMinListBean baseBean, String msg) {
                refreshLayout.finishRefresh();
                if (baseBean == null) {
                    MultiStateUtils.toEmpty(stateView);
                }else {
                    if (baseBean.getList().size()>0){
                        MultiStateUtils.toContent(stateView);
                        mList.clear();
                        mList.addAll(baseBean.getList());
                        minListAdapter.notifyDataSetChanged();
                    }else {
                        MultiStateUtils.toEmpty(stateView);
                        // An empty result shows the empty state and also turns off load-more.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }
        });
    }
    private void httpData1() {
        Map<String, String> map = new HashMap<>();
        map.put("page", mPage + "");
        map.put("type", type);
    }
    @Override
    protected int getLayoutResId() {
        // The layout must contain the recyclerView, refreshLayout and stateView ids that the view
        // binding looks up.
        return R.layout.fragment_bian_min_list;
    }
}
