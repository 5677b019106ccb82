/*
 * Binds each recharge record to a row showing the amount, the payment status text and the creation
 * time. The apply_tv button is shown only for records whose pay_status is 1, and taps on it go to
 * the list's item-child click listener.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.RechargeRecordBean;

import java.util.List;

public class RechargeRecordAapter extends BaseQuickAdapter<RechargeRecordBean.ListBean, BaseViewHolder> {

    private String type;

    public RechargeRecordAapter(int layoutResId, @Nullable List<RechargeRecordBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordBean.ListBean item) {

        // Registering apply_tv as a child click lets the host tell which row's button was tapped
        // from the position it receives.
        helper.setText(R.id.tv_money, item.getPay_money())
                .setText(R.id.tv_des, item.getPay_status_text())
                .setText(R.id.tv_charge_time, item.getCreated_at())
                .addOnClickListener(R.id.apply_tv);

        if (item.getPay_status() != 1) {

            helper.getView(R.id.apply_tv).setVisibility(View.GONE);
        } else {
            // recycled rows may still be hidden from an unpaid record
            helper.getView(R.id.apply_tv).setVisibility(View.VISIBLE);
        }

        // The button label follows is_invoice: 1 gives the already-applied label and any other
        // value gives the apply label.
        if (item.getIs_invoice() == 1) {

            helper.setText(R.id.apply_tv, "已申请发票");
        } else {

            helper.setText(R.id.apply_tv, "申请发票");
        }
    }
}
