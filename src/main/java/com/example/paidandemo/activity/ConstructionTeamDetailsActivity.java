/*
 * Shows the details of one construction team, loaded from the server by the id passed in the
 * launching Intent, and lets the user confirm that team. initData reads the id and starts the
 * request. onSuccess fills the labels, keeps the response in dataBean and the phone number in
 * phoneNum, and adds the team's cost entries to the list shown by the adapter built in initView.
 * The phone bar dials phoneNum and the home bar opens MainActivity. The confirm view closes
 * ConstructionTeamActivity, posts dataBean on the EventBus and finishes this screen. onSuccess
 * notifies teamCategroylistAdapter, so initView must have created it before a response arrives.
 */
package com.example.paidandemo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.example.paidandemo.MainActivity;
import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.TeamCategroylistAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.ConstructionTeamDetails;
import com.example.paidandemo.fragment.HomeFragment;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.manager.AppManager;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.ProgressDialogUtils;
import com.example.paidandemo.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ConstructionTeamDetailsActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_line)
    View    tvLine;
    @BindView(R.id.v_line)
    View    vLine;
    @BindView(R.id.rl)
    RelativeLayout  rl;
    @BindView(R.id.tv_name)
    TextView        tvName;
    @BindView(R.id.tv_catagory_buy)
    TextView        tvBuy;
    @BindView(R.id.tv_mobile)
    TextView        tvMobile;
    @BindView(R.id.tv_skill_type)
    TextView        tvSkillType;
    @BindView(R.id.ll_skill_type)
    LinearLayout    llSkillType;
    @BindView(R.id.tv_fee)
    TextView        tvFee;
    @BindView(R.id.tv_order_num)
    TextView        tvOrderNum;
    @BindView(R.id.tv_status)
    TextView        tvStatus;
    @BindView(R.id.tv_address)
    TextView        tvAddress;
    @BindView(R.id.tv_settlement_method)
    TextView        tvSettlementMethod;
    @BindView(R.id.tv_member_num)
    TextView        tvMemberNum;
    @BindView(R.id.myd_tv)
    TextView        mydTv;
    @BindView(R.id.tv_intro)
    TextView        tvIntro;
    /**
     * Shows the avatar of the team's user, loaded by Glide in onSuccess.
     */
    @BindView(R.id.iv_category_head)
    CircleImageView tvHead;
    /**
     * Filled only when the detail request succeeds; the phone bar dials whatever value this holds
     * at click time.
     */
    private String phoneNum;

    private int id;
    private TeamCategroylistAdapter teamCategroylistAdapter;
    private String                          flag;
    /**
     * The adapter is built over this same list instance, so onSuccess adds entries here and then
     * calls notifyDataSetChanged instead of passing the adapter a new list.
     */
    private List<ConstructionTeamDetails.CostBean> costBeanList     = new ArrayList<>();
    private HomeFragment                    homeFragment;
    private FragmentTransaction             ft2;
    /**
     * The most recent successful response; the confirm click posts exactly this object to EventBus
     * subscribers.
     */
    private ConstructionTeamDetails dataBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The id arrives as a String extra and is parsed to an int for findTeamById.
        id = Integer.valueOf(getIntent().getStringExtra("id"));
        httpData();

    }


    private void httpData() {
        // The loading dialog opened here is closed in both onFail and onSuccess, so either outcome
        // of the request dismisses it.
        ProgressDialogUtils.createLoadingDialog(this);
        addSubscribe(createAdd(ApiJavaService.class).findTeamById(id),
                new BaseObserver<ConstructionTeamDetails>(ConstructionTeamDetailsActivity.this) {
                    @Override
                    protected void onFail(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        ProgressDialogUtils.cancelLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(ConstructionTeamDetails bean, String msg) {
                        ProgressDialogUtils.cancelLoadingDialog();
                        if (bean != null) {
                            dataBean = bean;
                            tvName.setText(bean.getName());
                            tvMobile.setText(bean.getMobile());
                            phoneNum = bean.getMobile();
                            tvSkillType.setText(bean.getCategory_ids_text());
                            if (bean.getIntro() != null) {
                                // Six leading spaces indent the start of the intro; a null intro
                                // leaves the view's existing text in place.
                                tvIntro.setText("      "+bean.getIntro());
                            }
                            // Only 0 shows "否"; any other is_buy value, not only 1, shows "是".
                            if (bean.getIs_buy() == 0) {
                                tvBuy.setText("否");
                            } else {
                                tvBuy.setText("是");
                            }
                            // Joins cost entries as name+cost+"/"+unit followed by a comma; e.g.
                            // entries (A, 10, m) and (B, 5, h) build "A10/m,B5/h," and the
                            // trailing comma is cut, giving "A10/m,B5/h".
                            StringBuffer costStringBuffer = new StringBuffer();
                            for (int i = 0; i < bean.getCost().size(); i++) {
                                costStringBuffer.append(bean.getCost().get(i).getCategory_name() + bean.getCost().get(i).getCost() + "/" + bean.getCost().get(i).getUnit() + ",");
                            }
                            // With no cost entries the buffer stays empty, the trim is skipped and
                            // tvFee keeps its previous text.
                            if (costStringBuffer.length() > 0) {
                                tvFee.setText(costStringBuffer.substring(0, costStringBuffer.length() - 1));
                            }
                            tvOrderNum.setText(bean.getOrder_count() + "");
                            tvStatus.setText(bean.getOn_status_text());
                            // The same comma join is applied to the full names of the service
                            // districts, with the last comma dropped.
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < bean.getDistrict_ids_text().size(); i++) {
                                stringBuffer.append(bean.getDistrict_ids_text().get(i).getFull_name() + ",");
                            }
                            if (stringBuffer.length() > 0) {
                                tvAddress.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
                            }
                            // The avatar value from the response is appended to Constants.IP4 to
                            // form the address Glide loads into tvHead.
                            GlideUtils.load(mContext, Constants.IP4 + bean.getUser().getAvatar(), tvHead, new RequestOptions());
                            // settle_type is shown as a percentage, e.g. 15 becomes "15%".
                            tvSettlementMethod.setText(bean.getSettle_type() + "%");
                            tvMemberNum.setText(bean.getTeam_member_count() + "");
                            mydTv.setText(bean.getScore());
                            // Adds to the list shared with the adapter; the notify call that
                            // follows redraws the category rows from it.
                            costBeanList.addAll(bean.getCost());
                            teamCategroylistAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    private void httpData1() {

        ProgressDialogUtils.createLoadingDialog(this);
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("id",getIntent().getStringExtra("id"));

    }

    @Override
    public void initView() {
        super.initView();
        // The toolbar serves as the action bar with an up arrow but no built-in title;
        // toolbarTitle carries the heading instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("施工队详情");
        flag = getIntent().getStringExtra("flag");
        // The up arrow only finishes this screen and returns to the previous one.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Looked up directly rather than bound as a field; its adapter wraps costBeanList and uses
        // the item_categiry_list row layout.
        RecyclerView recyclerView = findViewById(R.id.rl_cotegroy);
        teamCategroylistAdapter = new TeamCategroylistAdapter(R.layout.item_categiry_list, costBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        recyclerView.setAdapter(teamCategroylistAdapter);
        initListener();
    }


    private void initListener() {
        // The home bar leaves this screen for MainActivity through goToActivity.
        getWindow().findViewById(R.id.ll_team_detail_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivity(MainActivity.class);
            }
        });

        getWindow().findViewById(R.id.ll_team_detail_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNum != null) {
                    callPhone(phoneNum);
                }
            }
        });
    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // e.g. phoneNum "123456" becomes the URI "tel:123456".
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_team_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this activity's views once
        // super.onCreate has returned; the required lookups fail if the views are not in the
        // window by then.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.sure_tv)
    public void onViewClicked() {
        // ConstructionTeamActivity is closed first, and dataBean is posted before finish(), so
        // subscribers get the chosen team while this screen closes and the user is not returned to
        // the list screen. Until the details have loaded there is no team to post.
        if (dataBean == null) {
            return;
        }
        AppManager.getAppManager().finishActivity(ConstructionTeamActivity.class);
        EventBus.getDefault().post(dataBean);
        finish();
    }
}
