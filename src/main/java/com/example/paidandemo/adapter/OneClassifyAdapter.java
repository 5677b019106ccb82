/*
 * Shows one top-level skill type per row, with its name in the title view. The item's select flag
 * drives both the title colour and the check box, so the row's look follows the data each time the
 * row is bound.
 */
package com.example.paidandemo.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MySkillTypeBean;

import java.util.List;

public class OneClassifyAdapter extends BaseQuickAdapter<MySkillTypeBean.ListBean, BaseViewHolder> {


    public OneClassifyAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OneClassifyAdapter(int layoutResId, @Nullable List<MySkillTypeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySkillTypeBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getName());

        TextView textView = helper.getView(R.id.tv_title);
        // Both branches set a colour because row views are reused. A selected item gets the theme
        // colour and any other item gets black1.
        if(item.isSelect()){

            textView.setTextColor(mContext.getResources().getColor(R.color.theme));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black1));
        }

        CheckBox checkBox = helper.getView(R.id.ck);

        // The check box mirrors the select flag on every bind. This adapter keeps no other record
        // of the checked state.
        if(item.isSelect()){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
    }
}
