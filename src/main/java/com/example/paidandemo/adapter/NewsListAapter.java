/*
 * Binds each news entry to a list row: the content goes in the title view, the creation time goes
 * in the description view, and a flag image marks entries whose is_read value is 0.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.NewsListBean;

import java.util.List;

public class NewsListAapter extends BaseQuickAdapter<NewsListBean.ListBean, BaseViewHolder> {


    public NewsListAapter(int layoutResId, @Nullable List<NewsListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.ListBean item) {

        helper.setText(R.id.tv_title, item.getContent());
        helper.setText(R.id.tv_des, item.getCreated_at());

       // Any is_read value other than 0 hides the flag. Setting it to INVISIBLE keeps its space,
       // so the row layout does not shift.
       if(item.getIs_read()==0){

            helper.getView(R.id.flag_iv).setVisibility(View.VISIBLE);
        }else {

           helper.getView(R.id.flag_iv).setVisibility(View.INVISIBLE);
       }



    }

}
