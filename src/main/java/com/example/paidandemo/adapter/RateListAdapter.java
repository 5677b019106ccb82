/*
 * Shows each rate string from the list as a row label with a percent sign appended.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;

import java.util.List;

public class RateListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RateListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is used as given, so "5" shows as "5%", and a null item shows as "null%".
        helper.setText(R.id.tv_name, item + "%");
    }
}
