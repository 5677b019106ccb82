/*
 * Shows a construction team's cost entries, one row per category, with the category name and its
 * price per unit.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.ConstructionTeamDetails;

import java.util.List;

public class TeamCategroylistAdapter extends BaseQuickAdapter<ConstructionTeamDetails.CostBean, BaseViewHolder> {


    public TeamCategroylistAdapter(int layoutResId) {
        super(layoutResId);
    }

    public TeamCategroylistAdapter(int layoutResId, @Nullable List<ConstructionTeamDetails.CostBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConstructionTeamDetails.CostBean item) {

        // Cost and unit are joined with a slash, so a cost of 200 and a unit of m² show as
        // "200/m²". A null part appears as the text null.
        helper.setText(R.id.tv_catagory_tv, item.getCategory_name())
                .setText(R.id.tv_catagory_money, item.getCost() + "/" + item.getUnit());

    }
}
