/*
 * Lists team members with labelled name, mobile and job text. Two row buttons are exposed to the
 * host through item-child clicks.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.TeamMemberBean;

import java.util.List;

public class TeamMemberListAdapter extends BaseQuickAdapter<TeamMemberBean.ListBean ,BaseViewHolder>{

    public TeamMemberListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public TeamMemberListAdapter(int layoutResId, @Nullable List<TeamMemberBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberBean.ListBean item) {

        //姓名
        //手机号
        //职务

        helper.setText(R.id.tv_name,"姓名："+item.getName())
                .setText(R.id.tv_mobile,"手机号："+item.getMobile())
                .setText(R.id.tv_post,"职务："+item.getJob())
                .addOnClickListener(R.id.transfer_accounts_tv)
                .addOnClickListener(R.id.kick_out_tv);

    }
}
