/*
 * Connects ConstructionTeamDataActivity's view fields to the views of its window and sends clicks
 * on five views to the activity's onViewClicked(View). The constructor looks up every required
 * view once and stores it in the target's fields. It also keeps its own reference to each
 * clickable view, so unbind() can detach the listeners later. unbind() may be called only once;
 * afterwards all the activity's bound view fields are null.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConstructionTeamDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null here means the bindings have already
   * been released.
   */
  private ConstructionTeamDataActivity target;

  /**
   * These five fields hold the clickable views themselves, so unbind() can remove their listeners
   * after the activity's fields are nulled, and even for the two views that have no activity
   * field.
   */
  private View view7f090323;

  private View view7f09031e;

  private View view7f09032d;

  private View view7f090160;

  private View view7f09027b;

  public ConstructionTeamDataActivity_ViewBinding(ConstructionTeamDataActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ConstructionTeamDataActivity_ViewBinding(final ConstructionTeamDataActivity target,
      View source) {
    this.target = target;

    // Reused for each view that both fills a field and takes a click listener; the found view is
    // cast separately so the same reference can also be kept for unbinding.
    View view;
    // Each required lookup throws an exception that names the field if the layout lacks the id or
    // the view has another type, so a layout change shows up at bind time rather than as a later
    // null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.memberNumEt = Utils.findRequiredViewAsType(source, R.id.member_num_et, "field 'memberNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_skill_type, "field 'tvSkillType' and method 'onViewClicked'");
    target.tvSkillType = Utils.castView(view, R.id.tv_skill_type, "field 'tvSkillType'", TextView.class);
    view7f090323 = view;
    // All five listeners forward to the same onViewClicked(View), which must tell the sources
    // apart by the view it receives; the debouncing wrapper filters rapid repeated clicks before
    // forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.detailsAddressEt = Utils.findRequiredViewAsType(source, R.id.details_address_et, "field 'detailsAddressEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement_method, "field 'tvSettlementMethod' and method 'onViewClicked'");
    target.tvSettlementMethod = Utils.castView(view, R.id.tv_settlement_method, "field 'tvSettlementMethod'", TextView.class);
    view7f09031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", TextView.class);
    target.yesCk = Utils.findRequiredViewAsType(source, R.id.yes_ck, "field 'yesCk'", CheckBox.class);
    target.typeYesCk = Utils.findRequiredViewAsType(source, R.id.type_yes_ck, "field 'typeYesCk'", CheckBox.class);
    target.noCk = Utils.findRequiredViewAsType(source, R.id.no_ck, "field 'noCk'", CheckBox.class);
    target.typeNoCk = Utils.findRequiredViewAsType(source, R.id.type_no_ck, "field 'typeNoCk'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.address_recyclerView = Utils.findRequiredViewAsType(source, R.id.address_recyclerView, "field 'address_recyclerView'", RecyclerView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_team_intro, "field 'tvTeamIntro' and method 'onViewClicked'");
    target.tvTeamIntro = Utils.castView(view, R.id.tv_team_intro, "field 'tvTeamIntro'", TextView.class);
    view7f09032d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_head_image and submit_tv fill no activity field; only this binding holds them, for their
    // click listeners.
    view = Utils.findRequiredView(source, R.id.ll_head_image, "method 'onViewClicked'");
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target and then nulling it first makes a second call throw instead of quietly
    // clearing nothing.
    ConstructionTeamDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.nameEt = null;
    target.memberNumEt = null;
    target.tvSkillType = null;
    target.detailsAddressEt = null;
    target.tvSettlementMethod = null;
    target.llBg = null;
    target.mobileEt = null;
    target.yesCk = null;
    target.typeYesCk = null;
    target.noCk = null;
    target.typeNoCk = null;
    target.recyclerView = null;
    target.address_recyclerView = null;
    target.headIv = null;
    target.tvTeamIntro = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // binding lets go of the view.
    view7f090323.setOnClickListener(null);
    view7f090323 = null;
    view7f09031e.setOnClickListener(null);
    view7f09031e = null;
    view7f09032d.setOnClickListener(null);
    view7f09032d = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
  }
}
