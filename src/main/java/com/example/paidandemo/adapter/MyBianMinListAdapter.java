/*
 * Binds the user's own BianMinListBean entries: title, content, contact name, a labelled contact
 * phone and creation time, plus the entry image and poster avatar loaded from Constants.IP4 plus
 * their paths. The type given to the constructor decides whether the delete button is shown.
 */
package com.example.paidandemo.adapter;

import android.view.View;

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
 * 我的边民信息列表
 * type为1时不显示删除按钮
 * */
public class MyBianMinListAdapter extends BaseQuickAdapter<BianMinListBean.ListBean, BaseViewHolder> {
    /**
     * Set only by the three-argument constructor; the one-argument constructor leaves it 0, which
     * keeps the delete button.
     */
    private int type;

    public MyBianMinListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MyBianMinListAdapter(int layoutResId, @Nullable List<BianMinListBean.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BianMinListBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_des, item.getContent())
                .setText(R.id.tv_name, item.getContact_name())
                .setText(R.id.tv_mobile, "联系电话：" + item.getContact_mobile())
                .setText(R.id.tv_time, item.getCreated_at());
        // The delete button is registered as a child click even when it is then hidden; a hidden
        // view gets no taps.
        helper.addOnClickListener(R.id.btn_delete);

        GlideUtils.load(mContext, Constants.IP4 + item.getImage(), helper.getView(R.id.iv_image), new RequestOptions());
        GlideUtils.load(mContext, Constants.IP4 + item.getUser().getAvatar(), helper.getView(R.id.iv_head), new RequestOptions());
        if (type == 1) {
            helper.getView(R.id.btn_delete).setVisibility(View.GONE);
        }
    }
}
