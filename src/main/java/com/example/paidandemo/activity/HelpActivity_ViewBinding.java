/*
 * Binds HelpActivity to its layout and stores the toolbar title and toolbar in the activity's
 * fields. Each of the seven entries ll_help_1 to ll_help_7 gets a debouncing click listener that
 * passes the tapped view to the activity's onViewClicked, where its id picks the screen. Each
 * entry view is also kept in its own field so unbind can detach exactly those listeners. Binding
 * happens once in the constructor, and unbind may be called only once afterwards.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View llHelp1View;
  private View llHelp2View;
  private View llHelp3View;
  private View llHelp4View;
  private View llHelp5View;
  private View llHelp6View;
  private View llHelp7View;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view as the search root, so the activity layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This one local is reused for all seven lookups. The per-entry fields keep the references
    // after it is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_help_1, "method 'onViewClicked'");
    llHelp1View = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // does not start the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_2, "method 'onViewClicked'");
    llHelp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_3, "method 'onViewClicked'");
    llHelp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_4, "method 'onViewClicked'");
    llHelp4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_5, "method 'onViewClicked'");
    llHelp5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_6, "method 'onViewClicked'");
    llHelp6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_7, "method 'onViewClicked'");
    llHelp7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    llHelp1View.setOnClickListener(null);
    llHelp1View = null;
    llHelp2View.setOnClickListener(null);
    llHelp2View = null;
    llHelp3View.setOnClickListener(null);
    llHelp3View = null;
    llHelp4View.setOnClickListener(null);
    llHelp4View = null;
    llHelp5View.setOnClickListener(null);
    llHelp5View = null;
    llHelp6View.setOnClickListener(null);
    llHelp6View = null;
    llHelp7View.setOnClickListener(null);
    llHelp7View = null;
  }
}
