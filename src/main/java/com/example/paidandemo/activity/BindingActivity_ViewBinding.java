/*
 * Connects BindingActivity's annotated fields to the views in its layout. Taps on tv_obtain_code
 * and tv_binding both go to the one onViewClicked(View), which branches on the view id. The
 * constructor fails if any required view is absent or has the wrong type. unbind clears the fields
 * and both listeners, and throws if it is called a second time.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class BindingActivity_ViewBinding implements Unbinder {
    private BindingActivity target;

    private View view7f0902fe;
    private View view7f0902bf;

    public BindingActivity_ViewBinding(BindingActivity target) {
        // The decor view is the search root, so the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    public BindingActivity_ViewBinding(final BindingActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // rl is only looked up and stored. It gets no click listener.
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        // The view is fetched uncast so the same object can fill tvObtainCode and also be kept in
        // view7f0902fe, which unbind uses to detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
        target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
        view7f0902fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on as p0, which lets onViewClicked tell the two
                // buttons apart.
                target.onViewClicked(p0);
            }
        });
        // tv_binding is wired the same way and reuses the variable view. By now the earlier view
        // is already stored in view7f0902fe.
        view = Utils.findRequiredView(source, R.id.tv_binding, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_binding, "field 'tvRegister'", TextView.class);
        view7f0902bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindingActivity target = this.target;
        // target is cleared first, so a second call fails here instead of touching the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.rl = null;
        target.etMobile = null;
        target.etVerificationCode = null;
        target.tvObtainCode = null;
        target.tvRegister = null;

        // Both listeners are removed, so neither view keeps a path to the activity after
        // unbinding.
        view7f0902fe.setOnClickListener(null);
        view7f0902fe = null;
        view7f0902bf.setOnClickListener(null);
        view7f0902bf = null;
    }
}
