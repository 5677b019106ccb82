package com.example.paidandemo.adapter;


import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;

import java.util.List;

/*
* 首页大厅列表
* */
public class HomeOrderListAapter extends BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder> {
    /**
     * Stored from the constructor but never read in convert.
     */
    private String type;

    public HomeOrderListAapter(int layoutResId, @Nullable List<MyOrderListBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {
        // An order published by a team has no company: the team's name is shown instead. User is
        // read without a null check. Only the call-phone area is registered as a child click, and
        // taps on it go to the adapter's item child click listener.
        if (null != item.getCompany()) {
            helper.setText(R.id.tv_company_name, item.getCompany().getName());
        }
        if (null != item.getTeam()) {
            helper.setText(R.id.tv_company_name, item.getTeam().getName());
        }
        helper.setText(R.id.tv_content, item.getDesc())
                .setText(R.id.tv_name, item.getContact_name())
                .setText(R.id.tv_start_time, item.getStart_time())
                .setText(R.id.tv_end_time, item.getEnd_time())
                .setText(R.id.category_ids_text, item.getCategory_ids_text())
                .setText(R.id.tv_address, item.getCity_id_text() + item.getDistrict_id_text())
                .addOnClickListener(R.id.llc_call_phone);
        GlideUtils.load(mContext, Constants.IP4 + item.getUser().getAvatar(), helper.getView(R.id.head_iv), new RequestOptions());

        if (!item.equals(null)) {
            // Builder ids other than 1, 2 or 3 clear the label of the item the row showed before.
            if (item.getBuilder_id() == 1) {
                helper.setText(R.id.tv_builder_id, "移动");
            } else if (item.getBuilder_id() == 2) {
                helper.setText(R.id.tv_builder_id, "联通");
            } else if (item.getBuilder_id() == 3) {
                helper.setText(R.id.tv_builder_id, "电信");
            } else {
                helper.setText(R.id.tv_builder_id, "");
            }
        }

    }
}
