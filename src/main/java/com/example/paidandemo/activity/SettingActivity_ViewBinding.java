/*
 * Binds SettingActivity's toolbar, title and update labels, and routes clicks on five views to its
 * single onViewClicked, which branches by view id. The five views are tv_pay_pas, tv_edit_pas,
 * tv_update, tv_zhuxiao and btn_logout. Each clickable view is kept in its own field so unbind can
 * remove its listener. unbind may run only once: it nulls the bound activity fields and then
 * detaches every listener.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f090303;

  private View view7f0902d9;

  private View view7f090338;

  private View view7f09033f;

  private View view7f090078;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_update1 = Utils.findRequiredViewAsType(source, R.id.tv_update1, "field 'tv_update1'", TextView.class);
    target.tv_update2 = Utils.findRequiredViewAsType(source, R.id.tv_update2, "field 'tv_update2'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'linearLayout'", LinearLayout.class);
    // These five views are looked up only for their clicks and are not stored in activity fields,
    // so each description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_pay_pas, "method 'onViewClicked'");
    view7f090303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_pas, "method 'onViewClicked'");
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "method 'onViewClicked'");
    view7f09033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target was nulled by the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tv_update1 = null;
    target.tv_update2 = null;
    target.toolbar = null;
    target.linearLayout = null;

    // Detaching each listener drops its anonymous reference to the activity.
    view7f090303.setOnClickListener(null);
    view7f090303 = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
  }
}
