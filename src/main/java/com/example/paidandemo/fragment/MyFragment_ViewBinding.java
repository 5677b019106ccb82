/*
 * Connects MyFragment to its inflated view. The constructor finds each required view by id,
 * assigns it to the fragment's field, and gives the nine clickable rows a listener that forwards
 * to onViewClicked. Each clickable row is also kept in a private field so unbind can detach its
 * listener. unbind clears everything and may run only once; a second call throws
 * IllegalStateException.
 */
package com.example.paidandemo.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is also how a repeated unbind is
   * detected.
   */
  private MyFragment target;

  /**
   * Held only so unbind can remove the click listeners; the help and about rows have no field on
   * the fragment, so these are the only references to them.
   */
  private View llPersonalView;
  private View llMyBalanceView;
  private View llCustomerServiceView;
  private View llMyBianminView;
  private View llMyBaoXianView;
  private View llEngineeringTeamManagementView;
  private View llSettingView;
  private View llHelpView;
  private View llAboutMyView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source or has the
   * wrong type, and the quoted description names the field or method in that error.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: first looked up, then cast into the fragment field, then
    // given a listener.
    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickName_tv, "field 'nickNameTv'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.roleTv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'roleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'llPersonal' and method 'onViewClicked'");
    target.llPersonal = Utils.castView(view, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    llPersonalView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on a
    // row reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_balance, "field 'llMyBalance' and method 'onViewClicked'");
    target.llMyBalance = Utils.castView(view, R.id.ll_my_balance, "field 'llMyBalance'", LinearLayout.class);
    llMyBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'onViewClicked'");
    target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_bianmin, "field 'llMyBianmin' and method 'onViewClicked'");
    target.llMyBianmin = Utils.castView(view, R.id.ll_my_bianmin, "field 'llMyBianmin'", LinearLayout.class);
    llMyBianminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_baoxian, "field 'llMyBaoXian' and method 'onViewClicked'");
    target.llMyBaoXian = Utils.castView(view, R.id.ll_my_baoxian, "field 'llMyBaoXian'", LinearLayout.class);
    llMyBaoXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_engineering_team_management, "field 'llEngineeringTeamManagement' and method 'onViewClicked'");
    target.llEngineeringTeamManagement = Utils.castView(view, R.id.ll_engineering_team_management, "field 'llEngineeringTeamManagement'", LinearLayout.class);
    llEngineeringTeamManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle, refreshLayout, vline, vline1 and duizhangTv are bound without listeners because
    // they take no clicks.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // vline and vline1 are plain Views, so no cast type is given.
    target.vline = Utils.findRequiredView(source, R.id.vline, "field 'vline'");
    target.vline1 = Utils.findRequiredView(source, R.id.vline1, "field 'vline1'");
    target.duizhangTv = Utils.findRequiredViewAsType(source, R.id.duizhang_tv, "field 'duizhangTv'", TextView.class);
    // The help and about rows have no fragment field; only their click forwarding is bound.
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_my, "method 'onViewClicked'");
    llAboutMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call fails fast and cannot reach fields that are already
   * null.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so they cannot be used once its view is gone.
    target.ivHead = null;
    target.nickNameTv = null;
    target.tvLogin = null;
    target.roleTv = null;
    target.llPersonal = null;
    target.llMyBalance = null;
    target.llCustomerService = null;
    target.llMyBianmin = null;
    target.llMyBaoXian = null;
    target.llEngineeringTeamManagement = null;
    target.tvTitle = null;
    target.llSetting = null;
    target.refreshLayout = null;
    target.vline = null;
    target.vline1 = null;
    target.duizhangTv = null;

    // Removes each listener before dropping the view, because the anonymous listeners refer to
    // target and would otherwise keep the fragment reachable from the views.
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
    llMyBalanceView.setOnClickListener(null);
    llMyBalanceView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    llMyBianminView.setOnClickListener(null);
    llMyBianminView = null;
    llMyBaoXianView.setOnClickListener(null);
    llMyBaoXianView = null;
    llEngineeringTeamManagementView.setOnClickListener(null);
    llEngineeringTeamManagementView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llAboutMyView.setOnClickListener(null);
    llAboutMyView = null;
  }
}
