/*
 * Binds RechargeActivity's annotated fields to views under a root view and wires both clickable
 * views to onViewClicked through debouncing listeners. The constructor looks up each required view
 * and fails if an id is missing or has the wrong type. It keeps the two clickable views so unbind
 * can detach their listeners. unbind clears every field and listener and works only once per
 * binding.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the iv_image view; view7f09027b does
   * the same for submit_tv.
   */
  private View view7f09012c;

  private View view7f09027b;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
    // The lookup and the cast are separate steps so the raw view can be kept for listener removal
    // and also assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.yhmcTv = Utils.findRequiredViewAsType(source, R.id.yhmc_tv, "field 'yhmcTv'", TextView.class);
    target.khhTv = Utils.findRequiredViewAsType(source, R.id.khh_tv, "field 'khhTv'", TextView.class);
    target.yhkhTv = Utils.findRequiredViewAsType(source, R.id.yhkh_tv, "field 'yhkhTv'", TextView.class);
    target.humingTv = Utils.findRequiredViewAsType(source, R.id.huming_tv, "field 'humingTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mobileEt = null;
    target.nameEt = null;
    target.moneyEt = null;
    target.ivImage = null;
    target.submitTv = null;
    target.yhmcTv = null;
    target.khhTv = null;
    target.yhkhTv = null;
    target.humingTv = null;

    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
