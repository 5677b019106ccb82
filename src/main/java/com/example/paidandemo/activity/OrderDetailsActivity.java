/*
 * Displays one order's details. It takes the order id from the intent's id extra, fetches the
 * order, and writes each field as a labelled line into its own TextView.
 */
package com.example.paidandemo.activity;

import android.widget.TextView;

import com.example.paidandemo.R;
import com.example.paidandemo.base.BaseActivity;
import com.example.paidandemo.base.BaseObserver;
import com.example.paidandemo.bean.OrderDetailsBean;
import com.example.paidandemo.httpconfig.ApiService;
import com.example.paidandemo.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar("订单详情");
        Map<String, String> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        // The request starts from initView. If it fails, only a toast is shown and the text views
        // keep the text from the layout.
        addSubscribe(create(ApiService.class).myOrderDetails(map), new BaseObserver<OrderDetailsBean>(this) {
            @Override
            protected void onFail(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            protected void onSuccess(OrderDetailsBean data, String msg) {
                show(R.id.tv_title, "标题：" + data.getTitle());
                show(R.id.tv_content, "工程简介：" + data.getDesc());
                show(R.id.tv_type, "工程类型：" + data.getCategory_ids_text());
                // City and district are joined with no separator between them.
                show(R.id.tv_address, "地区：" + data.getCity_id_text() + data.getDistrict_id_text());
                show(R.id.tv_time, "工期：" + data.getStart_time() + "至" + data.getEnd_time());
                show(R.id.tv_name, "联系人：" + data.getContact_name());
                show(R.id.tv_mobile, "联系电话：" + data.getContact_mobile());
                // An order with no team shows an empty team name instead of failing on null.
                show(R.id.tv_team, "施工队：" + (data.getTeam() == null ? "" : data.getTeam().getName()));
                // Amounts are printed as the bean returns them; for example, 1000, 300 and 700
                // give 总金额：1000（首款300，尾款700）.
                show(R.id.tv_total_money, "总金额：" + data.getTotal_amount() + "（首款" + data.getStart_amount() + "，尾款" + data.getEnd_amount() + "）");
                show(R.id.tv_remark, "备注：" + data.getRemark());
            }
        });
    }

    /**
     * Casts whatever view has this id to TextView, so each id passed in must name a TextView in
     * activity_order_details.
     */
    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
