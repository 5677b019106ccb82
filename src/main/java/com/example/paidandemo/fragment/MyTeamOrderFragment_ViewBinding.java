/*
 * Binds MyTeamOrderFragment's list, refresh layout and state view from the inflated view, and
 * clears those fields again on unbind.
 */
package com.example.paidandemo.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTeamOrderFragment_ViewBinding implements Unbinder {
  private MyTeamOrderFragment target;

  public MyTeamOrderFragment_ViewBinding(MyTeamOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so a layout
    // without rl_goods, refreshLayout or stateView fails when binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    MyTeamOrderFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
  }
}
