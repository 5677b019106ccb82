/*
 * Lists settlement types in rows, one text view each, and binds only the name of each settlement
 * type.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.SettlementMethodBean;

import java.util.List;

public class SettlementMethodAdapter extends BaseQuickAdapter<SettlementMethodBean.SettleTypeBean, BaseViewHolder> {

    public SettlementMethodAdapter(int layoutResId, @Nullable List<SettlementMethodBean.SettleTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettlementMethodBean.SettleTypeBean item) {
        // The name is shown with a percent sign appended, so a name of "10" appears as "10%".
        helper.setText(R.id.tv_name, item.getName() + "%");
    }
}
