/*
 * Binds each transfer record to a row with its changed amount, its description and its change
 * time.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.TansferRecordBean;

import java.util.List;

public class TransferRecordAapter extends BaseQuickAdapter<TansferRecordBean.ListBean, BaseViewHolder> {

    private String type;

    public TransferRecordAapter(int layoutResId, @Nullable List<TansferRecordBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TansferRecordBean.ListBean item) {

        // setText returns the holder, so the three fields are set in one chain on the same row.
        helper.setText(R.id.tv_money, item.getChange_money())
                .setText(R.id.tv_des, item.getDesc())
                .setText(R.id.tv_charge_time, item.getChange_time());

        // apply_tv is hidden on every bind. No transfer row ever shows it, whatever the layout's
        // default or a recycled row's earlier state.
        helper.getView(R.id.apply_tv).setVisibility(View.GONE);
    }
}
