/*
 * Shows the team's service districts as rows, each with a button whose icon depends on position:
 * the last row gets the add icon and earlier rows the remove icon. The adapter never edits the
 * list itself. Button taps post "zengjia_" or "jianshao_" plus the position, and address taps post
 * "choice_" plus the position, on the default EventBus for a subscriber to handle.
 */
package com.example.paidandemo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.PersonDataBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConstrutionTeamAddressAdapter extends RecyclerView.Adapter<ConstrutionTeamAddressAdapter.ViewHolder> {

    /**
     * Held by reference, so a subscriber that edits this list and then notifies the adapter
     * changes what is shown.
     */
    private List<PersonDataBean.TeamBean.DistrictIdsTextBean> mList;

    public ConstrutionTeamAddressAdapter(List<PersonDataBean.TeamBean.DistrictIdsTextBean> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ConstrutionTeamAddressAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_constrution_team_address_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // With an empty list a single "add" row is shown
        if (mList.size() == 0) {
            holder.btnIv.setBackgroundResource(R.drawable.ic_zengjia);
        } else {
            holder.tvAddress.setText(mList.get(position).getFull_name());
            // With three districts, positions 0 and 1 show the minus icon and position 2 shows the
            // plus icon.
            if (position == mList.size() - 1) {
                holder.btnIv.setBackgroundResource(R.drawable.ic_zengjia);
            } else {
                holder.btnIv.setBackgroundResource(R.drawable.ic_jianshao);
            }
        }
        // The listener captures the position at bind time; with an empty list the only row posts
        // zengjia_0.
        holder.btnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mList.size() == 0) {
                    EventBus.getDefault().post("zengjia_" + position);
                } else {
                    if (position == mList.size() - 1) {
                        EventBus.getDefault().post("zengjia_" + position);
                    } else {
                        EventBus.getDefault().post("jianshao_" + position);
                    }
                }
            }
        });


        holder.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("choice_" + position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, so the user can add the first district.
        if (mList.size() == 0) {
            return mList.size() + 1;
        }
        return mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.btn_iv)
        ImageView btnIv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
