/*
 * Looks up each view ModifyPasActivity needs by id, stores it in the activity's fields, and
 * connects the obtain-code and submit buttons to the activity's onViewClicked. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's layout is set.
 * This object also keeps both click views, because unbind detaches their listeners as well as
 * nulling the activity's fields. unbind may run only once.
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

/**
 * Binds ModifyPasActivity's views and routes both button clicks to target.onViewClicked.
 */
public class ModifyPasActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null here marks the binding as already cleared.
     */
    private ModifyPasActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners; the activity's own
     * fields are nulled separately.
     */
    private View tvObtainCodeView;
    private View tvSubmitView;

    @UiThread
    public ModifyPasActivity_ViewBinding(ModifyPasActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPasActivity_ViewBinding(final ModifyPasActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException if the id is absent or the view is not of the
        // given class. The quoted text names the field in that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        // The view is found once as a plain View because it serves both the cast into the field
        // below and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
        target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
        tvObtainCodeView = view;
        // DebouncingOnClickListener drops a tap that follows another before the next frame, so a
        // quick double tap reaches onViewClicked once, with the clicked view p0 passed along.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvLine and vLine are bound as plain View, so a view of any type with these ids satisfies
        // the lookup.
        target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.etOldPas = Utils.findRequiredViewAsType(source, R.id.et_old_pas, "field 'etOldPas'", EditText.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.etNewPas = Utils.findRequiredViewAsType(source, R.id.et_new_pas, "field 'etNewPas'", EditText.class);
        target.etSureNewPas = Utils.findRequiredViewAsType(source, R.id.et_sure_new_pas, "field 'etSureNewPas'", EditText.class);
        target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPasActivity target = this.target;
        // A second unbind throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.rl = null;
        target.etMobile = null;
        target.etVerificationCode = null;
        target.tvObtainCode = null;
        target.tvLine = null;
        target.etOldPas = null;
        target.vLine = null;
        target.etNewPas = null;
        target.etSureNewPas = null;
        target.llConfirm = null;
        target.tvSubmit = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the activity reachable through them.
        tvObtainCodeView.setOnClickListener(null);
        tvObtainCodeView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
