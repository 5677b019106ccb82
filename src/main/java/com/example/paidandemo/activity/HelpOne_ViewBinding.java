/*
 * Binds a HelpOne screen to its layout. In the constructor, the toolbar and title, five section
 * containers and five text views are found by id and written into the activity's fields. No
 * listeners are attached, so unbind just drops the activity reference and nulls those twelve
 * fields. unbind may run only once.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class HelpOne_ViewBinding implements Unbinder {
  private HelpOne target;

  @UiThread
  public HelpOne_ViewBinding(HelpOne target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpOne_ViewBinding(HelpOne target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The containers stay untyped Views because HelpOne only toggles their visibility. A missing
    // id makes the lookup throw.
    target.helpView1 = Utils.findRequiredView(source, R.id.rl_help_1, "field 'helpView1'");
    target.helpView2 = Utils.findRequiredView(source, R.id.rl_help_2, "field 'helpView2'");
    target.helpView3 = Utils.findRequiredView(source, R.id.rl_help_3, "field 'helpView3'");
    target.helpView5 = Utils.findRequiredView(source, R.id.rl_help_5, "field 'helpView5'");
    target.helpView7 = Utils.findRequiredView(source, R.id.rl_help_7, "field 'helpView7'");
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_3, "field 'textView3'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_5, "field 'textView5'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_7, "field 'textView7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpOne target = this.target;
    // Reading and clearing target before touching the fields makes a repeated unbind fail with
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.helpView1 = null;
    target.helpView2 = null;
    target.helpView3 = null;
    target.helpView5 = null;
    target.helpView7 = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView5 = null;
    target.textView7 = null;
  }
}
