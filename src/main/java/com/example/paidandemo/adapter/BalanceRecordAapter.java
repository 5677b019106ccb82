/*
 * Binds balance-change records to list rows, filling in the amount, description and change time of
 * each record; update swaps in a new list and redraws every row.
 */
package com.example.paidandemo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.BalanceRecordBean;

import java.util.List;

public class BalanceRecordAapter extends BaseQuickAdapter<BalanceRecordBean, BaseViewHolder> {


    public BalanceRecordAapter(int layoutResId, List<BalanceRecordBean> data) {
        super(layoutResId, data);
    }

    /**
     * Keeps the passed list by reference, so the caller's later edits to it appear after the next
     * refresh.
     */
    public void update(List<BalanceRecordBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, BalanceRecordBean item) {
        holder.setText(R.id.tv_money, item.getChange_money());
        holder.setText(R.id.tv_des, item.getDesc());
        holder.setText(R.id.tv_charge_time, item.getChange_time());

    }
}
