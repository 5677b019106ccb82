/*
 * Lists orders for a city (taken from the "city" extra when present) and lets the user narrow them
 * to one skill category through a bottom filter dialog. The initial load, pull-to-refresh, the
 * state view's retry and the dialog's reset all call getDataOrder, which queries by city only. The
 * dialog's finish button stores the chosen category id in id and calls getDateOrder1, which adds
 * that id to the query. Both requests write into orderList. Categories live in leftList, shared by
 * the dialog's grid, getSkillType and the finish handler. An order's call button opens the dialer.
 */
package com.example.paidandemo.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.adapter.FiltrateAapter;
import com.example.paidandemo.adapter.HomeOrderListAapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.bean.MySkillTypeBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.view.RecyclerSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 施工团队
 */
public class RoadworkTeamActivity extends BaseActivity {

    private FiltrateAapter filtrateAapter;
    /**
     * Page number checked by both order callbacks: 1 means a response replaces orderList. Refresh
     * and retry reset it to 1.
     */
    private int mPage=1;
    /**
     * Category id sent as "id" by getDateOrder1. The dialog's finish button sets it to the
     * selected category; with nothing selected it keeps its previous value, 0 at first.
     */
    private int id;
    private int left_position;
    private HomeOrderListAapter homeOrderListAapter;

    private FiltrateDialog fDialog;

    private String ids="";

    private String type;

    /**
     * City name sent as "cityName" in both order queries. It stays empty unless the starting
     * intent carries a "city" extra.
     */
    private String city="";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView_1)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout_1)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView_1)
    MultiStateView stateView;

    /**
     * Skill categories shown in the filter dialog. Each item carries its own selected flag, and
     * the dialog's handlers keep at most one flag set.
     */
    private List<MySkillTypeBean.ListBean> leftList =new ArrayList<>();
    /**
     * Orders shown in the list, changed in place by the request callbacks before the adapter is
     * notified.
     */
    private List<MyOrderListBean.ListBean> orderList=new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only a non-null extra replaces the empty default, so the request maps never get a null
        // city.
        if (getIntent().getStringExtra("city")!=null){
            city=getIntent().getStringExtra("city");
        }
        // Loading stays visible until the first order response switches to content or empty.
        MultiStateUtils.toLoading(stateView);
        getDataOrder(); // 获取施工项目列表
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("施工项目");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With fDialog still null, this only constructs a FiltrateDialog. The filter icon wired in
        // initListener opens the dialog from showPurchaseView instead.
        initFiltrate(); // 初始化筛选
        // The adapter wraps orderList itself, which is why the callbacks refill that list rather
        // than giving the adapter a new one.
        homeOrderListAapter = new HomeOrderListAapter(R.layout.layout_home_company_list, orderList,"0");
        // Rows are separated by a 7 dp gap in gray1, converted to pixels for the device's density.
        recyclerView.addItemDecoration(new RecyclerSpacingItemDecoration(mContext, RecyclerView.VERTICAL, DensityUtils.dp2px(mContext, 7), 0, 0, mContext.getResources().getColor(R.color.gray1)));
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        recyclerView.setAdapter(homeOrderListAapter);

        // 监听
        initListener();

    }


    /**
     * Shows the existing FiltrateDialog if there is one, otherwise only creates it, so a second
     * call is needed before it appears.
     */
    private void initFiltrate() {
        // 展示筛选
        if (fDialog!=null){
            fDialog.show();
        }else {
            fDialog=new FiltrateDialog(this);
        }
    }

    /**
     * Requests orders of the category in id for the current city and applies them like
     * getDataOrder, except that an empty list counts as no data. On page 1 it shows the empty
     * state, and in every case it closes load-more with no more data.
     */
    private void getDateOrder1() {
        Map<String, String> map=new HashMap<>();
        map.put("id", String.valueOf(id));
        map.put("cityName",city);
        addSubscribe(createAdd(ApiJavaService.class).findOrderByCategoryId(map), new BaseObserver<MyOrderListBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                // On failure, both the refresh and load-more indicators are stopped and the list
                // area shows the empty state.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty(stateView);
            }

            @Override
            protected void onSuccess(MyOrderListBean bean, String message) {
                refreshLayout.finishRefresh();
                if (bean==null){
                    MultiStateUtils.toEmpty(stateView);
                    return;
                }
                if (bean.getList().size() > 0) {
                    MultiStateUtils.toContent(stateView);
                    if (mPage == 1) {
                        orderList.clear();
                        orderList.addAll(bean.getList());
                        homeOrderListAapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMore();
                        homeOrderListAapter.addData(orderList);
                    }
                } else {
                    if (mPage==1) {
                        MultiStateUtils.toEmpty1(stateView);
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Requests all orders for the current city with no category. Any non-null list counts as
     * content, so an empty list on page 1 shows the content state with no rows; only a null list
     * reaches the empty state.
     */
    private void getDataOrder() {
        Map<String,String> map=new HashMap<>();
        map.put("cityName",city);
        addSubscribe(createAdd(ApiJavaService.class).findOrderByStatus(map), new BaseObserver<MyOrderListBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty(stateView);
            }

            @Override
            protected void onSuccess(MyOrderListBean bean, String message) {
                refreshLayout.finishRefresh();
                if (bean==null){
                    MultiStateUtils.toEmpty(stateView);
                    return;
                }
                if (bean.getList()!=null) {
                    MultiStateUtils.toContent(stateView);
                    // Page 1 replaces the rows, and clearing first keeps a refresh from
                    // duplicating them.
                    if (mPage == 1) {
                        orderList.clear();
                        orderList.addAll(bean.getList());
                        homeOrderListAapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.finishLoadMore();
                        homeOrderListAapter.addData(orderList);
                    }
                } else {
                    if (mPage==1) {
                        MultiStateUtils.toEmpty1(stateView);
                    }
                    // Marks load-more as finished with no further pages.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Wires the inflated filter layout: the two outer areas dismiss the dialog. The panel gets an
     * empty listener, which still makes it clickable, so it consumes its own taps.
     */
    private void initPurchaseViews(View view, final Dialog dialog) {
        view.findViewById(R.id.ll_filtrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_hed_filrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.filtrate_dialog_rlate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    // 获取技能类型
    private void getSkillType() {
        // Replaces leftList with the fetched categories and pre-selects the first, so the finish
        // button has an id even if the user taps none. filtrateAapter must already exist, which
        // the dialog's onCreate ensures by creating it before calling this. A failure or null body
        // leaves the list as it was.
        addSubscribe(createAdd(ApiJavaService.class).findCategory(), new BaseObserver<MySkillTypeBean>(this) {
            @Override
            protected void onFail(int code, String msg) {

            }

            @Override
            protected void onSuccess(MySkillTypeBean bean, String message) {
                if (bean==null){

                    return;
                }
                if (bean.getList()!=null){
                    leftList.clear();
                    leftList.addAll(bean.getList());
                    if (!leftList.isEmpty()) {
                        leftList.get(0).setSelect(true);
                    }
                    filtrateAapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 筛选弹框
     *
     */
    private void showPurchaseView() {
        // Builds a new dialog on every call. The layout is inflated with no parent and later set
        // as the dialog's content. The anonymous Dialog subclass looks up its views in onCreate,
        // which runs during show(), after setContentView has installed the layout.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_filtrate_xiangmu, null);
        final Dialog dialog = new Dialog(this, R.style.main_publishdialog_style) {
            private RelativeLayout llBtnArticle;
            private LinearLayout rlMain;
            private MultiStateView stateView;
            private RecyclerView rvLeft;
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                llBtnArticle = findViewById(R.id.filtrate_dialog_rlate);
                rlMain = findViewById(R.id.filtrate_ll);
                stateView=findViewById(R.id.stateView_2);
                rvLeft=findViewById(R.id.rv_left_filtrate);
                // Categories are laid out four per row, stacked top to bottom.
                rvLeft.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                // Each build of the dialog puts a fresh adapter over the shared leftList into the
                // field, so getSkillType notifies the grid currently on screen.
                filtrateAapter=new FiltrateAapter(R.layout.layout_roadwork_filtrate,leftList);
                filtrateAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Single selection: every flag is cleared, then the tapped item is set, so
                        // tapping the already selected item leaves it selected.
                        MySkillTypeBean.ListBean listBean=leftList.get(position);
                        for (MySkillTypeBean.ListBean mListBean :leftList) {
                            mListBean.setSelect(false);
                        }
                        if (!listBean.isSelect()){
                            listBean.setSelect(true);
                        }
                        filtrateAapter.notifyDataSetChanged();
                    }
                });
                rvLeft.setAdapter(filtrateAapter);
                // This must follow the adapter assignment above, because the response handler
                // calls filtrateAapter.notifyDataSetChanged(). Each opening refetches the
                // categories, which resets the selection to the first one.
                getSkillType();// 获取技能类型

                inputDialog();

                initListener();
            }

            private void initListener() {
                // Views are found through the dialog's window, where the inflated layout was
                // installed. The close icon and the blank area both dismiss.
                getWindow().findViewById(R.id.filtrate_iv_1_1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss(); // 退出
                    }
                });
                // 点空白退出
                getWindow().findViewById(R.id.ll_dialog_filtrate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss(); // 退出
                    }
                });
                // 完成
                getWindow().findViewById(R.id.tv_dialog_wancheng).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Takes the id of the selected category; if several were set, the loop
                        // would keep the last one. Example: with category ids 3, 5 and 8 and the
                        // second selected, id becomes 5. After a reset nothing is selected, so id
                        // keeps its old value.
                        if (leftList.size()!=0) {
                            for (int i = 0; i < leftList.size(); i++) {
                                if (leftList.get(i).isSelect()){
                                    id = leftList.get(i).getId();
                                }
                            }
                        }

                        // The filtered request is sent before dismissing, so its response arrives
                        // after the dialog is gone.
                        getDateOrder1();
                        dismiss(); // 退出
                    }
                });
                // 重置
                getWindow().findViewById(R.id.tv_dialog_chongzhi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset clears every selection and reloads the unfiltered city list; id
                        // itself is left unchanged.
                        if (leftList.size()!=0) {
                            for (int i = 0; i < leftList.size(); i++) {
                                leftList.get(i).setSelect(false);
                            }
                        }
                        getDataOrder(); // 获取数据
                        dismiss(); // 退出
                    }
                });
            }


            /**
             * dialog入场动画
             */
            private void inputDialog() {
                // Runs the fade-in animation on the main panel. The button area is made invisible
                // before the animation starts and visible again right after.
                llBtnArticle.setVisibility(View.INVISIBLE);
                rlMain.startAnimation(AnimationUtils.loadAnimation(RoadworkTeamActivity.this.mContext, R.anim.mainactivity_fade_in));
                llBtnArticle.setVisibility(View.VISIBLE);
            }
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                return super.dispatchKeyEvent(event);
            }
        };
        // 设置dialog的消失事件
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        initPurchaseViews(view, dialog); // 初始化view
        dialog.setCancelable(true);
        // The window is pinned to the bottom with no decor padding and full width, so the content
        // spans the screen edge to edge and takes only the height it needs.
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_roadwork_team;
    }


    /**
     * 各view的监听事件
     *
     **/
    private void initListener() {
        // Looked up through the window, so the activity's layout must already be set. Each tap
        // builds and opens a new filter dialog.
        getWindow().findViewById(R.id.filtrate_iv_1).setOnClickListener(new View.OnClickListener() {// 筛选
            @Override
            public void onClick(View v) {
                showPurchaseView(); // 弹框
            }
        });
        // 拨打电话
        homeOrderListAapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.llc_call_phone){
                // The position indexes orderList directly, which matches the rows because the
                // adapter wraps that list. Concatenating with an empty string turns the contact
                // value into a String.
                phone=""+orderList.get(position).getContact_mobile();
                callPhone(phone);
            }
        });

        homeOrderListAapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always returns to page 1 of the unfiltered city list, even after a
                // category filter was applied.
                mPage=1;
                getDataOrder();
            }
        });

        // Tapping the empty or error view shows loading and reloads page 1 of the unfiltered list.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage=1;
            getDataOrder();
        });
    }

    /**
     * Last number passed to the dialer, set only by the call button handler.
     */
    private String phone;

    public void callPhone(String number) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent dialIntent =
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startActivity(dialIntent);
    }
}
