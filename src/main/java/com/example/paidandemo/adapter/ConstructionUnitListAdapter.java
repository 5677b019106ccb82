/*
 * Lists construction units from the builder data, showing only each unit's name in its row.
 */
package com.example.paidandemo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyBuilderBean;

import java.util.List;

public class ConstructionUnitListAdapter extends BaseQuickAdapter<MyBuilderBean.ListBean, BaseViewHolder> {


    public ConstructionUnitListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ConstructionUnitListAdapter(int layoutResId, List<MyBuilderBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBuilderBean.ListBean item) {

        // The name is the only field written; the other views in the row keep whatever the layout
        // gives them.
        holder.setText(R.id.tv_name, item.getName())
        ;
    }
}
