/*
 * Shows a paged list of transfer records with pull-to-refresh, load-more, and a reload when an
 * EventBus "wallet" message arrives. initView only builds the list; initData shows loading, makes
 * the first request and attaches the listeners. Every load goes through httpData, which hands the
 * reply to MultiStateUtils.showPage together with mList, mAdapter and mPage. Refresh, retry and
 * the event reset mPage to 1, while load-more increments it. Example: after the first page, two
 * load-more swipes request pages 2 and 3.
 */
package com.example.paidandemo.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.TransferRecordAapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.TansferRecordBean;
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

public class TransferRecordFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TransferRecordAapter mAdapter;
    private List<TansferRecordBean.ListBean> mList = new ArrayList<>();
    private int mPage = 1;
    @BindView(R.id.stateView)
    MultiStateView stateView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_charge_record;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Draws a 1dp gray4 divider between rows.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL,
                DensityUtils.dp2px(mContext, 1), 0, 0, getResources().getColor(R.color.gray4)));
        mAdapter = new TransferRecordAapter(R.layout.item_balance_record, mList, "1");
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        MultiStateUtils.toLoading(stateView);
        httpData();
        // Pull-to-refresh resets mPage to 1 before reloading.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                httpData();

            }
        });
        // Load-more advances mPage before requesting it, so the request asks for the next page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPage++;
                httpData();
            }
        });
        // Tapping the empty or error view shows loading and reloads from page 1.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
    }

    /**
     * Loads page mPage; page 1 replaces the rows, later pages append.
     */
    private void httpData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", mPage + "");
        mContext.addSubscribe(mContext.create(ApiService.class).transferRecord(map), new BaseObserver<TansferRecordBean>(mContext) {
            @Override
            protected void onSuccess(TansferRecordBean data, String msg) {
                // Finishing the spinners and switching the state view are left to showPage here,
                // while onFail does both itself.
                MultiStateUtils.showPage(stateView, refreshLayout, mAdapter, mList, mPage, data.getList());
            }

            @Override
            protected void onFail(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failure shows the error view; tapping it runs the retry set in initData.
                MultiStateUtils.toError1(stateView);
            }
        });
    }

    /**
     * Returns true so this fragment opts in to EventBus registration, which onEvent needs in order
     * to receive posts.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Receives every String posted on EventBus, delivered on the main thread. Only "wallet" resets
     * to page 1 and reloads; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("wallet")) {
            mPage = 1;
            httpData();
        }
    }
}
