/*
 * Lists orders tied to the signed-in user, with pull-to-refresh, a call button on each row that
 * opens the phone dialer, and long-press deletion behind a confirm dialog. initView builds the
 * list and dialog, reads the stored uid and starts httpData. Refresh and the empty/error retry
 * reload through the same method, while httpDelete edits orderList in place. The request carries
 * the user id and cityName but no page. mPage is only ever set to 1, so each successful non-empty
 * load replaces orderList.
 */
package com.example.paidandemo.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.MyHomeOrderListAapter;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.ExitRoomDialog;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoadworkListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.my_bianmin_head)
    View my_bianmin_head;

    /**
     * Reset to 1 by refresh and retry; httpData checks it to choose between replacing and
     * appending but never sends it.
     */
    private int mPage = 1;
    private String userId;
    private String type;
    /**
     * Backing list shared with homeOrderListAapter; positions from adapter callbacks index
     * directly into it.
     */
    private List<MyOrderListBean.ListBean> orderList = new ArrayList<>();
    private MyHomeOrderListAapter homeOrderListAapter;
    /**
     * Sent as cityName; it starts empty and nothing in this class assigns it.
     */
    private String city = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    private ExitRoomDialog mExitRoomDialog;
    /**
     * Holds the number most recently passed to callPhone from a row.
     */
    private String phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bianmin;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        type = getArguments().getString("type");
        my_bianmin_head.setVisibility(View.GONE);
        homeOrderListAapter = new MyHomeOrderListAapter(R.layout.layout_home_company_list, orderList, "0");
        // Draws 8dp gaps in gray1 between rows.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL,
                DensityUtils.dp2px(mContext, 8), 0, 0, mContext.getResources().getColor(R.color.gray1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(homeOrderListAapter);
        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, "确定删除此信息吗?");
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        mExitRoomDialog.mDenyBT.setOnClickListener(v -> {
            mExitRoomDialog.dismiss();
        });
        // Reads the stored uid, with an empty string as the default when none is saved.
        if (!SPUtils.get(mContext, "uid", "").equals(null)) {
            userId = (String) SPUtils.get(mContext, "uid", "");
        }
        MultiStateUtils.toLoading(stateView);
        httpData();
        // Pull-to-refresh reloads with mPage at 1; the httpData callbacks and its no-user branch
        // call finishRefresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                httpData();
            }
        });
        // Child-view clicks are filtered by id, so only the llc_call_phone view dials, using the
        // contact number of that row.
        homeOrderListAapter.setOnItemChildClickListener((baseQuickAdapter, view1, i) -> {
            if (view1.getId() == R.id.llc_call_phone) {
                phone = orderList.get(i).getContact_mobile() + "";
                callPhone(phone);

            }
        });
        // Each long press replaces the confirm listener with one that captures this press's
        // position, so confirming deletes the row that was long-pressed last. Returning true
        // consumes the press.
        homeOrderListAapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mExitRoomDialog.show();
                mExitRoomDialog.mConfirmBT.setOnClickListener(v -> {
                    int id = homeOrderListAapter.getItem(i).getId();
                    httpDelete(id, i);
                    mExitRoomDialog.dismiss();
                });
                return true;
            }
        });

        // Tapping a row does nothing; only child clicks and long presses react.
        homeOrderListAapter.setOnItemClickListener((baseQuickAdapter, view12, i) -> {
        });
        // Tapping the empty or error view shows loading and reloads from page 1.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
    }

    /**
     * Deletes an order on the server by id, then removes it locally at position without reloading,
     * so position must still index the same row when the reply arrives. Example: removing the only
     * row switches to the empty view through toEmpty1. A failure closes the progress dialog and
     * shows the server's message as a toast.
     */
    private void httpDelete(int id, int position) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).deleteOrder(map), new BaseObserver<Object>(mContext) {
            @Override
            protected void onFail(int code, String error) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, error);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                orderList.remove(position);
                homeOrderListAapter.notifyDataSetChanged();
                if (orderList.size() == 0) {
                    MultiStateUtils.toEmpty1(stateView);
                }
            }

        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in from a tel: URI. The user still
     * places the call, so no call permission is needed.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);

    }


    /**
     * Fetches the user's orders; no page is sent, and with an empty userId no request is made and
     * the empty view shows.
     */
    private void httpData() {
        Map<String, String> map = new HashMap<>();
        if (!userId.isEmpty()) {
            map.put("id", userId);
            map.put("cityName", city);
            mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).finaOrderByFromId(map),
                    new BaseObserver<MyOrderListBean>(mContext) {
                        // A failure ends both spinners and shows the empty view rather than an
                        // error view.
                        @Override
                        protected void onFail(int code, String error) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            MultiStateUtils.toEmpty(stateView);
                        }

                        @Override
                        protected void onSuccess(MyOrderListBean data, String msg) {
                            refreshLayout.finishRefresh();
                            // A null payload is treated as an empty result rather than as a
                            // failure.
                            if (data == null) {
                                MultiStateUtils.toEmpty(stateView);
                                return;
                            }
                            if (data.getList().size() > 0) {
                                MultiStateUtils.toContent(stateView);
                                if (mPage == 1) {
                                    orderList.clear();
                                    orderList.addAll(data.getList());
                                    homeOrderListAapter.notifyDataSetChanged();

                                } else {
                                    refreshLayout.finishLoadMore();
                                    homeOrderListAapter.addData(orderList);
                                }
                            } else {
                                // An empty result shows the empty view only on page 1; on later
                                // pages the loaded rows stay and the footer reports no more data.
                                if (mPage == 1) {
                                    MultiStateUtils.toEmpty1(stateView);
                                }
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    });
        } else {
            // finishRefresh is needed here as well, because a pull-to-refresh would otherwise keep
            // spinning with no callback to end it.
            refreshLayout.finishRefresh();
            MultiStateUtils.toEmpty1(stateView);
        }


    }

    /**
     * Stores type in the arguments Bundle that initView reads back; building the fragment without
     * this leaves getArguments() null.
     */
    public static RoadworkListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        RoadworkListFragment fragment = new RoadworkListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
