/*
 * Lists the team's cost entries, each with a category name, an editable amount and a unit label
 * shown as 元/ plus the unit. Typed amounts are written straight back into the entry objects of the
 * passed list, so whoever holds that list reads the edited costs from it.
 */
package com.example.paidandemo.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paidandemo.R;
import com.example.paidandemo.bean.PersonDataBean;

import java.util.List;

public class ConstrutionTeamCostAdapter extends RecyclerView.Adapter<ConstrutionTeamCostAdapter.ViewHolder> {

    private List<PersonDataBean.TeamBean.CostBean> mList;

    public ConstrutionTeamCostAdapter(List<PersonDataBean.TeamBean.CostBean> list) {
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_constrution_team_cost_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Marks the holder as not recyclable, which keeps each EditText and the watcher added
        // below attached to this position's row.
        holder.setIsRecyclable(false);
        holder.nameTv.setText(mList.get(position).getCategory_name());
        // The stored cost is set before the watcher is added, so loading it on the first bind does
        // not trigger a write-back.
        holder.moneyEt.setText(mList.get(position).getCost());
        holder.unitTv.setText("元/"+mList.get(position).getUnit());
        holder.moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text, so clearing the field saves an empty string as the cost.
                mList.get(position).setCost(s.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.money_et)
        EditText moneyEt;
        @BindView(R.id.unit_tv)
        TextView unitTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
