/*
 * Attaches all thirteen of LoginActivity's view fields by id. It hooks five of those views (login,
 * register, registration agreement, privacy policy, forgot password) to onViewClicked through
 * debouncing listeners that pass along the clicked view, so the activity can switch on its id.
 * unbind nulls every field, removes the five listeners and marks the binding as cleared.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each ...ClickView field keeps a view that received a listener, so unbind can detach it after
   * the matching target fields have been cleared.
   */
  private View registrationAgreementClickView;

  private View privacyPolicyClickView;

  private View loginTvClickView;

  private View registerClickView;

  private View forgetPasClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.etPas = Utils.findRequiredViewAsType(source, R.id.et_pas, "field 'etPas'", EditText.class);
    View view;
    // The view is looked up once because its id carries both a field and a click method. It is
    // cast into the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on login does
    // not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, because onViewClicked picks its action by switching on
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration_agreement, "field 'tv_registration_agreement' and method 'onViewClicked'");
    target.tv_registration_agreement = Utils.castView(view, R.id.tv_registration_agreement, "field 'tv_registration_agreement'", TextView.class);
    registrationAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onViewClicked'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    privacyPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pas, "field 'tvForgetPas' and method 'onViewClicked'");
    target.tvForgetPas = Utils.castView(view, R.id.tv_forget_pas, "field 'tvForgetPas'", TextView.class);
    forgetPasClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no click binding here; LoginActivity sets its own listener on radio in
    // initView.
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.rbConstructionTeam = Utils.findRequiredViewAsType(source, R.id.rb_construction_team, "field 'rbConstructionTeam'", RadioButton.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Fails on a second call because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.ivLogo = null;
    target.ivPhone = null;
    target.etPhoneNum = null;
    target.etPas = null;
    target.loginTv = null;
    target.tvRegister = null;
    target.tv_registration_agreement = null;
    target.tv_privacy_policy = null;
    target.tvForgetPas = null;
    target.rbCompany = null;
    target.rbConstructionTeam = null;
    target.radio = null;
    target.ckAgree = null;

    // Each removed listener holds a reference to target, so detaching it stops the views from
    // keeping the activity reachable.
    loginTvClickView.setOnClickListener(null);
    loginTvClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    registrationAgreementClickView.setOnClickListener(null);
    registrationAgreementClickView = null;
    privacyPolicyClickView.setOnClickListener(null);
    privacyPolicyClickView = null;
    forgetPasClickView.setOnClickListener(null);
    forgetPasClickView = null;
  }
}
