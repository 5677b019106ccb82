/*
 * Binds MyOrdersFragment's view fields. The constructor looks up the tab strip and pager and
 * stores them on the fragment, and unbind clears them again. A second unbind throws.
 */
package com.example.paidandemo.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyOrdersFragment_ViewBinding implements Unbinder {
  private MyOrdersFragment target;

  public MyOrdersFragment_ViewBinding(MyOrdersFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
