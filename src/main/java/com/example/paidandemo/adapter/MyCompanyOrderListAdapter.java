/*
 * Binds the company side's orders for one status tab. The status code passed to the constructor
 * applies to every row: it picks the status label, the text of the first button, whether a second
 * button appears, and whether the payment block with total, first and final payments, ratio and
 * remark is shown. Both buttons are registered as child clicks, so the host screen's listener
 * handles their actions by view id and position.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.MyApplication;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyOrderListBean;

import java.util.List;

/*
* 公司端的订单列表
* */
public class MyCompanyOrderListAdapter extends BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder> {
    /**
     * Compared by string equality, so it must not be null; a code other than 0, 10, 20, 30, 35, 40
     * or 50 leaves the status empty and the first button with its layout text.
     */
    private String type;

    public MyCompanyOrderListAdapter(int layoutResId, @Nullable List<MyOrderListBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {
        String status = "";
        // btn_two is hidden first and only codes 0, 10 and 30 show it again, so every other code
        // keeps it hidden.
        helper.getView(R.id.btn_two).setVisibility(View.GONE);
        if (type.equals("0")) {
            status = "待接单";
            helper.setText(R.id.btn_one, MyApplication.getContext().getString(R.string.waiting));
            helper.getView(R.id.btn_two).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_two, "撤销");
        }
        if (type.equals("10")) {
            status = "待重派";
            helper.setText(R.id.btn_one, MyApplication.getContext().getString(R.string.again_paidan));
            helper.getView(R.id.btn_two).setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_two, "撤销");
        }
        if (type.equals("20")) {
            status = "待完成";
            helper.setText(R.id.btn_one, "待完成");
        }
        if (type.equals("30")) {
            status = "待付首款";
            helper.setText(R.id.btn_one, MyApplication.getContext().getString(R.string.transfer_accounts));
            // For code 30 the second button carries the refuse string; for 0 and 10 it reads 撤销.
            helper.setText(R.id.btn_two, MyApplication.getContext().getString(R.string.refuse));
            helper.getView(R.id.btn_two).setVisibility(View.VISIBLE);
        }
        if (type.equals("35")) {
            status = "待付尾款";
            helper.setText(R.id.btn_one, MyApplication.getContext().getString(R.string.transfer_accounts));
        }
        if (type.equals("40")) {
            status = "已完成";
            helper.setText(R.id.btn_one, MyApplication.getContext().getString(R.string.evaluate));
        }
        if (type.equals("50")) {
            status = "已评论";
            helper.setText(R.id.btn_one, "已评论");
        }

        // Codes 30, 35, 40 and 50 show the payment block and any other code hides all six views;
        // the ratio is a percent, so a settle type of 30 reads 比例:30%.
        if (type.equals("30")||type.equals("35")||type.equals("40")||type.equals("50")) {
            helper.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_total_money).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_sk).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_wk).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bl).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_remark).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_total_money,"总金额:"+item.getTotal_amount())
                  .setText(R.id.tv_sk,"首款:"+item.getStart_amount())
                  .setText(R.id.tv_wk,"尾款:"+item.getEnd_amount())
                  .setText(R.id.tv_bl,"比例:"+item.getSettle_type()+"%")
                  .setText(R.id.tv_remark,"备注:"+item.getRemark());

        } else {
            helper.getView(R.id.tv_tip).setVisibility(View.GONE);
            helper.getView(R.id.tv_total_money).setVisibility(View.GONE);
            helper.getView(R.id.tv_sk).setVisibility(View.GONE);
            helper.getView(R.id.tv_wk).setVisibility(View.GONE);
            helper.getView(R.id.tv_bl).setVisibility(View.GONE);
            helper.getView(R.id.tv_remark).setVisibility(View.GONE);
        }
        // The time shows start and end joined by 至, and the address joins city and district text
        // with no separator.
        helper.setText(R.id.tv_status, status)
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getDesc())
                .setText(R.id.tv_name, item.getContact_name())
                .setText(R.id.tv_mobile, item.getContact_mobile())
                .setText(R.id.tv_address, item.getCity_id_text() + item.getDistrict_id_text())
                .setText(R.id.tv_time, item.getStart_time() + "至" + item.getEnd_time());
        helper.addOnClickListener(R.id.btn_one, R.id.btn_two);
    }
}
