/*
 * Connects TransferRecordFragment's list, refresh layout and state view fields to views found by
 * id, and clears them again. The constructor fails with a message naming the field if a required
 * id is missing. unbind nulls the same fields so the fragment stops holding its views. unbind may
 * run only once: a second call throws IllegalStateException because target is already null.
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

public class TransferRecordFragment_ViewBinding implements Unbinder {
  private TransferRecordFragment target;

  @UiThread
  public TransferRecordFragment_ViewBinding(TransferRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
  }
}
