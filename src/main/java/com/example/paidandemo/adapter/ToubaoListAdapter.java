/*
 * Lists policyholder entries. Each row shows the person's real name, ID card number and company,
 * each value behind a fixed label.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.ToubaoListBean;

import java.util.List;

public class ToubaoListAdapter extends BaseQuickAdapter<ToubaoListBean ,BaseViewHolder>{

    public ToubaoListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ToubaoListAdapter(int layoutResId, @Nullable List<ToubaoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToubaoListBean item) {
        // Values are concatenated straight onto their labels, so a null field shows as the text
        // null after the label.
        helper.setText(R.id.name_tv,"投保人:"+item.getRealname());
        helper.setText(R.id.card_num_tv,"投保人身份证号:"+item.getIdcard());
        helper.setText(R.id.company_name_tv,"投保人所属公司:"+item.getCompany_name());

    }
}
