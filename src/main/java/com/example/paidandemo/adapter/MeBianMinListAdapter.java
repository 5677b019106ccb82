/*
 * Binds BianMinListBean entries for the personal side into rows with title, content and creation
 * time, plus the entry image and the poster's avatar, both loaded from Constants.IP4 plus the
 * stored path.
 */
package com.example.paidandemo.adapter;


import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.BianMinListBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;

import java.util.List;

/*
* 个人端边民列表
* */
public class MeBianMinListAdapter extends BaseQuickAdapter<BianMinListBean.ListBean, BaseViewHolder> {
    private int type;

    public MeBianMinListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MeBianMinListAdapter(int layoutResId, @Nullable List<BianMinListBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BianMinListBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_des, item.getContent())
                .setText(R.id.tv_time, item.getCreated_at());
        // The delete button is only registered here; its taps go to the item child click listener
        // set by the host, which decides what deleting does.
        helper.addOnClickListener(R.id.btn_delete);

        GlideUtils.load(mContext, Constants.IP4 + item.getImage(), helper.getView(R.id.iv_image), new RequestOptions());
        // getUser() must be non-null or binding the row throws.
        GlideUtils.load(mContext, Constants.IP4 + item.getUser().getAvatar(), helper.getView(R.id.iv_head), new RequestOptions());
    }
}
