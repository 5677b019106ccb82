/*
 * Shows a paged list of law items from the api_law endpoint in a pull-to-refresh RecyclerView,
 * with a MultiStateView switching between loading, empty and content. The adapter and the request
 * callback share mList: initView hands it to the adapter, and httpData fills it. mPage is the only
 * paging state. Pull-to-refresh and the empty/error retry reset it to 1, load-more increments it,
 * and each of these then calls httpData. Tapping a row opens FalvDetailsActivity with that row's
 * id under "item_id".
 */
package com.example.paidandemo.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.FaLvListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.FalvListBean;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FalvListActivity extends BaseActivity {
    /**
     * Page number sent with the next request; it starts at 1, so the first request made from
     * initView fetches the first page.
     */
    private int mPage = 1;
    /**
     * Shared with faLvListAdapter and changed in place, never replaced, so the adapter sees the
     * current rows after notifyDataSetChanged.
     */
    private List<FalvListBean.ListBean> mList = new ArrayList<>();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    private FaLvListAdapter faLvListAdapter;

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        toolbarTitle.setText("法律");
        //设置返回键可用
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //返回目录按钮的监听
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // Vertical list; the decoration is given 8dp, converted to pixels for the screen density,
        // and the gray4 colour.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtils.dp2px(mContext, 8), 0, 0, getResources().getColor(R.color.gray4)));
        faLvListAdapter = new FaLvListAdapter(R.layout.layout_falv_list_adapter, mList);
        recyclerView.setAdapter(faLvListAdapter);
        // The loading state is set before the first request; onSuccess or onFail later replaces
        // it.
        MultiStateUtils.toLoading(stateView);
        httpData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess clear mList before adding the fresh rows.
                mPage = 1;
                httpData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page; onSuccess appends its rows after those already in mList.
                mPage++;
                httpData();
            }
        });
        // position indexes mList directly, which matches the adapter's rows because both use the
        // same list.
        faLvListAdapter.setOnItemClickListener((baseAdapter, view, position) ->
                startActivity(new Intent(mContext, FalvDetailsActivity.class)
                        .putExtra("item_id", mList.get(position).getId()))
        );
        // Retry from the empty or error view goes back to the loading state and reloads page 1.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
    }

    /**
     * Sends mPage to api/law: page 1 replaces mList, a later page is appended; a short page ends
     * load-more.
     */
    private void httpData() {
        addSubscribe(create(ApiService.class).api_law(mPage + ""), new BaseObserver<FalvListBean>(this) {
            @Override
            protected void onSuccess(FalvListBean data, String msg) {
                // Both finish calls run on every response because one method serves refresh and
                // load-more, so whichever gesture started the request stops its indicator.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (mPage == 1) mList.clear();
                mList.addAll(data.getList());
                faLvListAdapter.notifyDataSetChanged();
                // Example: page 1 with an empty list leaves mList empty and shows the empty view;
                // page 3 with no rows keeps the earlier rows and shows content.
                if (mList.isEmpty()) MultiStateUtils.toEmpty1(stateView);
                else MultiStateUtils.toContent(stateView);
                // A page shorter than Constants.PageSize is treated as the last one. For example,
                // if PageSize were 10 and 7 rows came back, load-more would stop with a
                // no-more-data footer.
                if (data.getList().size() < Constants.PageSize) refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            protected void onFail(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Any failure on any page switches the state view to the empty layout.
                MultiStateUtils.toEmpty1(stateView);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound by @BindView above.
        return R.layout.activity_falv_list;
    }
}
