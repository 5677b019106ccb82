/*
 * Wires ReleaseOrderaActivity's bound fields and its click handler to the views of its layout. The
 * constructor finds each required id in the source view, casts it to the field's type and assigns
 * it to the activity. It gives each of the eight clickable ids a debouncing click listener that
 * forwards to onViewClicked. unbind undoes both steps. Binding must happen after the layout is
 * set, because the required-view lookups throw when an id is missing.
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

public class ReleaseOrderaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private ReleaseOrderaActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners; the begin and end
   * time rows have no activity field, so these are their only references.
   */
  private View llProjectDesView;
  private View llProjectAreaView;
  private View llConstructionUnitView;
  private View llProjectTypeView;
  private View llProjectSelectView;
  private View paidanTvView;
  private View llBeginTimeView;
  private View llEndTimeView;

  public ReleaseOrderaActivity_ViewBinding(ReleaseOrderaActivity target) {
    // With one argument, the window's decor view is the lookup root, so ids anywhere in the
    // activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseOrderaActivity_ViewBinding(final ReleaseOrderaActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, since each one needs both a field cast and a listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvProjectDes = Utils.findRequiredViewAsType(source, R.id.tv_project_des, "field 'tvProjectDes'", TextView.class);
    // The description text appears in the exception message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_project_des, "field 'llProjectDes' and method 'onViewClicked'");
    target.llProjectDes = Utils.castView(view, R.id.ll_project_des, "field 'llProjectDes'", LinearLayout.class);
    llProjectDesView = view;
    // The debouncing listener ignores further taps on bound views until the current one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectArea = Utils.findRequiredViewAsType(source, R.id.tv_project_area, "field 'tvProjectArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_area, "field 'llProjectArea' and method 'onViewClicked'");
    target.llProjectArea = Utils.castView(view, R.id.ll_project_area, "field 'llProjectArea'", LinearLayout.class);
    llProjectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_construction_unit, "field 'llConstructionUnit' and method 'onViewClicked'");
    target.llConstructionUnit = Utils.castView(view, R.id.ll_construction_unit, "field 'llConstructionUnit'", LinearLayout.class);
    llConstructionUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_type, "field 'llProjectType' and method 'onViewClicked'");
    target.llProjectType = Utils.castView(view, R.id.ll_project_type, "field 'llProjectType'", LinearLayout.class);
    llProjectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_select, "field 'llProjectSelect' and method 'onViewClicked'");
    target.llProjectSelect = Utils.castView(view, R.id.ll_project_select, "field 'llProjectSelect'", LinearLayout.class);
    llProjectSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paidan_tv, "field 'paidanTv' and method 'onViewClicked'");
    target.paidanTv = Utils.castView(view, R.id.paidan_tv, "field 'paidanTv'", TextView.class);
    paidanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // The begin time row is bound only for its click; it has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_begin_time, "method 'onViewClicked'");
    llBeginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseOrderaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the already-cleared check holds from here on.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvProjectDes = null;
    target.llProjectDes = null;
    target.tvProjectArea = null;
    target.llProjectArea = null;
    target.etName = null;
    target.etMobile = null;
    target.tvConstructionUnit = null;
    target.llConstructionUnit = null;
    target.tvProjectType = null;
    target.llProjectType = null;
    target.tvTeam = null;
    target.llProjectSelect = null;
    target.paidanTv = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // callbacks.
    llProjectDesView.setOnClickListener(null);
    llProjectDesView = null;
    llProjectAreaView.setOnClickListener(null);
    llProjectAreaView = null;
    llConstructionUnitView.setOnClickListener(null);
    llConstructionUnitView = null;
    llProjectTypeView.setOnClickListener(null);
    llProjectTypeView = null;
    llProjectSelectView.setOnClickListener(null);
    llProjectSelectView = null;
    paidanTvView.setOnClickListener(null);
    paidanTvView = null;
    llBeginTimeView.setOnClickListener(null);
    llBeginTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
  }
}
