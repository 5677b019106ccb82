/*
 * Shows the user's recharge records in a vertical list with 1dp gray dividers, loaded page by page
 * from rechargeRecord. initView sets up the list and an adapter over mList. initData starts the
 * first load and registers the refresh, load-more, retry and child-click handlers. httpData sends
 * mPage and passes each result, with the list, adapter, views and page, to
 * MultiStateUtils.showPage. The fragment also listens for EventBus string events and reloads from
 * page 1 when "wallet" arrives.
 */
package com.example.paidandemo.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.ApplyInvoiceActivity;
import com.example.paidandemo.adapter.RechargeRecordAapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.RechargeRecordBean;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeRecordFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    private List<RechargeRecordBean.ListBean> mList = new ArrayList<>();
    private RechargeRecordAapter mAdapter;
    /**
     * 1-based page number; refresh, retry and the "wallet" event reset it, and load-more
     * increments it.
     */
    private int mPage = 1;

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Divider 1dp tall, converted to pixels for the current screen density, in the gray4
        // color.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtils.dp2px(mContext, 1.0F), 0, 0, getResources().getColor(R.color.gray4)));
        // The adapter is given mList together with the layout and the string "1" as they stand.
        mAdapter = new RechargeRecordAapter(R.layout.item_balance_record, mList, "1");
        recyclerView.setAdapter(mAdapter);
    }
    @Override
    protected void initData() {
        MultiStateUtils.toLoading(stateView);
        httpData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                httpData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The incremented page is what httpData sends, for example 1 becomes 2 on the
                // first load-more.
                mPage++;
                httpData();
            }
        });
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
        // Child clicks go to records that are not yet invoiced. Any is_invoice value other than 0
        // ignores the click.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (mAdapter.getItem(position).getIs_invoice() == 0) {
                Bundle bundle = new Bundle();
                // Concatenating with "" turns the numbers into strings for the bundle, for example
                // an id of 12 becomes "12".
                bundle.putString("id", "" +mAdapter.getItem(position).getId());
                bundle.putString("money", "" +mAdapter.getItem(position).getPay_money());
                mContext.startActivity(ApplyInvoiceActivity.class, bundle);
            }
        });
    }
    private void httpData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", mPage+"");
        mContext.addSubscribe(mContext.create(ApiService.class).rechargeRecord(map), new BaseObserver<RechargeRecordBean>(mContext) {
            @Override
            protected void onSuccess(RechargeRecordBean data, String msg) {
                // All result handling, including the shown state and ending the refresh gestures,
                // is delegated to showPage. It receives the backing list, the adapter and the
                // current page along with the fetched rows.
                MultiStateUtils.showPage(stateView, refreshLayout, mAdapter, mList, mPage, data.getList());
            }

            @Override
            protected void onFail(int code, String msg) {
                // Both indicators are stopped because either gesture may have started the request;
                // on any page the error view then replaces the list.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toError1(stateView);
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true to the base class through this override, so that onEvent below receives
        // events.
        return true;
    }

    /**
     * Delivered on the main thread, so httpData and any view updates run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Only the "wallet" string triggers a reload from page 1; any other event string is
        // ignored.
        if (event.equals("wallet")) {
            mPage = 1;
            httpData();
        }
    }

    @Override
    protected int getLayoutResId() {
        // The layout must contain the three ids that ChargeRecordFragment_ViewBinding looks up.
        return R.layout.fragment_charge_record;
    }

}
