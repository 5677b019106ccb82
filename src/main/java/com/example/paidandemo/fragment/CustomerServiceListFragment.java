/*
 * Shows a vertical list of two placeholder rows with gray dividers; no network data is involved.
 * initView seeds mList with two empty strings and hands it to the adapter. httpData only stops the
 * refresh indicators, turns off load-more and shows the content state, and the refresh, load-more
 * and retry handlers all call it. mPage counts in offsets: it resets to 0 and steps by
 * Constants.PageSize, unlike the page numbers used by the other list fragments.
 */
package com.example.paidandemo.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.CustomerServiceListAdapter;
import com.example.paidandemo.base.BaseFragment;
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

public class CustomerServiceListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    private CustomerServiceListAdapter mAdapter;
    private List<String> mList = new ArrayList<>();
    /**
     * 0-based offset; for example 0, then PageSize, then twice PageSize after two load-more
     * gestures.
     */
    private int mPage = 0;
    /**
     * Category from the "type" argument; it stays null when the fragment has no arguments.
     */
    private String type;
    public static CustomerServiceListFragment newInstance(String string) {
        CustomerServiceListFragment fragment = new CustomerServiceListFragment();
        Bundle args = new Bundle();
        args.putString("type", string);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(View view) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // The two empty strings give the adapter two rows to draw; nothing else fills mList.
        mList.add("");
        mList.add("");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtils.dp2px(mContext, 1.0F), 0, 0, getResources().getColor(R.color.gray4)));
        // Rows use the layout_home_company_list layout, built over the two-row mList.
        mAdapter = new CustomerServiceListAdapter(R.layout.layout_home_company_list, mList);
        recyclerView.setAdapter(mAdapter);
    }
    @Override
    protected void initData() {
        // No loading state is shown first, because httpData switches straight to content.
        httpData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                httpData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with a PageSize of 10: an offset of 0 becomes 10, then 20.
                mPage = mPage + Constants.PageSize;
                httpData();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });

        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            // Retry resets the offset to 0 and shows loading briefly, then httpData switches back
            // to content.
            mPage = 0;
            httpData();
        });
    }

    /**
     * No endpoint serves this list: the rows stay as they are and the list is shown.
     */
    private void httpData() {
        refreshLayout.finishRefresh();
        // Load-more is marked as having no more data on every call, including the first, so the
        // load-more gesture ends at once.
        refreshLayout.finishLoadMoreWithNoMoreData();
        MultiStateUtils.toContent(stateView);
    }

    @Override
    protected int getLayoutResId() {
        // Reuses ChargeRecordFragment's layout, which supplies the three ids bound below.
        return R.layout.fragment_charge_record;
    }
}
