/*
 * Fills each listing row with its title, content, contact phone, time, amount, poster name, image
 * and avatar, plus a tag picture chosen by the item's own type. The adapter-wide type decides
 * whether the row's delete button shows. Taps on that button are registered as child clicks for
 * the host to handle.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;

import java.util.List;

public class BianMinListAdapter extends BaseQuickAdapter<BianMinListBean.ListBean, BaseViewHolder> {

    /**
     * Set only by the three-argument constructor; with the one-argument constructor it stays 0 and
     * the delete button stays visible.
     */
    private int type;


    public BianMinListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BianMinListAdapter(int layoutResId, List<BianMinListBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, BianMinListBean.ListBean item) {
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_des, item.getContent())
                .setText(R.id.tv_mobile, "联系电话：" + item.getContact_mobile())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_bianmin_money, item.getMoney())
                .addOnClickListener(R.id.btn_delete);


        // Falls back to the contact name when the poster's user record has no name.
        if (item.getUser().getName() == null) {
            holder.setText(R.id.tv_name, item.getContact_name());
        } else {
            holder.setText(R.id.tv_name, item.getUser().getName());

        }


        // Both image URLs are the Constants.IP4 prefix joined with the path the item carries.
        GlideUtils.load(mContext, Constants.IP4 + item.getImage(), holder.getView(R.id.iv_image), new RequestOptions());
        GlideUtils.load(mContext, Constants.IP4 + item.getUser().getAvatar(), holder.getView(R.id.iv_head), new RequestOptions());


        // Item type 0 picks one tag drawable; any other value picks the other.
        if (item.getType() == 0) {
            holder.getView(R.id.iv_bianmin_biaoqian).setBackgroundResource(R.drawable.bianmin_huisou);
        } else {
            holder.getView(R.id.iv_bianmin_biaoqian).setBackgroundResource(R.drawable.bianmin_chusou);
        }

        if (type == 1) {
            holder.getView(R.id.btn_delete).setVisibility(View.GONE);
        }
    }
}
