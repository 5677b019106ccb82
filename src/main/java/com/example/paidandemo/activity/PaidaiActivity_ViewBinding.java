/*
 * Connects PaidaiActivity's annotated fields to views in its layout and routes clicks on eight
 * rows to onViewClicked. The constructor looks up each view by id in the given source view, casts
 * it to the field's type and stores it. Clickable views are also kept in this class's own fields
 * so that unbind can remove their listeners. unbind clears the target's fields and every listener,
 * and it may run only once.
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

public class PaidaiActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private PaidaiActivity target;

  /**
   * The clickable views are kept here because ll_begin_time and ll_end_time have no field on the
   * activity yet still need their listener removed in unbind.
   */
  private View viewProjectDes;
  private View viewProjectArea;
  private View viewConstructionUnit;
  private View viewProjectType;
  private View viewProjectSelect;
  private View viewPaidan;
  private View viewBeginTime;
  private View viewEndTime;

  public PaidaiActivity_ViewBinding(PaidaiActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaidaiActivity_ViewBinding(final PaidaiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // names the field so that error says which binding failed.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvProjectDes = Utils.findRequiredViewAsType(source, R.id.tv_project_des, "field 'tvProjectDes'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field and kept
    // for later listener removal.
    view = Utils.findRequiredView(source, R.id.ll_project_des, "field 'llProjectDes' and method 'onViewClicked'");
    target.llProjectDes = Utils.castView(view, R.id.ll_project_des, "field 'llProjectDes'", LinearLayout.class);
    viewProjectDes = view;
    // ButterKnife's debouncing listener ignores repeat clicks that land before the main thread has
    // finished with the first one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectArea = Utils.findRequiredViewAsType(source, R.id.tv_project_area, "field 'tvProjectArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_area, "field 'llProjectArea' and method 'onViewClicked'");
    target.llProjectArea = Utils.castView(view, R.id.ll_project_area, "field 'llProjectArea'", LinearLayout.class);
    viewProjectArea = view;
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
    viewConstructionUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_type, "field 'llProjectType' and method 'onViewClicked'");
    target.llProjectType = Utils.castView(view, R.id.ll_project_type, "field 'llProjectType'", LinearLayout.class);
    viewProjectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_select, "field 'llProjectSelect' and method 'onViewClicked'");
    target.llProjectSelect = Utils.castView(view, R.id.ll_project_select, "field 'llProjectSelect'", LinearLayout.class);
    viewProjectSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paidan_tv, "field 'paidanTv' and method 'onViewClicked'");
    target.paidanTv = Utils.castView(view, R.id.paidan_tv, "field 'paidanTv'", TextView.class);
    viewPaidan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // Only the click listener is bound here, because the activity has no field for this row; the
    // same holds for ll_end_time below.
    view = Utils.findRequiredView(source, R.id.ll_begin_time, "method 'onViewClicked'");
    viewBeginTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaidaiActivity target = this.target;
    // A second call fails here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to these views after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.etTitle = null;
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

    // Each listener is removed so that these views no longer call back into the activity.
    viewProjectDes.setOnClickListener(null);
    viewProjectDes = null;
    viewProjectArea.setOnClickListener(null);
    viewProjectArea = null;
    viewConstructionUnit.setOnClickListener(null);
    viewConstructionUnit = null;
    viewProjectType.setOnClickListener(null);
    viewProjectType = null;
    viewProjectSelect.setOnClickListener(null);
    viewProjectSelect = null;
    viewPaidan.setOnClickListener(null);
    viewPaidan = null;
    viewBeginTime.setOnClickListener(null);
    viewBeginTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
  }
}
