/*
 * Binds the five annotated view fields of RoadworkTeamActivity by looking up each id in a root
 * view and casting it to the field's type, and clears them again on unbind. Butter Knife's
 * findRequiredViewAsType throws an exception naming the field when a view is missing or of the
 * wrong type.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoadworkTeamActivity_ViewBinding implements Unbinder {
  private RoadworkTeamActivity target;

  public RoadworkTeamActivity_ViewBinding(RoadworkTeamActivity target) {
    // With no explicit root, the lookup starts at the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RoadworkTeamActivity_ViewBinding(RoadworkTeamActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_1, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView_1, "field 'stateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    RoadworkTeamActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateView = null;
  }
}
