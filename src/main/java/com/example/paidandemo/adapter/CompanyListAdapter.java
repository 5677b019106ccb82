/*
 * Shows each company in a row, writing its name into both the name view and the company-name view
 * and its address into the company-address view.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.CompanyListBean;

import java.util.List;

public class CompanyListAdapter extends BaseQuickAdapter<CompanyListBean.ListBean, BaseViewHolder> {


    public CompanyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CompanyListAdapter(int layoutResId, List<CompanyListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyListBean.ListBean item) {
        holder.setText(R.id.tv_name, item.getName());
        // The plain address view is hidden on every bind, so only the company-address view carries
        // the address.
        holder.getView(R.id.tv_address).setVisibility(View.GONE);
        holder.setText(R.id.tv_company_name, item.getName());
        holder.setText(R.id.tv_company_address, item.getAddress());
    }
}
