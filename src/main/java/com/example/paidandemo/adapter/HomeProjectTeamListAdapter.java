/*
 * Binds recommended teams from the home data into list rows: avatar, name, category text, member
 * count, intro, insurance flag, first cost entry and settlement ratio. Each bind also attaches its
 * own click listener to the phone icon, which opens the dialer with the team's mobile number, so
 * the host screen needs no listener for calls.
 */
package com.example.paidandemo.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.HomeDataBean;
import com.example.paidandemo.httpconfig.Constants;

import java.util.List;

public class HomeProjectTeamListAdapter extends BaseQuickAdapter<HomeDataBean.RecTeamBean, BaseViewHolder> {
    public HomeProjectTeamListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeProjectTeamListAdapter(int layoutResId, @Nullable List<HomeDataBean.RecTeamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.RecTeamBean item) {
        // The stored avatar path gets the Constants.IP4 prefix before loading, and getUser() must
        // not return null here or binding throws.
        Glide.with(mContext).load(Constants.IP4+item.getUser().getAvatar()).into((ImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.name_tv,item.getName());
        helper.setText(R.id.category_ids_text_tv,""+item.getCategory_ids_text());
        helper.setText(R.id.jds_tv,""+item.getOrder_count());
        helper.setText(R.id.dys_tv,""+item.getTeam_member_count());
        // A null intro is written as an empty string so that a recycled row does not keep the
        // previous team's intro.
        if(item.getIntro()!=null){
            helper.setText(R.id.tv_intro,item.getIntro());
        }else {
            helper.setText(R.id.tv_intro,"");
        }
        // Only 0 and 1 are mapped; any other value leaves the insurance text as it was.
        if (item.getIs_buy() == 0) {
            helper.setText(R.id.baoxian_tv, "否");
        } else if (item.getIs_buy() == 1) {
            helper.setText(R.id.baoxian_tv, "是");
        }
        // The cost list must be non-null. When it has an entry, jds_tv is overwritten: the order
        // count set above is replaced by the first cost as "cost/unit", so 200 and 天 show as
        // "200/天". Without one the cost name is cleared.
        if (item.getCost().size()>0){
            helper.setText(R.id.cost_name_tv,item.getCost().get(0).getCategory_name());
            helper.setText(R.id.jds_tv,item.getCost().get(0).getCost()+"/"+item.getCost().get(0).getUnit());
        }else {
            helper.setText(R.id.cost_name_tv,"");
        }
        helper.setText(R.id.fkbl_tv,item.getSettle_type()+"%");
        ImageView call_iv=helper.getView(R.id.mobile_iv);
        // A new listener is set on every bind, so a recycled row dials the mobile number of the
        // item it now shows.
        call_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + item.getMobile()));
                mContext.startActivity(intent);

            }
        });

    }

}
