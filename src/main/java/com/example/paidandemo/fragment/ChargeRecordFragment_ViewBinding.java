/*
 * Binds ChargeRecordFragment's recyclerView, refreshLayout and stateView fields to views in the
 * inflated layout, and clears them on unbind. Each lookup requires the view to exist with the
 * stated type. A second unbind fails instead of clearing the fields again.
 */
package com.example.paidandemo.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChargeRecordFragment_ViewBinding implements Unbinder {
  private ChargeRecordFragment target;

  public ChargeRecordFragment_ViewBinding(ChargeRecordFragment target, View source) {
    this.target = target;

    // The quoted field name appears in ButterKnife's error when the id is missing or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    ChargeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw at the null check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
  }
}
