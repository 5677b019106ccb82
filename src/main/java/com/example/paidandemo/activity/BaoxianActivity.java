/*
 * Loads the insurance categories once and selects the first automatically. Each selection
 * highlights one category and loads its products into the lower list, moving the state view
 * through loading, then empty or content. A failing request shows the empty state and toasts the
 * message. Product rows open FalvDetailsActivity with the product id and the insure flag.
 */
package com.example.paidandemo.activity;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.FaLvListAdapter;
import com.example.paidandemo.adapter.FiltrateBaoXianAapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.BaoxianTypeBean;
import com.example.paidandemo.bean.FalvListBean;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险: the insurance categories on top, the products of the chosen one below; a product opens its
 * details.
 */
public class BaoxianActivity extends BaseActivity {

    /**
     * This list is shared by reference with typeAdapter, so it is filled in place and the adapter
     * is then notified.
     */
    private List<BaoxianTypeBean> types = new ArrayList<>();
    private List<FalvListBean.ListBean> mList = new ArrayList<>();
    private FiltrateBaoXianAapter typeAdapter;
    private FaLvListAdapter faLvListAdapter;
    private MultiStateView stateView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_baoxian;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("保险");
        stateView = findViewById(R.id.stateView);
        RecyclerView rvType = findViewById(R.id.rv_type);
        // Categories are laid out four per row.
        rvType.setLayoutManager(new GridLayoutManager(mContext, 4));
        typeAdapter = new FiltrateBaoXianAapter(R.layout.layout_roadwork_filtrate, types);
        rvType.setAdapter(typeAdapter);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        faLvListAdapter = new FaLvListAdapter(R.layout.layout_falv_list_adapter, mList);
        recyclerView.setAdapter(faLvListAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> selectType(position));
        // The insure flag makes FalvDetailsActivity load the product through insure_show instead
        // of the law endpoint.
        faLvListAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, FalvDetailsActivity.class)
                .putExtra("item_id", mList.get(position).getId()).putExtra("insure", true)));
        addSubscribe(create(ApiService.class).insure_insureCategory(), new BaseObserver<List<BaoxianTypeBean>>(this) {
            @Override
            protected void onSuccess(List<BaoxianTypeBean> data, String msg) {
                types.addAll(data);
                // With no categories, no product request is made; otherwise selecting index 0 also
                // refreshes the category grid.
                if (types.isEmpty()) MultiStateUtils.toEmpty1(stateView);
                else selectType(0);
            }

            @Override
            protected void onFail(int code, String msg) {
                MultiStateUtils.toEmpty(stateView);
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    private void selectType(int position) {
        // Clearing every flag before setting one keeps exactly one category highlighted.
        for (BaoxianTypeBean bean : types) bean.setSelect(false);
        types.get(position).setSelect(true);
        typeAdapter.notifyDataSetChanged();
        MultiStateUtils.toLoading(stateView);
        // Only page "1" of the chosen category is fetched, and its id is sent as a string.
        addSubscribe(create(ApiService.class).insure_index("1", types.get(position).getId() + ""), new BaseObserver<FalvListBean>(this) {
            @Override
            protected void onSuccess(FalvListBean data, String msg) {
                // The list is cleared first, so a new category replaces the old products rather
                // than appending to them.
                mList.clear();
                mList.addAll(data.getList());
                faLvListAdapter.notifyDataSetChanged();
                // toEmpty1 marks a category with no products, while toEmpty in onFail marks a
                // failed request.
                if (mList.isEmpty()) MultiStateUtils.toEmpty1(stateView);
                else MultiStateUtils.toContent(stateView);
            }

            @Override
            protected void onFail(int code, String msg) {
                MultiStateUtils.toEmpty(stateView);
                ToastUtils.showToast(mContext, msg);
            }
        });
    }
}
