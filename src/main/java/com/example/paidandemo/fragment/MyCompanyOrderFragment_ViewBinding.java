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

public class MyCompanyOrderFragment_ViewBinding implements Unbinder {
  private MyCompanyOrderFragment target;

  @UiThread
  public MyCompanyOrderFragment_ViewBinding(MyCompanyOrderFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, so the layout must contain all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompanyOrderFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment no longer holds destroyed views after unbinding.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
  }
}
