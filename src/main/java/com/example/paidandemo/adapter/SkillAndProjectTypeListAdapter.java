/*
 * Lists the child entries of a skill type, one row per child, showing its name and a check box.
 */
package com.example.paidandemo.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MySkillTypeBean;

import java.util.List;

public class SkillAndProjectTypeListAdapter extends BaseQuickAdapter<MySkillTypeBean.ListBean.ChildrenBean, BaseViewHolder> {


    public SkillAndProjectTypeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SkillAndProjectTypeListAdapter(int layoutResId, @Nullable List<MySkillTypeBean.ListBean.ChildrenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySkillTypeBean.ListBean.ChildrenBean item) {
        helper.setText(R.id.tv_title, item.getName());

        CheckBox checkBox = helper.getView(R.id.ck);

        // The check box is set in both branches because rows are recycled. Without the else, a row
        // reused from a selected child would stay checked. The adapter only reads the select flag
        // and never changes it.
        if(item.isSelect()){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
    }
}
