/*
 * Connects SearchActivity's fields to views found under a root view, and forwards clicks on the
 * back icon and the search text to the activity's onViewClicked. The one-argument constructor uses
 * the window's decor view as the root. The two-argument constructor looks up every view and fails
 * through Utils when one is missing or has the wrong type. unbind reverses all of this exactly
 * once: it nulls the fields and detaches the two click listeners.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Holds the iv_back view only so unbind can later remove the click listener set on it.
   */
  private View view7f09011e;

  /**
   * Holds the tv_search view only so unbind can later remove its click listener.
   */
  private View view7f09031d;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looking up views from the decor view requires the activity's content to be set already, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because it needs both a typed field and a click listener;
    // the description names both so a failed lookup reports which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onViewClicked, so the activity must tell them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f09031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radio_one, "field 'radioOne'", RadioButton.class);
    target.radioTwo = Utils.findRequiredViewAsType(source, R.id.radio_two, "field 'radioTwo'", RadioButton.class);
    target.radioThree = Utils.findRequiredViewAsType(source, R.id.radio_three, "field 'radioThree'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Nulling target first makes unbind one-shot: a second call finds null and throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etName = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.rl = null;
    target.rlGoods = null;
    target.refreshLayout = null;
    target.stateView = null;
    target.radioOne = null;
    target.radioTwo = null;
    target.radioThree = null;
    target.radioGroup = null;

    // Removing the listeners drops the anonymous listeners' references back to the activity.
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
    view7f09031d.setOnClickListener(null);
    view7f09031d = null;
  }
}
