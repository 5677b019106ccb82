/*
 * Binds goods to rows showing the name, the shop price with a ¥ sign and a cover image. The
 * market-price view is styled with a strikethrough, but its text is set to empty on each bind.
 */
package com.example.paidandemo.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.GoodsListBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {


    public GoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GoodsListAdapter(int layoutResId, List<GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsListBean item) {
        TextView tv_maijian = holder.getView(R.id.tv_maijian);
        TextView tv_price_market = holder.getView(R.id.tv_price_market);

        // setFlags replaces every flag on that paint with strikethrough plus antialiasing,
        // dropping any others. Redoing this on each bind keeps recycled rows styled the same way.
        tv_price_market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, "¥" + item.getShop_price())
                .setText(R.id.tv_price_market, "");


        // The cover URL is the Constants.IP4 prefix joined with the item's cover path.
        GlideUtils.load(mContext, Constants.IP4 + item.getCover(), holder.getView(R.id.iv_image), new RequestOptions());
    }
}
