/*
 * Lists the builders from findBuilder and acts as a picker: tapping a row returns it as the "bean"
 * extra with RESULT_OK and closes, so the caller must start this screen for a result.
 */
package com.example.paidandemo.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.ConstructionUnitListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MyBuilderBean;
import com.example.paidandemo.httpconfig.ApiJavaService;
import com.example.paidandemo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 建设单位
 */
public class ConstructionUnitActivity extends BaseActivity {

    /**
     * The list is filled once by the reply and handed to the adapter by reference.
     */
    private List<MyBuilderBean.ListBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_construction_unit;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("建设单位");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ConstructionUnitListAdapter adapter = new ConstructionUnitListAdapter(R.layout.item_construction_unit_list, mList);
        recyclerView.setAdapter(adapter);
        // MyBuilderBean.ListBean is a ConstructionUnitBean, so both forms can cast the "bean" extra.
        adapter.setOnItemClickListener((a, view, position) -> {
            // Leaving by the back button instead sets no result, which callers receive as
            // RESULT_CANCELED.
            setResult(RESULT_OK, new Intent().putExtra("bean", mList.get(position)));
            finish();
        });
        addSubscribe(createAdd(ApiJavaService.class).findBuilder(), new BaseObserver<MyBuilderBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                // On failure the list stays empty and only the message is toasted.
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(MyBuilderBean data, String msg) {
                mList.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
