/*
 * Binds home-page job entries to rows: description, contact name, start and end times, company
 * name, category text, a location joined from city and district text, the poster's avatar and a
 * label derived from the builder id. Taps on the call area are registered as child clicks for the
 * host to handle.
 */
package com.example.paidandemo.adapter;


import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.HomeDataBean;
import com.example.paidandemo.httpconfig.Constants;
import com.example.paidandemo.utils.GlideUtils;

import java.util.List;

public class HomeListAapter extends BaseQuickAdapter<HomeDataBean.ListBean, BaseViewHolder> {


    public HomeListAapter(int layoutResId, List<HomeDataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, HomeDataBean.ListBean item) {
        // City and district text are joined without a separator, so 杭州市 and 西湖区 give 杭州市西湖区.
        holder.setText(R.id.tv_content, item.getDesc())
                .setText(R.id.tv_name, item.getContact_name())
                .setText(R.id.tv_start_time, item.getStart_time())
                .setText(R.id.tv_end_time, item.getEnd_time())
                .setText(R.id.tv_company_name, item.getCompany().getName())
                .setText(R.id.category_ids_text, item.getCategory_ids_text())
                .setText(R.id.tv_address, item.getCity_id_text() + item.getDistrict_id_text())
                .addOnClickListener(R.id.llc_call_phone);


        // The avatar URL is the Constants.IP4 prefix plus the user's avatar path.
        GlideUtils.load(mContext, Constants.IP4 + item.getUser().getAvatar(), holder.getView(R.id.head_iv), new RequestOptions());

        if (!item.equals(null)){
            // Builder ids 1 to 3 get a fixed label; any other id clears the label.
            if (item.getBuilder_id()==1) {
                holder.setText(R.id.tv_builder_id, "移动");
            } else if (item.getBuilder_id()==2){
                holder.setText(R.id.tv_builder_id, "联通");
            } else if (item.getBuilder_id()==3){
                holder.setText(R.id.tv_builder_id, "电信");
            } else {
                holder.setText(R.id.tv_builder_id, "");
            }
        }

    }
}
