package com.example.paidandemo.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.activity.AgainPaidaiActivity;
import com.example.paidandemo.activity.OrderDetailsActivity;
import com.example.paidandemo.activity.TransferActivity;
import com.example.paidandemo.adapter.MyCompanyOrderListAdapter;
import com.example.paidandemo.base.BaseLazyFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.httpconfig.BaseJson;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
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
 * Paged list of company orders filtered by the "type" status code passed to newInstance. Row
 * buttons and dialogs change meaning per status, so every branch below is keyed on that string.
 */
public class MyCompanyOrderFragment extends BaseLazyFragment {

    @BindView(R.id.rl_goods)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private List<MyOrderListBean.ListBean> mList = new ArrayList<>();

    private MyCompanyOrderListAdapter orderListAdapter;
    private String type;

    private String team_id = "";
    private String order_id = "";
    private int pos;

    private int mPage = 1;
    private ExitRoomDialog mExitRoomDialog;
    @BindView(R.id.stateView)
    MultiStateView stateView;

    /**
     * Passing the status through arguments keeps it when the system recreates the fragment. The
     * no-arg constructor stays usable for that reason.
     */
    public static MyCompanyOrderFragment newInstance(String type) {
        MyCompanyOrderFragment fragment = new MyCompanyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        Bundle extras = getArguments();
        if (extras != null) {
            // If arguments are missing, type stays null, and the type.equals calls in the click
            // handlers would throw.
            type = extras.getString("type");
        }
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtils.dp2px(mContext, 8), 0, 0, getResources().getColor(R.color.gray1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter holds mList itself, so rows are read by position from either the list or the
        // adapter.
        orderListAdapter = new MyCompanyOrderListAdapter(R.layout.rl_item_my_order_list, mList, type);
        recyclerView.setAdapter(orderListAdapter);
        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, "确定取消订单吗?");
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        // Only the deny button is wired here; confirm is wired on each show (confirmChexiao).
        mExitRoomDialog.mDenyBT.setOnClickListener(v -> {
            mExitRoomDialog.dismiss();

        });
    }

    @Override
    protected void initData() {
        initListaner();
    }

    private void initListaner() {
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            int viewId = view.getId();
            // btn_one: status "10" reopens the order, "30"/"35" show the payment confirmation,
            // "40" shows scoring. Other statuses do nothing.
            if (viewId == R.id.btn_one) {
                if (type.equals("10")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", orderListAdapter.getItem(position));
                    mContext.startActivity(AgainPaidaiActivity.class, bundle);
                }
                if (type.equals("30") || type.equals("35")) {
                    showFksqdDialog(position);
                }
                if (type.equals("40")) {
                    showPfDialog(position);
                }
            } else if (viewId == R.id.btn_two) {
                // Under status "0", withdrawing is offered only when the stored "type" preference
                // is "1". Under "10" it is always offered.
                if (type.equals("0") && SPUtils.get(mContext, "type", "").equals("1")) {
                    confirmChexiao(position);
                }
                if (type.equals("10")) {
                    confirmChexiao(position);
                }

                if (type.equals("30")) {
                    httpRefuse(position);
                }
            }
        });

        orderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + orderListAdapter.getItem(position).getId());
            bundle.putString("type", type);
            mContext.startActivity(OrderDetailsActivity.class, bundle);
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts from page 1. Load-more increments first, so the first load-more
            // asks for page 2.
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPage++;
            getData();
        });
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            loadData();
        });
    }

    private void showFksqdDialog(int position) {
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.layout_fktip_dialog, null);
        TextView cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        TextView sureBtn = dialogView.findViewById(R.id.sure_btn);
        TextView totalMoneyTv = dialogView.findViewById(R.id.total_money_tv);
        TextView blTitleTv = dialogView.findViewById(R.id.bl_title_tv);
        TextView blTv = dialogView.findViewById(R.id.bl_tv);
        TextView startMoneyTv = dialogView.findViewById(R.id.start_money_tv);
        TextView skTitleTv = dialogView.findViewById(R.id.sk_title_tv);
        TextView endMoneyTv = dialogView.findViewById(R.id.end_money_tv);
        TextView remarkTv = dialogView.findViewById(R.id.remark_tv);
        // Reads mList directly, so position must still be valid for the list when the dialog
        // opens.
        totalMoneyTv.setText(mList.get(position).getTotal_amount());
        startMoneyTv.setText(mList.get(position).getStart_amount());
        endMoneyTv.setText(mList.get(position).getEnd_amount());
        remarkTv.setText(mList.get(position).getRemark());

        // Status "30" shows the first-payment share as stored. Otherwise the share shown is the
        // remainder, e.g. settle_type 30 gives "70%".
        if (type.equals("30")) {
            blTitleTv.setText("首款比例:");
            skTitleTv.setText("应付首款:");
            blTv.setText(mList.get(position).getSettle_type() + "%");
        } else {
            blTitleTv.setText("尾款比例:");
            skTitleTv.setText("已付首款:");
            // Numeric subtraction runs before string concatenation, so this yields "70%" rather
            // than "10030%".
            blTv.setText(100 - mList.get(position).getSettle_type() + "%");
        }

        Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The id is read again when the button is tapped, not when the dialog opens. A
                // list refresh in between could change which order it points at.
                httpTransfer(orderListAdapter.getItem(position).getId(), position);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0; // 新位置X坐标
        // Setting y to the display height pushes the window toward the bottom edge; the dialog
        // style decides the final placement.
        lp.y = mContext.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //评分dialog
    private void showPfDialog(int position) {
        @SuppressLint("InflateParams") View dialogView = getLayoutInflater().inflate(R.layout.layout_pf_dialog, null);
        TextView cancelBtn = dialogView.findViewById(R.id.cancel_btn);
        TextView sureBtn = dialogView.findViewById(R.id.sure_btn);
        EditText numEt = dialogView.findViewById(R.id.num_et);
        Dialog dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Blank or whitespace-only input is dropped silently. The untrimmed text is what
                // gets sent.
                if (!TextUtils.isEmpty(numEt.getText().toString().trim())) {
                    httpPingfen(position, numEt.getText().toString());
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = mContext.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    //评分
    private void httpPingfen(int position, String score) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> args = new HashMap<>();
        args.put("id", "" + mList.get(position).getId());
        args.put("score", score);
        httpAction(mContext.create(ApiService.class).order_score(args), "pingfen");
    }

    //拒绝
    private void httpRefuse(int position) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> args = new HashMap<>();
        args.put("id", "" + mList.get(position).getId());
        httpAction(mContext.create(ApiService.class).order_refuseTransferStart(args), "jujue");
    }

    //取消代拍
    private void chexiaoOrder(int position) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        Map<String, String> args = new HashMap<>();
        args.put("id", "" + mList.get(position).getId());
        httpAction(mContext.create(ApiService.class).cancelmyOrder(args), "chexiao");
    }

    private void confirmChexiao(int position) {
        mExitRoomDialog.show();
        mExitRoomDialog.mConfirmBT.setOnClickListener(v -> {
            mExitRoomDialog.dismiss();
            chexiaoOrder(position);
        });
    }

    /**
     * Sends an order action; on success the lists reload on the posted event.
     */
    private void httpAction(Observable<BaseJson<Object>> observable, String event) {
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
                EventBus.getDefault().post(event);
            }
        });
    }

    //转单操作
    private void httpTransfer(int id, int position) {
        // Transfer is handed off to TransferActivity. The "company" tag marks that it came from
        // this list.
        Bundle bundle = new Bundle();
        bundle.putString("id", "" + id);
        bundle.putString("tag", "company");
        bundle.putString("type", type);
        mContext.startActivity(TransferActivity.class, bundle);
    }


    @Override
    protected void loadData() {
        // Shows the loading state and resets to page 1 before fetching. This is also the retry
        // action for the empty and error views.
        MultiStateUtils.toLoading(stateView);
        mPage = 1;
        getData();
    }

    private void getData() {
        Map<String, String> args = new HashMap<>();
        // Page and status are sent as strings. The status value is the same type code this
        // fragment was created with.
        args.put("page", "" + mPage);
        args.put("status", "" + type);
        mContext.addSubscribe(mContext.create(ApiService.class).myOrderList(args), new BaseObserver<MyOrderListBean>(mContext) {
            @Override
            protected void onFail(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty1(stateView);
            }

            @Override
            protected void onSuccess(MyOrderListBean data, String msg) {
                MultiStateUtils.showRows(stateView, refreshLayout, orderListAdapter, mList, mPage, data.getList());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it touches views. Any of the listed events means an order
     * changed, so the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {

        // The literal is compared against event, so a null event would throw here.
        if (event.equals("pay_finish") || event.equals("transfer") || event.equals("again") || event.equals("chexiao") || event.equals("jujue")
                || event.equals("pingfen")
        ) {
            mPage = 1;
            getData();
        }
    }
}
