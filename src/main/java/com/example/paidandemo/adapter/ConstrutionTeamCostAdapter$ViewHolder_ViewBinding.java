/*
 * Looks up a cost row's category name, editable amount and unit views and stores them in the cost
 * adapter's view holder. On unbind it nulls those references.
 */
package com.example.paidandemo.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class ConstrutionTeamCostAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ConstrutionTeamCostAdapter.ViewHolder target;

    public ConstrutionTeamCostAdapter$ViewHolder_ViewBinding(ConstrutionTeamCostAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing from the layout or
        // the view has another type.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field \'nameTv\'", TextView.class);
        target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field \'moneyEt\'", EditText.class);
        target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field \'unitTv\'", TextView.class);
    }

    @Override
    public void unbind() {
        ConstrutionTeamCostAdapter.ViewHolder target = this.target;
        // Unbinding twice throws IllegalStateException instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.moneyEt = null;
        target.unitTv = null;
    }
}
