/*
 * Looks up a row's address text and action icon in the inflated view and stores them in the
 * address adapter's view holder. On unbind it clears those references again.
 */
package com.example.paidandemo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class ConstrutionTeamAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ConstrutionTeamAddressAdapter.ViewHolder target;

    public ConstrutionTeamAddressAdapter$ViewHolder_ViewBinding(ConstrutionTeamAddressAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookup throws with the quoted field name if the id is missing from the layout or the
        // view has another type.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field \'tvAddress\'", TextView.class);
        target.btnIv = Utils.findRequiredViewAsType(source, R.id.btn_iv, "field \'btnIv\'", ImageView.class);
    }

    @Override
    public void unbind() {
        ConstrutionTeamAddressAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddress = null;
        target.btnIv = null;
    }
}
