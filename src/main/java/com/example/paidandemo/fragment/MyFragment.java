/*
 * Shows the signed-in user's profile tab. A stored "uid" in SPUtils decides whether the header
 * shows the login prompt or the name and role. httpData fetches the profile by that uid, caches
 * several of its values in SPUtils and keeps the bean for the menu rows. onResume, becoming
 * visible and pull-to-refresh each start that fetch. For guests, onViewClicked offers an identity
 * choice, setShenFen posts it, and the openProfile flag makes the next successful fetch reopen the
 * profile row.
 */
package com.example.paidandemo.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.R;
import com.example.paidandemo.activity.AboutMyActivity;
import com.example.paidandemo.activity.CompanyDataActivity;
import com.example.paidandemo.activity.ConstructionTeamDataActivity;
import com.example.paidandemo.activity.CustomerServiceActivity;
import com.example.paidandemo.activity.EngineeringTeamManagementActivity;
import com.example.paidandemo.activity.HelpActivity;
import com.example.paidandemo.activity.MyInsuranceActivity;
import com.example.paidandemo.activity.MyWalletActivity;
import com.example.paidandemo.activity.PublishActivity;
import com.example.paidandemo.activity.SettingActivity;
import com.example.paidandemo.activity.login.OneKeyLoginActivity;
import com.example.paidandemo.base.BaseFragment;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.PersonDataBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.SPUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.ExitRoomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {


    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.nickName_tv)
    TextView nickNameTv;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.role_tv)
    TextView roleTv;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.ll_my_balance)
    LinearLayout llMyBalance;
    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;
    @BindView(R.id.ll_my_bianmin)
    LinearLayout llMyBianmin;
    @BindView(R.id.ll_my_baoxian)
    LinearLayout llMyBaoXian;
    @BindView(R.id.ll_engineering_team_management)
    LinearLayout llEngineeringTeamManagement;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.vline)
    View vline;
    @BindView(R.id.vline1)
    View vline1;
    @BindView(R.id.duizhang_tv)
    TextView duizhangTv;

    /**
     * Dialog rows for the identity choice; the chosen row index becomes type index + 1 in
     * setShenFen.
     */
    private String[] items = new String[]{"公司", "施工队"};
    /**
     * In-memory copy of the stored "type" string, loaded in onResume and overwritten by
     * setShenFen; the personal row branches on it.
     */
    private String type;
    /**
     * Last non-null profile from httpData; the personal row does nothing until the first fetch has
     * succeeded.
     */
    private PersonDataBean personDataBean;
    /**
     * Confirmation dialog built in initView; only its deny button gets a listener here, and that
     * listener just dismisses it.
     */
    private ExitRoomDialog mExitRoomDialog;
    /**
     * Row picked in the identity dialog, read by setShenFen once the positive button is pressed.
     */
    private int position;
    /**
     * 1 when the last fetched team had status 1, otherwise 0; it is only updated for type 2 and is
     * passed to the management screen as the "status" extra.
     */
    private int status;
    /**
     * One-shot flag raised by a successful identity update and cleared by the next successful
     * fetch, which then reopens the personal row.
     */
    private boolean openProfile;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my;
    }

    /**
     * An empty uid means nobody is signed in, so the header shows the login prompt; the reverse
     * switch happens only in httpData's success callback.
     */
    @Override
    protected void initView(View view) {
        if (SPUtils.get(mContext,"uid","").equals("")){
            tvLogin.setVisibility(View.VISIBLE);
            roleTv.setVisibility(View.GONE);
            nickNameTv.setVisibility(View.GONE);
        }
        // Built once per view so the same dialog instance is reused; its deny button only
        // dismisses it.
        mExitRoomDialog = new ExitRoomDialog(mContext, R.style.ShareDialogStyle, "确定申请注销吗?");
        mExitRoomDialog.setCanceledOnTouchOutside(true);
        mExitRoomDialog.mDenyBT.setOnClickListener(v -> {
            mExitRoomDialog.dismiss();
        });
        initData();
        initListener();
    }

    private void initListener() {
        // finishRefresh is given Constants.TIME, so the spinner ends on that delay rather than
        // when the request returns.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(Constants.TIME);
            httpData();
        });
    }


    /**
     * Returns without a request when no uid is stored. The request body holds only "id" set to the
     * stored uid. On failure the server message is shown as a toast, and the views and cached
     * values stay as they were.
     */
    private void httpData() {
        if (SPUtils.get(mContext,"uid","").equals("")){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", (String) SPUtils.get(mContext,"uid",""));
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).findMyUserByUserId(map), new BaseObserver<PersonDataBean>(mContext) {
            @Override
            protected void onFail(int code, String message) {
                ToastUtils.show(mContext, message);
            }

            @Override
            protected void onSuccess(PersonDataBean bean, String msg) {
                // A null bean is ignored, which leaves the header in whatever state it already
                // had.
                if (bean != null) {
                    roleTv.setVisibility(View.VISIBLE);
                    nickNameTv.setVisibility(View.VISIBLE);
                    tvLogin.setVisibility(View.GONE);
                    SPUtils.put(mContext, "headUrl", bean.getAvatar());
                    // With no name, the stored nickName becomes an empty string and the label
                    // falls back to the mobile number.
                    if (bean.getName() == null) {
                        SPUtils.put(mContext, "nickName", "");
                        nickNameTv.setText(bean.getMobile());
                    } else {
                        SPUtils.put(mContext, "nickName", bean.getName());
                        nickNameTv.setText(bean.getName());
                    }
                    SPUtils.put(mContext, "mobile", bean.getMobile());
                    // Stored as text, so getType() of 2 becomes "2", the form onResume and
                    // onViewClicked compare against.
                    SPUtils.put(mContext, "type", bean.getType() + "");
                    SPUtils.put(mContext, "money", bean.getUser_money());
                    // Any avatar value containing "https" is loaded as given; anything else is
                    // treated as a path and prefixed with Constants.IP4.
                    if (bean.getAvatar().contains("https")){
                        GlideUtils.load(mContext, bean.getAvatar(), ivHead, new RequestOptions());
                    }else {
                        GlideUtils.load(mContext, Constants.IP4 + bean.getAvatar(), ivHead, new RequestOptions());
                    }
                    // Type codes 1, 2 and 0 each set a role label; any other value leaves the
                    // previous label in place.
                    if (bean.getType() == 1) {
                        roleTv.setText("身份：公司");
                    } else if (bean.getType() == 2) {
                        // teamId is written only when a team is present, so an earlier stored
                        // teamId survives a fetch without one.
                        if (bean.getTeam() != null) {
                            SPUtils.put(mContext, "teamId", String.valueOf(bean.getTeam().getId()));
                        }
                        roleTv.setText("身份：施工队");
                        // The duizhangTv label appears only when the team's status is 1, and
                        // status records the same result for the management screen.
                        if (bean.getTeam() != null && bean.getTeam().getStatus() == 1) {
                            duizhangTv.setVisibility(View.VISIBLE);
                            duizhangTv.setText("角色:队长");
                            status = 1;
                        } else {
                            duizhangTv.setVisibility(View.GONE);
                            status = 0;
                        }
                    } else if (bean.getType() == 0) {
                        roleTv.setText("身份：游客");
                    }

                    // Stored before the openProfile check so the reopened personal row sees the
                    // fresh bean; e.g. a guest who picks the second row gets type "2", and this
                    // click opens ConstructionTeamDataActivity if the profile has a team.
                    personDataBean = bean;
                    if (openProfile) {
                        openProfile = false;
                        onViewClicked(llPersonal);
                    }
                }
            }
        });
    }

    /**
     * Fragments that are shown and hidden rather than recreated get this call instead of onResume,
     * so becoming visible triggers a new fetch.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            httpData();
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Row visibility comes from the stored type before the fetch starts. A type changed by that
     * fetch only affects the rows on a later onResume. Every handled type hides both the insurance
     * row and the team-management row, and only type "2" shows vline and vline1. An empty or
     * unknown type leaves the layout's own visibility.
     */
    @Override
    public void onResume() {
        super.onResume();
        type = (String) SPUtils.get(mContext, "type", "");
        if (type.equals("1")) {
            vline.setVisibility(View.GONE);
            vline1.setVisibility(View.GONE);
            llEngineeringTeamManagement.setVisibility(View.GONE);
            llMyBaoXian.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            vline.setVisibility(View.VISIBLE);
            vline1.setVisibility(View.VISIBLE);
            llMyBaoXian.setVisibility(View.GONE);
            llEngineeringTeamManagement.setVisibility(View.GONE);
        } else if (type.equals("0")) {
            vline.setVisibility(View.GONE);
            vline1.setVisibility(View.GONE);
            llEngineeringTeamManagement.setVisibility(View.GONE);
            llMyBaoXian.setVisibility(View.GONE);
        }
        httpData();
    }

    /**
     * Handles all nine bound rows. httpData also calls it directly with llPersonal. With no uid
     * stored, every row leads to OneKeyLoginActivity instead.
     */
    @OnClick({R.id.ll_personal, R.id.ll_my_balance, R.id.ll_customer_service, R.id.ll_my_bianmin, R.id.ll_my_baoxian, R.id.ll_engineering_team_management, R.id.ll_setting, R.id.ll_help, R.id.ll_about_my})
    public void onViewClicked(View view) {
        if (SPUtils.get(mContext,"uid","").equals("")){
            mContext.goToActivity(OneKeyLoginActivity.class);
            return;
        }
        // Filled only by the branches that hand data to mContext.startActivity; the other rows
        // ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_personal:
                if (personDataBean != null) {
                    if (type.equals("0")) {
                        // Guests pick an identity first; the pick starts at the pre-checked row
                        position = 0;
                        new AlertDialog.Builder(mContext).setTitle("选择身份")
                                .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        position = which;
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setShenFen();
                            }
                        }).create().show();
                    } else if (type.equals("1")) {
                        // Company and team users get no response from this row when the profile
                        // lacks the matching company or team object.
                        if (personDataBean.getCompany()==null){
                            return;
                        }
                        bundle.putSerializable("bean", personDataBean);
                        mContext.startActivity(CompanyDataActivity.class, bundle);
                    } else if (type.equals("2")) {
                        if (personDataBean.getTeam()==null){
                            return;
                        }
                        bundle.putSerializable("bean", personDataBean);
                        mContext.startActivity(ConstructionTeamDataActivity.class, bundle);
                    }

                }
                break;
            case R.id.ll_my_balance:
                mContext.goToActivity(MyWalletActivity.class);
                break;
            case R.id.ll_customer_service:
                mContext.goToActivity(CustomerServiceActivity.class);
                break;
            case R.id.ll_my_bianmin:
                mContext.goToActivity(PublishActivity.class);
                break;
            case R.id.ll_my_baoxian:
                if (personDataBean!=null){
                    // Sends the team id as a string; before the first successful fetch the screen
                    // gets an empty bundle.
                    bundle.putString("itemId",""+personDataBean.getTeam().getId());
                }
                mContext.startActivity(MyInsuranceActivity.class,bundle);
                break;
            case R.id.ll_engineering_team_management:
                // Uses the fragment's own startActivity with an Intent, carrying status from the
                // last fetch (0 if none has set it).
                startActivity(new Intent(mContext,EngineeringTeamManagementActivity.class).putExtra("status",status));
                break;
            case R.id.ll_setting:
                mContext.goToActivity(SettingActivity.class);
                break;
            case R.id.ll_help:
                mContext.goToActivity(HelpActivity.class);
                break;
            case R.id.ll_about_my:
                mContext.goToActivity(AboutMyActivity.class);
                break;
        }
    }

    /**
     * Sends the chosen identity as type position + 1 (1 = company, 2 = team). On success it stores
     * the same value locally so onResume picks it up, then opens the matching profile screen with
     * the refetched profile.
     */
    private void setShenFen() {
        // The update identifies the user by "uid", while httpData's lookup sends the same value
        // under "id".
        Map<String, String> map = new HashMap<>();
        map.put("uid", String.valueOf(SPUtils.get(mContext, "uid", "")));
        map.put("type", "" + (position + 1));
        mContext.addSubscribe(mContext.createAdd(ApiJavaService.class).updateUserType(map), new BaseObserver<Object>(mContext) {
            @Override
            protected void onFail(int code, String message) {
                // On failure, type, the stored type and openProfile all stay unchanged, so the
                // guest can retry from the personal row.
                ToastUtils.show(mContext, message);
            }

            @Override
            protected void onSuccess(Object o, String msg) {
                // The new company or team comes with the next fetch, which then opens its screen.
                SPUtils.put(mContext, "type", "" + (position + 1));
                // Also set in memory because onResume, which normally reloads type, may not run
                // before the reopened personal row reads it.
                type = "" + (position + 1);
                openProfile = true;
                httpData();
            }
        });
    }


    /**
     * Delivered on the main thread so it can change views directly. Both handled events give the
     * same header state, and any other string is ignored. It changes no stored values and keeps
     * personDataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("logout".equals(event)) {
            tvLogin.setVisibility(View.VISIBLE);
            roleTv.setVisibility(View.GONE);
            nickNameTv.setVisibility(View.GONE);
        }else if ("withdrawals".equals(event)){
            tvLogin.setVisibility(View.VISIBLE);
            roleTv.setVisibility(View.GONE);
            nickNameTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
