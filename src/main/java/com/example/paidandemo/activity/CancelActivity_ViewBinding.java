/*
 * Connects CancelActivity's annotated fields to the views in its layout. Taps on tv_obtain_code
 * and submit_tv both go to the one onViewClicked(View), which branches on the view id. The
 * constructor fails if any required view is absent or has the wrong type. unbind clears every
 * field and both listeners, and throws if it is called again.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class CancelActivity_ViewBinding implements Unbinder {
    private CancelActivity target;

    private View view7f0902fe;
    private View view7f09027b;

    public CancelActivity_ViewBinding(CancelActivity target) {
        // The decor view is the search root, so the activity's layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public CancelActivity_ViewBinding(final CancelActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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
                // The tapped view is passed on as p0, which is how onViewClicked tells the
                // obtain-code and submit buttons apart.
                target.onViewClicked(p0);
            }
        });
        // llBg is only looked up and stored. It gets no click listener.
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        // submit_tv is wired the same way, and its view is kept in view7f09027b.
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        view7f09027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.etMobile = null;
        target.etVerificationCode = null;
        target.tvObtainCode = null;
        target.llBg = null;
        target.submitTv = null;

        // Both listeners are removed, so the buttons no longer reach the activity through target.
        view7f0902fe.setOnClickListener(null);
        view7f0902fe = null;
        view7f09027b.setOnClickListener(null);
        view7f09027b = null;
    }
}
