/*
 * Binds legal-service items to rows with a title, an intro, a price prefixed by the yuan sign and
 * a cover image. Glide loads the cover from the server prefix plus the cover path.
 */
package com.example.paidandemo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.FalvListBean;
import com.example.paidandemo.httpconfig.Constants;

import java.util.List;

public class FaLvListAdapter extends BaseQuickAdapter<FalvListBean.ListBean, BaseViewHolder> {


    public FaLvListAdapter(int layoutResId, List<FalvListBean.ListBean> data) {
        super(layoutResId, data);
    }

    public FaLvListAdapter(List<FalvListBean.ListBean> data) {
        super(data);
    }

    public FaLvListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, FalvListBean.ListBean item) {
        holder.setText(R.id.title_tv,item.getName());
        holder.setText(R.id.intro_tv,item.getIntro());
        // A price of 99 shows as ￥99; a null price shows as ￥null.
        holder.setText(R.id.price_tv,"￥"+item.getPrice());
        // Glide ties this load to mContext, and it replaces any earlier request on the recycled
        // ImageView.
        Glide.with(mContext).load(Constants.IP4+item.getCover()).into((ImageView) holder.getView(R.id.content_iv));
    }
}
