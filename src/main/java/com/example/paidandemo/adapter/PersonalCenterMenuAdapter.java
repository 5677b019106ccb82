/*
 * Fills each personal-centre menu row with the item's title and image, in one chained call on the
 * row holder.
 */
package com.example.paidandemo.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.PersonalCenterMenuBean;

import java.util.List;

public class PersonalCenterMenuAdapter extends BaseQuickAdapter<PersonalCenterMenuBean, BaseViewHolder> {

    public PersonalCenterMenuAdapter(int layoutResId, @Nullable List<PersonalCenterMenuBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCenterMenuBean item) {

        // setImageResource takes an int resource id, so getImage has to return a drawable id, not
        // a URL or bitmap.
        helper.setText(R.id.tv_title,item.getTitle()).setImageResource(R.id.iv_image,item.getImage());


    }
}
