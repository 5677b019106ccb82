/*
 * Connects BindBankCardActivity's annotated fields to the views in its layout and sends taps on
 * submit_tv to onViewClicked. The constructor looks up each view by id and fails if one is missing
 * or has another type. unbind releases those references and may run only once, because a second
 * call throws.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
    private BindBankCardActivity target;

    private View view7f09027b;

    public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
        // The window's decor view is the search root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
        target.bankNameEt = Utils.findRequiredViewAsType(source, R.id.bank_name_et, "field 'bankNameEt'", EditText.class);
        target.openBankEt = Utils.findRequiredViewAsType(source, R.id.open_bank_et, "field 'openBankEt'", EditText.class);
        target.bankCardNumEt = Utils.findRequiredViewAsType(source, R.id.bank_card_num_et, "field 'bankCardNumEt'", EditText.class);
        // submit_tv is fetched as a plain View so the same instance can be cast into the field and
        // also kept in view7f09027b for its listener.
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        view7f09027b = view;
        // The debouncing listener drops rapid repeat taps, so a burst of taps does not submit the
        // form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BindBankCardActivity target = this.target;
        // target is cleared before the fields are, so a second unbind fails here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.nameEt = null;
        target.mobileEt = null;
        target.bankNameEt = null;
        target.openBankEt = null;
        target.bankCardNumEt = null;
        target.submitTv = null;

        // Removing the listener drops the view's link to the activity, which the anonymous
        // listener holds through target.
        view7f09027b.setOnClickListener(null);
        view7f09027b = null;
    }
}
