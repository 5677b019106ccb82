/*
 * Fills SkillAndProjectTypeActivity's two RecyclerViews, state view and toolbar fields from the
 * source view, and clears them again on unbind. No listeners are bound, so this binding keeps no
 * views of its own and unbind only nulls the activity's fields. Calling unbind twice throws.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;

/**
 * Binds SkillAndProjectTypeActivity's views from the source view; every view is required.
 */
public class SkillAndProjectTypeActivity_ViewBinding implements Unbinder {
    private SkillAndProjectTypeActivity target;

    @UiThread
    public SkillAndProjectTypeActivity_ViewBinding(SkillAndProjectTypeActivity target) {
        // The decor view is searched, so the activity's layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkillAndProjectTypeActivity_ViewBinding(SkillAndProjectTypeActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view class throws IllegalStateException naming the quoted field.
        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkillAndProjectTypeActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLeft = null;
        target.recyclerView = null;
        target.stateView = null;
        target.toolbarTitle = null;
        target.toolbar = null;
    }
}
