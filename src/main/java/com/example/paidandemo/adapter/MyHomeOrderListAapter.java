/*
 * Binds orders for the home screen with the same fields as HomeOrderListAapter: the company or
 * team name, description, contact, start and end times, categories, city and district, and the
 * builder label. Unlike that list, the call-phone area is hidden and the avatar is not read from
 * the item.
 */
package com.example.paidandemo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.MyOrderListBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;
import com.example.paidandemo.utils.SPUtils;

import java.util.List;

/*
* 在首页的订单列表
* */
public class MyHomeOrderListAapter extends BaseQuickAdapter<MyOrderListBean.ListBean, BaseViewHolder> {
    private String type;

    public MyHomeOrderListAapter(int layoutResId, @Nullable List<MyOrderListBean.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.ListBean item) {
        // Team is checked after company, so when an order has both, the team name is what the row
        // shows; with neither, the row keeps the name it had before.
        if (null != item.getCompany()) {
            helper.setText(R.id.tv_company_name, item.getCompany().getName());
        }
        if (null != item.getTeam()) {
            helper.setText(R.id.tv_company_name, item.getTeam().getName());
        }
        // City and district text are joined with no separator, and the call area is still
        // registered as a child click.
        helper.setText(R.id.tv_content, item.getDesc())
                .setText(R.id.tv_name, item.getContact_name())
                .setText(R.id.tv_start_time, item.getStart_time())
                .setText(R.id.tv_end_time, item.getEnd_time())
                .setText(R.id.category_ids_text, item.getCategory_ids_text())
                .setText(R.id.tv_address, item.getCity_id_text() + item.getDistrict_id_text())
                .addOnClickListener(R.id.llc_call_phone);

        //头像
        if (!SPUtils.get(mContext, "headUrl", "").equals("")) {
            // The avatar comes from the stored "headUrl" preference, not the item, so every row
            // shows the same image; with no stored avatar nothing is loaded.
            GlideUtils.load(mContext, Constants.IP4 + SPUtils.get(mContext, "headUrl", ""), helper.getView(R.id.head_iv), new RequestOptions());
        }

        // Hidden on every row, so the registered child click on the call area never fires from
        // this list.
        helper.getView(R.id.llc_call_phone).setVisibility(View.GONE);

        if (!item.equals(null)) {
            // Same builder id mapping as the hall list. Other ids clear the old text.
            if (item.getBuilder_id() == 1) {
                helper.setText(R.id.tv_builder_id, "移动");
            } else if (item.getBuilder_id() == 2) {
                helper.setText(R.id.tv_builder_id, "联通");
            } else if (item.getBuilder_id() == 3) {
                helper.setText(R.id.tv_builder_id, "电信");
            } else {
                helper.setText(R.id.tv_builder_id, "");
            }
        }

    }
}
