package com.example.paidandemo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.youth.banner.Banner;

/**
 * Binds HomeFragment's annotated fields to views in its layout. onViewClicked is @Optional, so the
 * six entry views that have no field are looked up with findViewById and skipped when absent.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View llCompanyView;
  private View llConstructionTeamView;
  private View rlNewsView;
  private View llLocationView;
  private View sgdLlView;
  private View sgxmLlView;
  private View bmLlView;
  private View flLlView;
  private View bxLlView;
  private View bjLlView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.classicsFooter, "field 'classicsFooter'", ClassicsFooter.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RecyclerView.class);
    target.rl_construction_team = Utils.findRequiredViewAsType(source, R.id.rl_construction_team, "field 'rl_construction_team'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_construction_team, "field 'llConstructionTeam'");
    target.llConstructionTeam = Utils.castView(view, R.id.ll_construction_team, "field 'llConstructionTeam'", LinearLayout.class);
    llConstructionTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_news, "field 'RlNews'");
    target.RlNews = Utils.castView(view, R.id.rl_news, "field 'RlNews'", RelativeLayout.class);
    rlNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.llc_call_phone, "field 'callPhone'", TextView.class);
    target.flagIv = Utils.findRequiredViewAsType(source, R.id.flag_iv, "field 'flagIv'", ImageView.class);
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.paidanTv = Utils.findRequiredViewAsType(source, R.id.paidan_tv, "field 'paidanTv'", TextView.class);
    view = source.findViewById(R.id.sgd_ll);
    if (view != null) {
      sgdLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.sgxm_ll);
    if (view != null) {
      sgxmLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.bm_ll);
    if (view != null) {
      bmLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.fl_ll);
    if (view != null) {
      flLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.bx_ll);
    if (view != null) {
      bxLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.bj_ll);
    if (view != null) {
      bjLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classicsFooter = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.banner = null;
    target.rlCompany = null;
    target.rl_construction_team = null;
    target.llCompany = null;
    target.llConstructionTeam = null;
    target.nestedScrollView = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.ivNews = null;
    target.RlNews = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.callPhone = null;
    target.flagIv = null;
    target.tvLine = null;
    target.paidanTv = null;

    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    llConstructionTeamView.setOnClickListener(null);
    llConstructionTeamView = null;
    rlNewsView.setOnClickListener(null);
    rlNewsView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    if (sgdLlView != null) {
      sgdLlView.setOnClickListener(null);
      sgdLlView = null;
    }
    if (sgxmLlView != null) {
      sgxmLlView.setOnClickListener(null);
      sgxmLlView = null;
    }
    if (bmLlView != null) {
      bmLlView.setOnClickListener(null);
      bmLlView = null;
    }
    if (flLlView != null) {
      flLlView.setOnClickListener(null);
      flLlView = null;
    }
    if (bxLlView != null) {
      bxLlView.setOnClickListener(null);
      bxLlView = null;
    }
    if (bjLlView != null) {
      bjLlView.setOnClickListener(null);
      bjLlView = null;
    }
  }
}
