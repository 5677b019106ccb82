/*
 * Connects PublishListFragment's annotated view fields to views found by id in the inflated
 * layout, and clears them again. The constructor looks up each required view and fails with a
 * message naming the field if an id is missing. unbind nulls the same fields so the fragment stops
 * holding its views. unbind may run only once: a second call throws IllegalStateException because
 * target is already null.
 */
package com.example.paidandemo.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublishListFragment_ViewBinding implements Unbinder {
  private PublishListFragment target;

  @UiThread
  public PublishListFragment_ViewBinding(PublishListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.my_bianmin_head = Utils.findRequiredView(source, R.id.my_bianmin_head, "field 'my_bianmin_head'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.my_bianmin_head = null;
  }
}
