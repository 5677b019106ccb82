/*
 * Attaches ImageActivity's three view fields to views found by id under a root view. It routes
 * iv_back clicks to onViewClicked through a debouncing listener. unbind undoes this by clearing
 * the fields and the listener, and it uses a null target to mark the bindings as already cleared.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public final class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  private View ivBackClickView;

  public ImageActivity_ViewBinding(ImageActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_image_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    // One lookup serves both the ivBack field and the click method. The view is also kept in
    // ivBackClickView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.ivBack = null;
    target.tvNum = null;

    // Removing the listener drops the anonymous listener, which holds a reference to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
