/*
 * Looks up PayPasActivity's views by id into the activity's fields and connects the obtain-code
 * and tvRegister buttons to its onViewClicked. The one-argument constructor searches the window's
 * decor view, so the layout must already be set. This object keeps the two click views so unbind
 * can detach their listeners after nulling the activity's fields. A second unbind throws.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

/**
 * Binds PayPasActivity's views and routes both button clicks to target.onViewClicked.
 */
public class PayPasActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this to null, and that null is how a repeated unbind is detected.
     */
    private PayPasActivity target;

    /**
     * Held only so unbind can remove the listeners.
     */
    private View tvObtainCodeView;
    private View tvRegisterView;

    @UiThread
    public PayPasActivity_ViewBinding(PayPasActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayPasActivity_ViewBinding(final PayPasActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view class throws IllegalStateException naming the quoted field.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
        target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
        tvObtainCodeView = view;
        // The listener is debounced: a tap arriving before the next frame after another is
        // dropped, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etPayPas = Utils.findRequiredViewAsType(source, R.id.et_pay_pas, "field 'etPayPas'", EditText.class);
        target.etConfirmPas = Utils.findRequiredViewAsType(source, R.id.et_confirm_pas, "field 'etConfirmPas'", EditText.class);
        // tvRegister is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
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
        PayPasActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.etVerificationCode = null;
        target.tvObtainCode = null;
        target.etMobile = null;
        target.etPayPas = null;
        target.etConfirmPas = null;
        target.tvRegister = null;

        // The listeners capture target, so they are removed to stop the views from referencing the
        // activity.
        tvObtainCodeView.setOnClickListener(null);
        tvObtainCodeView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
