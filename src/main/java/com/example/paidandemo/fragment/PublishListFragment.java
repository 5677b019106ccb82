/*
 * Shows the signed-in user's own posted entries as a vertical list with pull-to-refresh. Tapping
 * an entry opens a detail screen, and a long press deletes it after a confirm dialog. initView
 * wires the views, reads the stored uid and starts the first httpData load. Refresh, the
 * empty/error retry and deletes all work on the same mList that the adapter renders. mPage is only
 * ever set to 1 in this class, so each load asks for page 1 and replaces the list. Requests go
 * through mContext's subscription helpers and report back on BaseObserver's onSuccess or onFail.
 */
package com.example.paidandemo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.BianMinDetailsActivity;
import com.example.paidandemo.adapter.MyBianMinListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.BianMinListBean;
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

public class PublishListFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.my_bianmin_head)
    View my_bianmin_head;

    /**
     * Page number sent with each request; refresh and retry reset it to 1, and nothing here raises
     * it.
     */
    private int mPage = 1;
    BaseActivity context;
    private String userId;
    private String type;
    /**
     * Backing list shared with minListAdapter by reference: httpData fills it and httpDelete
     * removes from it before the adapter is notified, so positions from adapter callbacks index
     * straight into it.
     */
    private List<BianMinListBean.ListBean> mList = new ArrayList<>();
    private MyBianMinListAdapter minListAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;

    private ExitRoomDialog mExitRoomDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bianmin;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Needs the Bundle set by newInstance; type is stored, but no request in this class reads
        // it.
        type = getArguments().getString("type");
        my_bianmin_head.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL, false));
        // Draws 8dp of gray4 spacing between rows.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL,
                DensityUtils.dp2px(mContext,8), 0, 0, getResources().getColor(R.color.gray4)));
        minListAdapter = new MyBianMinListAdapter(R.layout.item_bianmin_list,mList,0);
        recyclerView.setAdapter(minListAdapter);
        // A single dialog instance serves every delete; its deny button only closes it.
        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, "确定删除此信息吗?");
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        mExitRoomDialog.mDenyBT.setOnClickListener(v -> {
            mExitRoomDialog.dismiss();
        });
        // Reads the stored uid, with an empty string as the default when none is saved.
        if (!SPUtils.get(mContext, "uid", "").equals(null)) {
            userId = (String) SPUtils.get(mContext, "uid", "");
        }
        // Shows the loading state before the first request, so it stays visible until onSuccess or
        // onFail switches it.
        MultiStateUtils.toLoading(stateView);
        httpData();
        // Pull-to-refresh restarts at page 1; the httpData callbacks call finishRefresh to stop
        // the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                httpData();
            }
        });


        // Tapping a row opens BianMinDetailsActivity with that entry's id under the extra key
        // "id".
        minListAdapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            startActivity(new Intent(mContext, BianMinDetailsActivity.class)
                    .putExtra("id", mList.get(i).getId())
            );
        });
        // Each long press replaces the confirm button's listener with one that captures this
        // press's position, so confirming deletes the row that was long-pressed last. Returning
        // true consumes the long press.
        minListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mExitRoomDialog.show();
                mExitRoomDialog.mConfirmBT.setOnClickListener(v -> {
                    int id = minListAdapter.getItem(i).getId();
                    httpDelete(id, i);
                    mExitRoomDialog.dismiss();
                });
                return true;
            }
        });
        // Tapping the empty or error view shows loading again and reloads from page 1.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
    }

    /**
     * Deletes one entry on the server by id, then removes it locally at position instead of
     * reloading, so position must still match mList when the reply arrives. A progress dialog
     * covers the call and is closed on both outcomes, and a failure shows the server's message as
     * a toast. Example: deleting position 2 of 3 rows leaves 2 rows; deleting the only row
     * switches to the empty view through toEmpty1.
     */
    private void httpDelete(int id, int position) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).deleteInfo(map), new BaseObserver<Object>(mContext) {
            @Override
            protected void onFail(int code, String error) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, error);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                mList.remove(position);
                minListAdapter.notifyDataSetChanged();
                if (mList.size() == 0) {
                    MultiStateUtils.toEmpty1(stateView);
                }
            }

        });
    }


    /**
     * Requests the user's entries for mPage by user id; with an empty userId nothing is sent and
     * the state view keeps whatever it showed. A failure shows the empty view, not an error view,
     * and ends both spinners.
     */
    private void httpData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", mPage + "");
        if (!userId.isEmpty()) {
            map.put("id", userId);
            mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findInfoByUserId(map),
                    new BaseObserver<BianMinListBean>(mContext) {
                        @Override
                        protected void onFail(int code, String error) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            MultiStateUtils.toEmpty(stateView);
                        }

                        @Override
                        protected void onSuccess(BianMinListBean data, String msg) {
                            refreshLayout.finishRefresh();
                            // A null payload is treated as an empty result rather than as a
                            // failure.
                            if (data == null) {
                                MultiStateUtils.toEmpty(stateView);
                                return;
                            }
                            // A non-empty page 1 clears and refills mList. An empty result shows
                            // the empty view and tells the footer there is no more data.
                            if (data.getList().size() > 0) {
                                MultiStateUtils.toContent(stateView);
                                if (mPage == 1) {
                                    mList.clear();
                                    mList.addAll(data.getList());
                                    minListAdapter.notifyDataSetChanged();

                                } else {
                                    refreshLayout.finishLoadMore();
                                    minListAdapter.addData(mList);
                                }
                            } else {
                                MultiStateUtils.toEmpty(stateView);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    });
        }


    }

    private void httpData1() {
        Map<String, String> map = new HashMap<>();
        map.put("page", mPage + "");


    }

    /**
     * Stores type in the arguments Bundle that initView reads back; building the fragment without
     * this leaves getArguments() null.
     */
    public static PublishListFragment newInstance(String type) {
        Bundle args = new Bundle();
         args.putString("type", type);
        PublishListFragment fragment = new PublishListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
