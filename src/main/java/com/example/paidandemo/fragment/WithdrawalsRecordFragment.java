/*
 * Shows the user's withdrawal records as a paged list in a RecyclerView, inside a pull-to-refresh
 * layout and a multi-state view for loading, empty and error. initView sets up the list and its
 * adapter over mList. initData shows the loading state, fetches the first page and wires refresh,
 * load-more and retry. Each of these sets mPage and then calls httpData, which posts the page
 * number and passes the response to MultiStateUtils.showPage. A "wallet" string posted on the
 * event bus also reloads from page 1.
 */
package com.example.paidandemo.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.WithdrawalsRecordAapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.WithdrawalsRecordBean;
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

/**
 * 提现记录/冲值记录
 */
public class WithdrawalsRecordFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private WithdrawalsRecordAapter mAdapter;
    /**
     * The same list instance is handed to the adapter and to every showPage call, so both work on
     * one collection of rows.
     */
    private List<WithdrawalsRecordBean.ListBean> mList = new ArrayList<>();
    /**
     * One-based page number sent to the server; refresh, retry and the wallet event reset it to 1,
     * and load-more increments it.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_charge_record;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        //添加 recyclerView 的分割线
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL,
                DensityUtils.dp2px(mContext, 1.0F), 0, 0, getResources().getColor(R.color.gray4)));
        mAdapter = new WithdrawalsRecordAapter(R.layout.item_balance_record, mList, "1");
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        //进入页面调用
        MultiStateUtils.toLoading(stateView);
        httpData();
        // 刷新加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                httpData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request because httpData reads mPage when it builds the
                // form, so a load-more after page 1 asks for page 2.
                mPage++;
                httpData();
            }
        });
        // Tapping the empty or error view shows loading again and restarts from the first page.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
    }

    private void httpData() {
        Map<String, String> map = new HashMap<>();
        // The page goes out as a string form field, for example "3".
        map.put("page", mPage + "");
        mContext.addSubscribe(mContext.create(ApiService.class).withdrawalsRecord(map), new BaseObserver<WithdrawalsRecordBean>(mContext) {
            @Override
            protected void onSuccess(WithdrawalsRecordBean data, String msg) {
                // showPage gets the new rows from data.getList() along with the shared list and
                // current page, and updates the list, the refresh layout and the state view.
                MultiStateUtils.showPage(stateView, refreshLayout, mAdapter, mList, mPage, data.getList());
            }

            @Override
            protected void onFail(int code, String msg) {
                // Both finish calls are made because the failed request may have come from either
                // a pull-to-refresh or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toError1(stateView);
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this fragment into event bus registration, so onEvent receives
        // posted strings.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Any string other than "wallet" is ignored.
        if (event.equals("wallet")) {
            mPage = 1;
            httpData();
        }
    }
}
