/*
 * ButterKnife Unbinder for BianMinActivity. The constructor looks up each @BindView field's view
 * by id under a root view and assigns it to the activity, and unbind nulls them all. The
 * one-argument form uses the window's decor view as the root, so it can only run after the
 * activity's content view exists.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BianMinActivity_ViewBinding implements Unbinder {
  private BianMinActivity target;

  @UiThread
  public BianMinActivity_ViewBinding(BianMinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianMinActivity_ViewBinding(BianMinActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvBian = Utils.findRequiredViewAsType(source, R.id.tv_bianmen_tv, "field 'tvBian'", TextView.class);
    target.tvMai = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_mai, "field 'tvMai'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BianMinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvBian = null;
    target.tvMai = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
  }
}
