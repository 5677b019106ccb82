/*
 * Binds construction-team entries to rows: avatar, name, category text, member count, intro,
 * insurance flag, first cost entry and settlement percentage. Tapping the phone icon opens the
 * dialer with the team's mobile number filled in but does not place the call.
 */
package com.example.paidandemo.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.ConstructionTeamBean;
import com.example.paidandemo.httpconfig.Constants;

import java.util.List;

public class ConstructionTeamListAdapter extends BaseQuickAdapter<ConstructionTeamBean.ListBean, BaseViewHolder> {
    public ConstructionTeamListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ConstructionTeamListAdapter(int layoutResId, List<ConstructionTeamBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConstructionTeamBean.ListBean item) {
        // The avatar URL is the Constants.IP4 prefix joined with the user's avatar path.
        Glide.with(mContext).load(Constants.IP4 + item.getUser().getAvatar()).into((ImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.name_tv, item.getName());
        // Appending an empty string turns each value into text, so a number is shown as digits and
        // a null shows as the word null.
        helper.setText(R.id.category_ids_text_tv, item.getCategory_ids_text() + "");
        helper.setText(R.id.dys_tv, item.getTeam_member_count() + "");
        // A null intro clears the text, so a recycled row never shows the previous team's intro.
        if (item.getIntro() != null) {
            helper.setText(R.id.tv_intro, item.getIntro());
        } else {
            helper.setText(R.id.tv_intro, "");
        }
        // Is_buy 0 shows 否 and 1 shows 是; any other value leaves the view untouched.
        if (item.getIs_buy() == 0) {
            helper.setText(R.id.baoxian_tv, "否");
        } else if (item.getIs_buy() == 1) {
            helper.setText(R.id.baoxian_tv, "是");
        }
        // Only the first cost entry is shown; a null or empty list clears both fields.
        if (item.getCost() != null && !item.getCost().isEmpty()) {
            helper.setText(R.id.cost_name_tv, item.getCost().get(0).getCategory_name());
            // Cost 200 with unit 天 would show as 200/天.
            helper.setText(R.id.jds_tv, item.getCost().get(0).getCost() + "/" + item.getCost().get(0).getUnit());
        } else {
            helper.setText(R.id.cost_name_tv, "");
            helper.setText(R.id.jds_tv, "");
        }
        // A settle_type of 30 shows as 30%.
        helper.setText(R.id.fkbl_tv, item.getSettle_type() + "%");
        ImageView imageView = helper.getView(R.id.mobile_iv);
        // Each bind sets a new listener, replacing the one from the row's previous item, so the
        // dial uses the mobile of the item now shown.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + item.getMobile());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
    }
}
