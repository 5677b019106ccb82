/*
 * Lists the members of the user's team, found by the stored uid, and lets a captain change them.
 * Adding a member, kicking one out and paying one all go through httpAction, which shows a loading
 * dialog, toasts the reply and reloads the list on success. Adding and kicking send the stored uid
 * to ApiJavaService, while a payment sends only the member id and amount to ApiService.
 */
package com.example.paidandemo.activity;

import android.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.TeamMemberListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.TeamMemberBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.StringUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.ExitRoomDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工程队管理: only a captain (extra "status" 1) adds, kicks out and pays members.
 */
public class EngineeringTeamManagementActivity extends BaseActivity {
    private List<TeamMemberBean.ListBean> mList = new ArrayList<>();
    private TeamMemberListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_engineering_team_management;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("工程队管理");
        // A missing "status" extra defaults to 0, so the screen then opens in read-only mode.
        boolean captain = getIntent().getIntExtra("status", 0) == 1;
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new TeamMemberListAdapter(R.layout.item_team_member_list, mList);
        recyclerView.setAdapter(mAdapter);
        // Non-captains never see the add row; row actions are blocked separately below.
        findViewById(R.id.ll_add).setVisibility(captain ? View.VISIBLE : View.GONE);
        EditText mobileEt = findViewById(R.id.mobile_et);
        findViewById(R.id.add_tv).setOnClickListener(v -> {
            String mobile = mobileEt.getText().toString().trim();
            // Empty input is rejected before the format check, so each case gets its own message.
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.showToast(mContext, getResources().getString(R.string.please_input_phoneNum));
                return;
            }
            if (!StringUtils.isPhoneNumberValid(mobile)) {
                ToastUtils.showToast(mContext, getResources().getString(R.string.phoneNum_error));
                return;
            }
            Map<String, String> map = member();
            map.put("mobile", mobile);
            // The field is cleared before the request goes out, so after a failure the number has
            // to be typed again.
            mobileEt.setText("");
            httpAction(createAdd(ApiJavaService.class).addTeamMember(map));
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!captain) {
                ToastUtils.showToast(mContext, "只有队长可以管理队员");
                return;
            }
            // The id is read from the adapter at click time, so it matches the row even after a
            // reload.
            String id = mAdapter.getItem(position).getId() + "";
            if (view.getId() == R.id.kick_out_tv) {
                // Kicking out asks for confirmation first, and cancelling just closes the dialog.
                ExitRoomDialog dialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, "确定踢出该队员吗?");
                dialog.mDenyBT.setOnClickListener(v -> dialog.dismiss());
                dialog.mConfirmBT.setOnClickListener(v -> {
                    dialog.dismiss();
                    Map<String, String> map = member();
                    map.put("id", id);
                    httpAction(createAdd(ApiJavaService.class).kickOutTeamMember(map));
                });
                dialog.show();
            } else {
                EditText moneyEt = new EditText(mContext);
                // The input is numeric with a decimal point, such as "12.5". The text is sent
                // unchecked, so an empty box sends an empty amount.
                moneyEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                new AlertDialog.Builder(mContext).setTitle("转账金额").setView(moneyEt)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (d, which) -> {
                            // Unlike the other actions, this map has no uid, only the member id
                            // and the amount.
                            Map<String, String> map = new HashMap<>();
                            map.put("id", id);
                            map.put("money", moneyEt.getText().toString().trim());
                            httpAction(create(ApiService.class).transferMember(map));
                        }).show();
            }
        });
        httpData();
    }

    /**
     * Builds the base map for the ApiJavaService calls; the cast assumes uid was stored as a
     * String.
     */
    private Map<String, String> member() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", (String) SPUtils.get(mContext, "uid", ""));
        return map;
    }

    private void httpData() {
        addSubscribe(createAdd(ApiJavaService.class).getTeamMemBer(member()), new BaseObserver<TeamMemberBean>(this) {
            @Override
            protected void onSuccess(TeamMemberBean data, String msg) {
                // Replaces the whole list, so reloads after an action show the server's current
                // members.
                mList.clear();
                mList.addAll(data.getList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    /**
     * Sends a member action, toasts the reply and reloads the members.
     */
    private void httpAction(Observable<?> observable) {
        ProgressDialogUtils.createLoadingDialog(mContext);
        addSubscribe(observable, new BaseObserver<Object>(this) {
            @Override
            protected void onSuccess(Object data, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
                // Only a successful action reloads; after a failure the list is left as it was.
                httpData();
            }

            @Override
            protected void onFail(int code, String msg) {
                ProgressDialogUtils.cancelLoadingDialog();
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
