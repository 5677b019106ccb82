/*
 * Binds ConstructionTeamDetailsActivity's nineteen view fields to views in its window and makes a
 * click on sure_tv call the activity's no-argument onViewClicked(). sure_tv fills no field on the
 * activity, so the binding keeps it itself in order to remove the listener in unbind(). unbind()
 * may run only once; it nulls every field it set and detaches that listener.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConstructionTeamDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); clearing it is what makes a repeated unbind()
   * fail.
   */
  private ConstructionTeamDetailsActivity target;

  /**
   * The only reference to sure_tv, which unbind() needs because the activity has no field for that
   * view.
   */
  private View view7f09027e;

  public ConstructionTeamDetailsActivity_ViewBinding(ConstructionTeamDetailsActivity target) {
    // The decor view as root makes each id lookup cover the entire window.
    this(target, target.getWindow().getDecorView());
  }

  public ConstructionTeamDetailsActivity_ViewBinding(final ConstructionTeamDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_line and v_line are stored as plain Views with no type check; the other lookups also
    // check the view's class and throw with the field name if it differs.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_catagory_buy, "field 'tvBuy'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvSkillType = Utils.findRequiredViewAsType(source, R.id.tv_skill_type, "field 'tvSkillType'", TextView.class);
    target.llSkillType = Utils.findRequiredViewAsType(source, R.id.ll_skill_type, "field 'llSkillType'", LinearLayout.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSettlementMethod = Utils.findRequiredViewAsType(source, R.id.tv_settlement_method, "field 'tvSettlementMethod'", TextView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.mydTv = Utils.findRequiredViewAsType(source, R.id.myd_tv, "field 'mydTv'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.iv_category_head, "field 'tvHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
    view7f09027e = view;
    // Rapid repeated clicks are filtered before the activity's onViewClicked runs, which closes
    // screens and posts dataBean.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConstructionTeamDetailsActivity target = this.target;
    // Reading and then nulling target before anything else makes a second unbind() throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLine = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.vLine = null;
    target.rl = null;
    target.tvName = null;
    target.tvBuy = null;
    target.tvMobile = null;
    target.tvSkillType = null;
    target.llSkillType = null;
    target.tvFee = null;
    target.tvOrderNum = null;
    target.tvStatus = null;
    target.tvAddress = null;
    target.tvSettlementMethod = null;
    target.tvMemberNum = null;
    target.mydTv = null;
    target.tvIntro = null;
    target.tvHead = null;

    // Detaching the listener drops the anonymous listener's reference to target, so the released
    // activity can no longer be reached through sure_tv.
    view7f09027e.setOnClickListener(null);
    view7f09027e = null;
  }
}
