/*
 * Searches goods by keyword and shows them in a two-column grid with three sort modes,
 * pull-to-refresh and offset-based load-more. Every request goes through httpGoodsList, which
 * reads the keyword from the text field and the offset from mOffset. The search button, the sort
 * radios, refresh and the state view's retry all reset mOffset to 0 first, while load-more
 * advances it. tag remembers the chosen sort so that refresh, load-more and retry reuse it.
 */
package com.example.paidandemo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.GoodsListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.GoodsListBean;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.DensityUtils;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.SoftInputUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.example.paidandemo.view.GridSpacingItemDecoration;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品搜索界面
 */
public class SearchActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.radio_one)
    RadioButton radioOne;
    @BindView(R.id.radio_two)
    RadioButton radioTwo;
    @BindView(R.id.radio_three)
    RadioButton radioThree;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rl)
    LinearLayout rl;
    @BindView(R.id.rl_goods)
    RecyclerView rlGoods;
    @BindView(R.id.stateView)
    MultiStateView stateView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private GoodsListAdapter goodsListAdapter;

    private List<GoodsListBean> mGoodsList = new ArrayList<>();
    /**
     * The offset of the first item. It starts at 0 and grows by
     * Constants.PageSize for each load-more.
     */
    private int mOffset = 0;

    /**
     * Current sort mode sent as "sort": 0, 1 or 2 for the first, second and third radio button.
     */
    private int tag = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_seearch;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initListener();
    }

    private void initListener() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page with the current keyword and sort.
                mOffset = 0;
                httpGoodsList(tag);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with a page size of 10, the offsets run 0, 10, 20. The indicator is
                // stopped right away rather than in the response; a short page later closes
                // load-more in httpGoodsList.
                mOffset += Constants.PageSize;
                httpGoodsList(tag);
                refreshLayout.finishLoadMore();
            }
        });

        // Retrying from the empty or error view shows loading and reloads the first page with the
        // current sort.
        MultiStateUtils.setEmptyAndErrorClick(stateView, () -> {
            MultiStateUtils.toLoading(stateView);
            mOffset = 0;
            httpGoodsList(tag);
        });
    }

    /**
     * Sends the trimmed keyword, the offset, the page size and the sort mode to api/goods/index:
     * offset 0 replaces the list and opens load-more again, a later offset is appended; a short
     * page ends load-more.
     */
    private void httpGoodsList(int sort) {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", etName.getText().toString().trim());
        map.put("offset", mOffset + "");
        map.put("limit", Constants.PageSize + "");
        map.put("sort", sort + "");
        addSubscribe(create(ApiService.class).goodsGoodsList(map), new BaseObserver<List<GoodsListBean>>(this) {
            @Override
            protected void onSuccess(List<GoodsListBean> data, String msg) {
                refreshLayout.finishRefresh();
                // Offset 0 means a new search, sort or refresh. The old rows are dropped, and
                // load-more is reopened in case an earlier short page had closed it.
                if (mOffset == 0) {
                    mGoodsList.clear();
                    refreshLayout.setNoMoreData(false);
                }
                mGoodsList.addAll(data);
                goodsListAdapter.notifyDataSetChanged();
                // The empty state is judged from the whole list, so an empty later page keeps the
                // rows already shown.
                if (mGoodsList.isEmpty()) MultiStateUtils.toEmpty1(stateView);
                else MultiStateUtils.toContent(stateView);
                // Example: with a page size of 10, a page of 4 items ends load-more, while a full
                // page of 10 leaves it open.
                if (data.size() < Constants.PageSize) refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            protected void onFail(int code, String msg) {
                refreshLayout.finishRefresh();
                // A failure shows the empty state and the server's message, whatever offset was
                // requested.
                MultiStateUtils.toEmpty(stateView);
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Spacing of 10 dp, converted to pixels, for the same two columns the layout manager below
        // uses.
        rlGoods.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2px(mContext, 10), true));
        goodsListAdapter = new GoodsListAdapter(R.layout.layout_home_goods_list, mGoodsList);
        rlGoods.setLayoutManager(new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false));
        rlGoods.setAdapter(goodsListAdapter);
        // The first radio is checked before the listener is attached, so this does not fire a
        // request. The screen opens idle until the user searches or changes the sort.
        radioGroup.check(R.id.radio_one);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // A keyword of only spaces trims to empty and is rejected with a toast.
                if (etName.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(mContext, "请输入商品名称");
                    return;
                }
                // Hides the keyboard, shows loading and starts a new search at offset 0 with the
                // current sort.
                SoftInputUtils.hideSoftInput(mContext);
                MultiStateUtils.toLoading(stateView);
                mOffset = 0;
                httpGoodsList(tag);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio sets the sort and reloads from offset 0 with whatever keyword is typed, even
        // an empty one.
        switch (checkedId) {
            case R.id.radio_one: //默认
                MultiStateUtils.toLoading(stateView);
                tag = 0;
                mOffset = 0;
                httpGoodsList(0);
                break;
            case R.id.radio_two:
                MultiStateUtils.toLoading(stateView);
                tag = 1;
                mOffset = 0;
                httpGoodsList(1);
                break;
            case R.id.radio_three:
                MultiStateUtils.toLoading(stateView);
                tag = 2;
                mOffset = 0;
                httpGoodsList(2);
                break;
        }
    }
}
