/*
 * Connects a FuKuanApplyActivity to its layout. The constructor looks up the toolbar, the two edit
 * fields and the two text views by id and stores them in the activity's fields. It also wires the
 * sure_tv view so that a click calls the activity's no-argument onViewClicked. unbind may run at
 * most once. After it runs, those activity fields are null and the click listener is removed.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class FuKuanApplyActivity_ViewBinding implements Unbinder {
  private FuKuanApplyActivity target;

  private View sureTvView;

  @UiThread
  public FuKuanApplyActivity_ViewBinding(FuKuanApplyActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content must
    // already be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuKuanApplyActivity_ViewBinding(final FuKuanApplyActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", EditText.class);
    target.blTv = Utils.findRequiredViewAsType(source, R.id.bl_tv, "field 'blTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    // This view is kept in a field only so unbind can detach its listener. A missing view makes
    // the lookup throw rather than return null.
    sureTvView = Utils.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
    sureTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuKuanApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.numEt = null;
    target.blTv = null;
    target.numTv = null;
    target.remarkEt = null;

    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
