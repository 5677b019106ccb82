/*
 * Shows recommended companies from the home data, one per row, with the name in both the name and
 * company-name views and the address in the company-address view.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.HomeDataBean;

import java.util.List;

public class HomeCompanyListAdapter extends BaseQuickAdapter<HomeDataBean.RecCompanyBean, BaseViewHolder> {


    public HomeCompanyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeCompanyListAdapter(int layoutResId, List<HomeDataBean.RecCompanyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDataBean.RecCompanyBean item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_name, item.getName());
        // The plain address view is hidden on every bind, so only the company-address view shows
        // the address.
        holder.getView(R.id.tv_address).setVisibility(View.GONE);
        holder.setText(R.id.tv_company_name, item.getName());
        holder.setText(R.id.tv_company_address, item.getAddress());
    }
}
