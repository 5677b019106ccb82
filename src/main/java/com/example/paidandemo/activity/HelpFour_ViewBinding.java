/*
 * Binds a HelpFour screen to its layout. The toolbar and title, eight section views, six images
 * and four text views are looked up by id and written straight into the activity's fields. No
 * click listeners are attached, so unbind only clears those twenty fields and its own reference to
 * the activity. Binding runs once in the constructor, and unbind may run only once.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class HelpFour_ViewBinding implements Unbinder {
  private HelpFour target;

  @UiThread
  public HelpFour_ViewBinding(HelpFour target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpFour_ViewBinding(HelpFour target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Plain findRequiredView returns an untyped View. That is enough here, since HelpFour only
    // changes the visibility of these section containers. A missing id throws rather than leaving
    // the field null.
    target.helpView41 = Utils.findRequiredView(source, R.id.ll_help_4_1, "field 'helpView41'");
    target.helpView42 = Utils.findRequiredView(source, R.id.ll_help_4_2, "field 'helpView42'");
    target.helpView43 = Utils.findRequiredView(source, R.id.ll_help_4_3, "field 'helpView43'");
    target.helpView44 = Utils.findRequiredView(source, R.id.ll_help_4_4, "field 'helpView44'");
    target.helpView61 = Utils.findRequiredView(source, R.id.ll_help_6_1, "field 'helpView61'");
    target.helpView62 = Utils.findRequiredView(source, R.id.ll_help_6_2, "field 'helpView62'");
    target.helpView63 = Utils.findRequiredView(source, R.id.ll_help_6_3, "field 'helpView63'");
    target.helpView64 = Utils.findRequiredView(source, R.id.ll_help_6_4, "field 'helpView64'");
    // findRequiredViewAsType also casts, so a view of the wrong class for an id fails here at bind
    // time instead of later in HelpFour.
    target.imageView41 = Utils.findRequiredViewAsType(source, R.id.ll_help_4_img_1, "field 'imageView41'", ImageView.class);
    target.imageView42 = Utils.findRequiredViewAsType(source, R.id.ll_help_4_img_2, "field 'imageView42'", ImageView.class);
    target.imageView43 = Utils.findRequiredViewAsType(source, R.id.ll_help_4_img_3, "field 'imageView43'", ImageView.class);
    target.imageView61 = Utils.findRequiredViewAsType(source, R.id.ll_help_6_img_1, "field 'imageView61'", ImageView.class);
    target.imageView62 = Utils.findRequiredViewAsType(source, R.id.ll_help_6_img_2, "field 'imageView62'", ImageView.class);
    target.imageView63 = Utils.findRequiredViewAsType(source, R.id.ll_help_6_img_3, "field 'imageView63'", ImageView.class);
    target.textView41 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_4_1, "field 'textView41'", TextView.class);
    target.textView61 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_6_1, "field 'textView61'", TextView.class);
    target.textView62 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_6_2, "field 'textView62'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.ll_text_help_4, "field 'textView4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFour target = this.target;
    // Guards against a second unbind: the target reference is cleared before the fields, so a
    // repeat call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.helpView41 = null;
    target.helpView42 = null;
    target.helpView43 = null;
    target.helpView44 = null;
    target.helpView61 = null;
    target.helpView62 = null;
    target.helpView63 = null;
    target.helpView64 = null;
    target.imageView41 = null;
    target.imageView42 = null;
    target.imageView43 = null;
    target.imageView61 = null;
    target.imageView62 = null;
    target.imageView63 = null;
    target.textView41 = null;
    target.textView61 = null;
    target.textView62 = null;
    target.textView4 = null;
  }
}
