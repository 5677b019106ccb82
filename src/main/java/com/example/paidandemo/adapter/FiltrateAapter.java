/*
 * Shows skill types as filter options, coloring each name with the theme color when the item is
 * marked selected and a dark color otherwise.
 */
package com.example.paidandemo.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MySkillTypeBean;

import java.util.List;

public class FiltrateAapter extends BaseQuickAdapter<MySkillTypeBean.ListBean, BaseViewHolder> {


    public FiltrateAapter(int layoutResId) {
        super(layoutResId);
    }

    public FiltrateAapter(int layoutResId, List<MySkillTypeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MySkillTypeBean.ListBean item) {
        // Selection is read from the item, so changing its select flag and refreshing the row is
        // enough to recolor it.
        holder.setText(R.id.tv_name_filtrate, item.getName() + "");
        ((TextView) holder.getView(R.id.tv_name_filtrate)).setTextColor(item.isSelect() ? mContext.getResources().getColor(R.color.theme) : mContext.getResources().getColor(R.color.black15));
    }
}
