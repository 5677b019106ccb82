/*
 * Shows one page of team orders for a single status code and lets the user act on each order.
 * newInstance stores the code as the "type" argument. initView reads it and sets up the list,
 * adapter and refusal dialog, and initData wires item clicks, pull-to-refresh, load-more and
 * retry. Lists come from myTeamOrderList with a page number held in mPage: refresh, retry and
 * events reset it to 1, and load-more increments it. Accepting or refusing an order posts "sk"
 * through EventBus on success, and each registered instance then reloads page 1.
 */
package com.example.paidandemo.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.FuKuanApplyActivity;
import com.example.paidandemo.activity.OrderDetailsActivity;
import com.example.paidandemo.adapter.MyTeamOrderListAdapter;
import com.example.paidandemo.base.BaseLazyFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.httpconfig.BaseJson;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.ExitRoomDialog;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe :  我的订单
 */
public class  MyTeamOrderFragment extends BaseLazyFragment {

    private MyTeamOrderListAdapter orderListAdapter;
    @BindView(R.id.rl_goods)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    /**
     * Status code from the arguments; it is sent as the list's "status" filter and decides what
     * the two row buttons do.
     */
    private String type;
    /**
     * Rows handed to the adapter's constructor and read by position in the click handlers, so it
     * must match what the adapter shows.
     */
    private List<MyOrderListBean.ListBean> mList = new ArrayList<>();
    /**
     * Page number for the next myTeamOrderList request, starting at 1.
     */
    private int mPage = 1;
    /**
     * Confirmation dialog created once in initView and reused for every refusal.
     */
    private ExitRoomDialog mExitRoomDialog;

    public static MyTeamOrderFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        // The status code travels in the arguments Bundle, which Android restores when it
        // recreates the fragment.
        bundle.putString("type", type);
        MyTeamOrderFragment fragment = new MyTeamOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true; onEvent below receives posts only while this fragment is registered with
        // EventBus.
        return true;
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        // Read here rather than in initData because the adapter created below already needs it.
        if (arguments != null) {
            type = arguments.getString("type");
        }

        RecyclerSpacingItemDecoration decoration = new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL,
                DensityUtils.dp2px(mContext, 8),
                0, 0,
                getResources().getColor(R.color.gray1));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Gets mList and the status code; the click handlers below index mList and the adapter by
        // the same row position.
        orderListAdapter = new MyTeamOrderListAdapter(R.layout.rl_item_my_order_list, mList, type);
        recyclerView.setAdapter(orderListAdapter);

        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, "确定拒绝该订单吗?");
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        // Cancel only closes the dialog; the confirm listener is set per click in initListaner
        // because it needs the tapped row.
        mExitRoomDialog.mDenyBT.setOnClickListener(v -> mExitRoomDialog.dismiss());
    }

    @Override
    protected void initData() {
        initListaner();
    }


    private void initListaner() {

        // Handles the two buttons inside a row; what each does depends on this page's status code,
        // and codes not tested below do nothing.
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {

                case R.id.btn_one:
                    //接单
                    if (type.equals("0")) {
                        // Status "0": accept the order by its id.
                        httpAgree(orderListAdapter.getItem(position).getId(), position);
                    }

                    // Status "20": open FuKuanApplyActivity with the order id and its settle type,
                    // both turned into strings by appending "".
                    if (type.equals("20")) {

                        startActivity(new Intent(mContext, FuKuanApplyActivity.class)
                                .putExtra("id", mList.get(position).getId() + "")
                                .putExtra("settle", mList.get(position).getSettle_type() + ""));

                    }


                    break;
                case R.id.btn_two:
                    //拒绝
                    mExitRoomDialog.show();
                    // The confirm listener is replaced on each tap so it captures this row's
                    // position; otherwise it would act on a row tapped earlier. Only status "0"
                    // sends a refusal, and on other pages confirm just closes the dialog.
                    mExitRoomDialog.mConfirmBT.setOnClickListener(v1 -> {

                        if (type.equals("0")) {
                            httpCancelOrder(orderListAdapter.getItem(position).getId(), position);
                        }
                        mExitRoomDialog.dismiss();
                    });

                    break;

            }
        });


        // A tap on the row itself opens OrderDetailsActivity with the order id and this page's
        // status code.
        orderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", orderListAdapter.getItem(position).getId() + "");
            bundle.putString("type", type);
            mContext.startActivity(OrderDetailsActivity.class, bundle);
        });

        // Pull-to-refresh starts again from page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
        });
        // Load-more raises the page number before fetching.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });

        // Tapping the empty or error view retries through loadData, which also shows the loading
        // state.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            loadData();
        });

    }

    /**
     * Builds a full-screen dialog for entering an amount and a remark, with a live preview of the
     * settle-type percentage of that amount.
     */
    private void showFksqdDialog(int position) {

        View view1 = getLayoutInflater().inflate(R.layout.layout_fksqd_dialog, null);
        TextView cancelBtn = view1.findViewById(R.id.cancel_btn);
        TextView sureBtn = view1.findViewById(R.id.sure_btn);
        EditText numEt = view1.findViewById(R.id.num_et);
        TextView bl_tv = view1.findViewById(R.id.bl_tv);
        TextView numTv = view1.findViewById(R.id.num_tv);
        EditText remarkEt = view1.findViewById(R.id.remark_et);
        // The settle type is shown as a percentage; a value of 30 appears as "30%".
        bl_tv.setText(mList.get(position).getSettle_type() + "%");

        Dialog applyDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        applyDialog.setContentView(view1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));


        numEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the preview on each edit as amount times settle type over 100, to two
                // decimals; for example 200 with settle type 30 gives "60.00". An empty field
                // clears the preview.
                if (s.toString().length() > 0) {
                    double v = Double.parseDouble(s.toString());
                    double per = mList.get(position).getSettle_type();
                    String result = String.format("%.2f", v * per / 100);
                    numTv.setText(result);
                } else {
                    numTv.setText("");
                }

            }
        });


        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyDialog.dismiss();
                // The dialog closes either way, but httpConfirmComplete is called only when the
                // trimmed amount is not empty.
                if (!TextUtils.isEmpty(numEt.getText().toString().trim())) {
                    httpConfirmComplete(position, numEt.getText().toString(), remarkEt.getText().toString().trim());
                }

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyDialog.dismiss();

            }
        });
        // Sets y to the display height and the width and height to match parent;
        // onWindowAttributesChanged applies them before show.
        android.view.WindowManager.LayoutParams layoutParams = applyDialog.getWindow().getAttributes();
        layoutParams.x = 0;
        layoutParams.y = mContext.getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        applyDialog.onWindowAttributesChanged(layoutParams);
        applyDialog.setCanceledOnTouchOutside(true);
        applyDialog.show();
    }

    private void httpConfirmComplete(int position, String num, String remark) {

        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("id", mList.get(position).getId() + "");
        map.put("total_amount", num);
        map.put("remark", remark);


        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        MultiStateUtils.toEmpty1(stateView);

    }

    private void httpAgree(int id, int position) {

        // The loading dialog opened here is closed by httpAction's observer on both success and
        // failure.
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        httpAction(mContext.create(ApiService.class).teamAgree(map));
    }

    private void httpCancelOrder(int id, int position) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        // Same request shape as httpAgree, carrying only the id, sent to teamRefuse.
        httpAction(mContext.create(ApiService.class).teamRefuse(map));
    }

    /**
     * Sends an order action; on success "sk" makes the team lists reload.
     */
    private void httpAction(Observable<BaseJson<Object>> observable) {
        // Subscribes through the host context's addSubscribe; both callbacks close the caller's
        // loading dialog and toast the server message.
        mContext.addSubscribe(observable, new BaseObserver<Object>(mContext) {
            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                EventBus.getDefault().post("sk");
            }
        });
    }


    @Override
    protected void loadData() {
        // Unlike refresh or events, this path first switches to the loading state; the retry click
        // calls it.
        MultiStateUtils.toLoading(stateView);
        mPage = 1;
        getData();
    }

    private void getData() {

        Map<String, String> map = new HashMap<>();
        map.put("page", "" + mPage);
        // "" + type turns the status code into the filter string; the page comes from mPage as set
        // by the caller.
        map.put("status", "" + type);
        mContext.addSubscribe(mContext.create(ApiService.class).myTeamOrderList(map), new BaseObserver<MyOrderListBean>(mContext) {
            @Override
            protected void onFail(int code, String msg) {
                // Stops both the refresh and load-more animations, since either may have started
                // this request, and shows the empty state.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty1(stateView);
            }

            @Override
            protected void onSuccess(MyOrderListBean data, String msg) {
                // Updating rows and view state on success is left to MultiStateUtils.showRows,
                // which is given the page number, mList, the adapter and the new rows.
                MultiStateUtils.showRows(stateView, refreshLayout, orderListAdapter, mList, mPage, data.getList());
            }
        });
    }


    /**
     * MAIN delivers the event on the UI thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        // "pay_finish" and "sk" reload page 1 without showing the loading state; any other string
        // is ignored.
        if (action.equals("pay_finish") || action.equals("sk")) {
            mPage = 1;
            getData();
        }
    }


}
