/*
 * Adapts a list of strings to rows inflated from the given layout; binding writes no values into
 * the rows.
 */
package com.example.paidandemo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerServiceListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CustomerServiceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CustomerServiceListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }
}
