/*
 * Binds ForgetPasswordActivity's twelve view fields to views by id and sends clicks on
 * tv_obtain_code and tv_submit to the activity's onClick. The two clickable views are also kept in
 * private fields so unbind can remove their listeners. unbind clears the fields and the listeners,
 * and may run only once: a second call throws.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which makes any later unbind throw.
     */
    private ForgetPasswordActivity target;

    /**
     * Kept only so unbind can detach the click listener set on this view.
     */
    private View tvObtainCodeView;
    private View tvSubmitView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Searches the activity's window decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, which is found by id, cast into its field, saved, and
        // then given its listener.
        View view;
        target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        // The description names both the field and the method, and appears in the exception raised
        // if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onClick'");
        target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
        tvObtainCodeView = view;
        // The debouncing listener filters rapid repeat clicks and forwards the clicked view, so
        // onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etNewPas = Utils.findRequiredViewAsType(source, R.id.et_new_pas, "field 'etNewPas'", EditText.class);
        target.etConfirmPas = Utils.findRequiredViewAsType(source, R.id.et_confirm_pas, "field 'etConfirmPas'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // The submit button takes the same route; both buttons share onClick, which tells them
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLine = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.vLine = null;
        target.rl = null;
        target.etMobile = null;
        target.etVerificationCode = null;
        target.tvObtainCode = null;
        target.etNewPas = null;
        target.etConfirmPas = null;
        target.tvSubmit = null;
        target.llConfirm = null;

        // Removing the listeners drops the views' references back to the activity, which each
        // listener holds through the captured target.
        tvObtainCodeView.setOnClickListener(null);
        tvObtainCodeView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
