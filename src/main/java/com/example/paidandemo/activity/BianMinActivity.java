/*
 * Shows a two-column staggered grid of listings for the city saved in preferences under
 * "cityName", and lets the user re-query it in three ways. initView builds the grid and an adapter
 * over the shared mList, shows the loading state, calls httpData and then wires the listeners.
 * Each request's observer stops the refresh layout, switches the MultiStateView between content
 * and empty, and refills mList in place so the adapter, which holds that same list, redraws. The
 * search dialog stores its keyword in string and calls httpData2, the 买/卖 toggle flips type and
 * calls httpData3, and pull-to-refresh and the empty-state retry both call httpData again.
 */
package com.example.paidandemo.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.BianMinListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.GridSpacingItemDecoration;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.SPUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BianMinActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Shows the last search keyword; the dialog's dismiss listener writes string into it.
     */
    @BindView(R.id.tv_bianmen_tv)
    TextView tvBian;

    /**
     * Its text decides which type the toggle sends next, so it must stay in step with the type
     * field.
     */
    @BindView(R.id.tv_bianmin_mai)
    TextView tvMai;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateView)
    MultiStateView stateView;

    private List<Fragment> fragments =new ArrayList<>();
    private List<String> titles =new ArrayList<>();
    /**
     * The adapter is built over this very list and every callback clears and refills it, so the
     * field must never be reassigned or the adapter stops seeing updates.
     */
    private List<BianMinListBean.ListBean> mList =new ArrayList<>();
    private BianMinListAdapter minListAdapter;
    /**
     * Sent as "page" by httpData2 and httpData3; when it is 1, the callbacks of httpData and
     * httpData3 replace the list instead of taking the load-more branch. Only the empty-state
     * retry sets it back to 1.
     */
    private int mPage=1;
    /**
     * Keyword from the search dialog, sent as "string" by httpData2 and shown in tvBian on
     * dismiss; it is null until the first search.
     */
    private String string;
    /**
     * Either "0" or "1"; the toggle listener sets it together with the tvMai label.
     */
    private String type="0";
    private String head;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bian_min;
    }

    @Override
    public void initView() {
        super.initView();
        // The label starts at "买", matching type "0", so the first toggle press sends type "1".
        tvMai.setText("买");
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // 添加自定义分割线
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.common_dimension_10), true);
        // The decoration also spans 2 columns, so its spacing lines up with the 2-column layout
        // manager above.
        recyclerView.addItemDecoration(decoration);
        // The adapter receives mList itself, which is why the request callbacks only need
        // notifyDataSetChanged after refilling it.
        minListAdapter = new BianMinListAdapter(R.layout.item_bianmin_list1, mList, 1);
        recyclerView.setAdapter(minListAdapter);
        // The loading state stays until the first httpData callback switches to content or empty.
        MultiStateUtils.toLoading(stateView);
        httpData();
        // Must run after the adapter is created, because initListener sets the item click listener
        // on minListAdapter.
        initListener();
    }

    /**
     * Keyword search limited to the saved city. A non-empty result always replaces mList, whatever
     * mPage is, and a failure uses toEmpty1 where the other two requests use toEmpty.
     */
    private void httpData2(){

        Map<String, String> map = new HashMap<>();
        map.put("page",mPage+"");
        map.put("string",string);
        // SPUtils.get returns the stored value or the "" default, cast to String, so the request
        // carries an empty cityName if none was saved.
        map.put("cityName",(String) SPUtils.get(mContext,"cityName",""));
        addSubscribe(createAdd(ApiJavaService.class).fendInfoByString(map), new BaseObserver<BianMinListBean>(BianMinActivity.this) {
            @SuppressLint("NewApi")
            @Override
            protected void onFail(int code, final String msg) {

                // Both finish calls are made so that whichever gesture started the request,
                // refresh or load-more, stops its spinner.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty1(stateView);
            }

            @SuppressLint("NewApi")
            @Override
            protected void onSuccess(BianMinListBean data, String msg) {
                refreshLayout.finishRefresh();
                if (data != null) {
                    // A non-null body is expected to carry a non-null list; an empty list shows
                    // the empty view and marks the footer as having no more data, so load-more
                    // stops firing.
                    if (data.getList().size()>0){
                        MultiStateUtils.toContent(stateView);
                        mList.clear();
                        mList.addAll(data.getList());
                        minListAdapter.notifyDataSetChanged();
                    }else {
                        MultiStateUtils.toEmpty(stateView);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }else {
                    MultiStateUtils.toEmpty(stateView);
                }

            }
        });
    }

    /**
     * Filters listings by the current type and page, with no city. On success, page 1 replaces
     * mList, and any other page ends the load-more gesture and goes through the adapter's addData.
     */
    private void httpData3(){

        Map<String, String> map = new HashMap<>();
        map.put("page", mPage+"");
        map.put("type", type);
        addSubscribe(createAdd(ApiJavaService.class).fendInfoByType(map), new BaseObserver<BianMinListBean>(BianMinActivity.this) {
            @SuppressLint("NewApi")
            @Override
            protected void onFail(int code, final String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty(stateView);
            }

            @SuppressLint("NewApi")
            @Override
            protected void onSuccess(BianMinListBean data, String msg) {
                // Only the refresh spinner is stopped here; the load-more spinner is stopped only
                // in the page-above-1 branch or the no-more-data branch.
                refreshLayout.finishRefresh();
                if (data != null) {
                    if (data.getList().size()>0){
                        MultiStateUtils.toContent(stateView);
                        if (mPage==1){
                            mList.clear();
                            mList.addAll(data.getList());
                            minListAdapter.notifyDataSetChanged();
                        }else {
                            refreshLayout.finishLoadMore();
                            minListAdapter.addData(mList);
                        }

                    }else {
                        MultiStateUtils.toEmpty(stateView);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }else {
                    MultiStateUtils.toEmpty(stateView);
                }

            }
        });
    }

    /**
     * City-only query with no page or type, used for the first load, for pull-to-refresh and for
     * the empty-state retry; its result handling matches httpData3, keyed on mPage.
     */
    private void httpData() {
        Map<String, String> map = new HashMap<>();
        map.put("cityName",(String) SPUtils.get(mContext,"cityName",""));
        addSubscribe(createAdd(ApiJavaService.class).findInfo(map), new BaseObserver<BianMinListBean>(BianMinActivity.this) {
            @SuppressLint("NewApi")
            @Override
            protected void onFail(int code, final String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MultiStateUtils.toEmpty(stateView);
            }

            @SuppressLint("NewApi")
            @Override
            protected void onSuccess(BianMinListBean data, String msg) {
                refreshLayout.finishRefresh();
                if (data != null) {
                    if (data.getList().size()>0){
                        MultiStateUtils.toContent(stateView);
                        if (mPage==1){
                            mList.clear();
                            mList.addAll(data.getList());
                            minListAdapter.notifyDataSetChanged();
                        }else {
                            refreshLayout.finishLoadMore();
                            minListAdapter.addData(mList);
                        }

                    }else {
                        MultiStateUtils.toEmpty(stateView);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }else {
                    MultiStateUtils.toEmpty(stateView);
                }

            }
        });
    }

    /**
     * Opens the search dialog full screen from the bottom. The anonymous Dialog looks up its views
     * in onCreate, which runs during show(), so setContentView has to come before show() or those
     * lookups find nothing.
     */
    private void showPurchaseView() {
        final View purchaseView = LayoutInflater.from(this).inflate(R.layout.dialog_bianmin_seek, null);
        final Dialog purchaseDialog = new Dialog(this, R.style.main_publishdialog_style) {

            private LinearLayout llBtnArticle;
            private LinearLayout rlMain;
            private EditText editText;

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Dialog.findViewById searches the content view that is set just before show().
                llBtnArticle = findViewById(R.id.ll_dialog_seex);
                editText = findViewById(R.id.et_dialog_team);
                inputDialog();


                // Inside this anonymous class the call resolves to the dialog's own initListener
                // below, not the activity's method of the same name.
                initListener();
            }

            private void initListener() {
                // Both close controls just dismiss, which still fires the dismiss listener and
                // writes the current keyword into tvBian.
                getWindow().findViewById(R.id.iv_dialog_fan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                getWindow().findViewById(R.id.tv_dialog_fan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the keyboard's search action triggers a query. The keyword is
                        // trimmed and the request is started before dismiss(), so the dismiss
                        // listener already sees the new string. Returning false lets the default
                        // editor handling continue.
                        if (actionId== EditorInfo.IME_ACTION_SEARCH){
                            string=editText.getText().toString().trim();
                            httpData2();
                            dismiss();
                        }
                        return false;
                    }
                });
            }


            // After both calls llBtnArticle ends up VISIBLE.
            private void inputDialog() {
                llBtnArticle.setVisibility(View.INVISIBLE);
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

        // Runs on every dismissal, whether by search, by either close control or by cancel, and
        // copies the latest keyword into tvBian.
        purchaseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvBian.setText(string);
            }
        });

        initPurchaseViews(purchaseView,purchaseDialog);
        purchaseDialog.setCancelable(true);
        // Bottom gravity, zero decor padding and MATCH_PARENT in both directions make the dialog
        // fill the whole screen.
        Window win = purchaseDialog.getWindow();
        /**底部弹出**/
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        purchaseDialog.setContentView(purchaseView);
        purchaseDialog.show();
    }

    private void initPurchaseViews(final View purchaseView,final Dialog purchaseDialog) {

    }

    private void initListener() {
        // Tapping the search field opens the dialog instead of editing in place.
        getWindow().findViewById(R.id.et_bianmin_seex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPurchaseView();
            }
        });

        // position indexes mList; the item id is passed as the "id" extra, which
        // BianMinDetailsActivity reads with getIntExtra.
        minListAdapter.setOnItemClickListener((adapter, view, position) -> {
                startActivity(new Intent(mContext,BianMinDetailsActivity.class).putExtra("id",mList.get(position).getId()));
        });

        // Re-runs the city query without touching mPage or the keyword.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                httpData();
            }
        });

        getWindow().findViewById(R.id.ll_bianmin_huan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label decides the next state: "买" becomes "卖" with type "1", and any
                // other text becomes "买" with type "0". Either way httpData3 then runs with the
                // new type.
                if (tvMai.getText().equals("买")){
                    tvMai.setText("卖");
                    type="1";
                    httpData3();
                }
                else{
                    tvMai.setText("买");
                    type="0";
                    httpData3();
                }
            }
        });

        getWindow().findViewById(R.id.lv_bianmin_fan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Retry from the empty or error view shows loading again, goes back to page 1 and reloads
        // the city listing.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mPage = 1;
            httpData();
        });
    }
}
