/*
 * Binds each withdrawal record to a row with the transferred amount, the status text and the
 * creation time.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.WithdrawalsRecordBean;

import java.util.List;

public class WithdrawalsRecordAapter extends BaseQuickAdapter<WithdrawalsRecordBean.ListBean, BaseViewHolder> {

    private String type;

    public WithdrawalsRecordAapter(int layoutResId, @Nullable List<WithdrawalsRecordBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalsRecordBean.ListBean item) {

        // The three fields are set in one chain on the row holder, each getter's value passed to
        // setText as returned.
        helper.setText(R.id.tv_money, item.getTransfer_money())
                .setText(R.id.tv_des, item.getStatus_text())
                .setText(R.id.tv_charge_time, item.getCreated_at());

        // Hiding apply_tv on each bind means no withdrawal row shows it, whatever the layout's
        // default or an earlier bind of the same recycled row.
        helper.getView(R.id.apply_tv).setVisibility(View.GONE);
    }
}
