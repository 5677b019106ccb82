/*
 * Shows the user's insurance policies. When the view is set up it requests the policy list, then
 * fills a vertical list and switches the state view to content, empty or error depending on the
 * result.
 */
package com.example.paidandemo.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.paidandemo.R;
import com.example.paidandemo.adapter.MyBaoxianListAdapter;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.MyBaoxianBean;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.utils.MultiStateUtils;
import com.example.paidandemo.utils.ToastUtils;
import com.kennyc.view.MultiStateView;

import java.util.HashMap;

/**
 * 我的保险
 */
public class MyInsuranceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_insurance;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("我的保险");
        MultiStateView stateView = findViewById(R.id.stateView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The request starts during view setup. The empty HashMap means no query parameters are
        // sent.
        addSubscribe(create(ApiService.class).insure_myPolicy(new HashMap<>()), new BaseObserver<MyBaoxianBean>(this) {
            @Override
            protected void onSuccess(MyBaoxianBean data, String msg) {
                // The adapter is created only once data arrives, so the list has no adapter until
                // the response comes back.
                recyclerView.setAdapter(new MyBaoxianListAdapter(R.layout.item_my_baoxian_list, data.getList()));
                // Zero policies switch to the empty state instead of showing a blank list.
                if (data.getList().size() > 0) {
                    MultiStateUtils.toContent(stateView);
                } else {
                    MultiStateUtils.toEmpty(stateView);
                }
            }

            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
                // A failed request leaves the list without an adapter and switches to the error
                // state after the toast.
                MultiStateUtils.toError1(stateView);
            }
        });
    }
}
