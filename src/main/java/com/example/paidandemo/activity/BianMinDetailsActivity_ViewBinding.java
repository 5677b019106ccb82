/*
 * ButterKnife Unbinder for BianMinDetailsActivity. The constructor finds each bound view by id
 * under a root and assigns it to the matching activity field: toolbar, title views, avatar,
 * banner, WebView and state view. unbind clears the target first and then nulls every one of those
 * fields. Because the one-argument form uses the window's decor view, the activity's content view
 * must already be set when it runs.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paidandemo.R;
import com.kennyc.view.MultiStateView;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class BianMinDetailsActivity_ViewBinding implements Unbinder {
  private BianMinDetailsActivity target;

  @UiThread
  public BianMinDetailsActivity_ViewBinding(BianMinDetailsActivity target) {
    // Uses the decor view as the root so the search covers the entire window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BianMinDetailsActivity_ViewBinding(BianMinDetailsActivity target, View source) {
    // target is kept so unbind can later null the same fields it assigns here.
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong class, naming the field in the
    // message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.bianmin_head, "field 'ivHead'", CircleImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_bianmin_money, "field 'moneyTv'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_taohuo_content, "field 'tvContent'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.bianmin_name, "field 'nameTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BianMinDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.titleTv = null;
    target.ivHead = null;
    target.banner = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.tvContent = null;
    target.nameTv = null;
    target.webView = null;
    target.stateView = null;
  }
}
