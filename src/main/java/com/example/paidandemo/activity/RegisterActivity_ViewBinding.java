/*
 * Binds RegisterActivity's views. It looks up each one by id into the activity's fields and routes
 * clicks on obtain-code, registration agreement, register and privacy policy to the activity's
 * onViewClicked. This object keeps all four click views because unbind, which may run only once,
 * removes their listeners after nulling the fields. The privacy-policy view has no field in the
 * activity, so this binding reaches it only through its own field.
 */
package com.example.paidandemo.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paidandemo.R;

/**
 * Binds RegisterActivity's views and routes its four click ids to target.onViewClicked. Those ids
 * are the raw numbers of the @OnClick, pinned to these names in res/values/public.xml.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null here makes a later unbind throw.
     */
    private RegisterActivity target;

    private View tvObtainCodeView;
    private View tvRegisterView;
    private View tvRegistrationAgreementView;
    /**
     * Unlike the other three click views, this one is never cast, since only its click is bound.
     */
    private View tvPrivacyPolicyView;

    /**
     * Binds against the decor view, so call it after the layout is set.
     */
    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the id is missing or the view is
        // not of the given class. The quoted field appears in the message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
        target.rbConstructionTeam = Utils.findRequiredViewAsType(source, R.id.rb_construction_team, "field 'rbConstructionTeam'", RadioButton.class);
        // The two radio buttons and their RadioGroup are each bound to their own field.
        target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        // Each clickable view is found once as a View, cast for its field, then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
        target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", TextView.class);
        tvObtainCodeView = view;
        // Debounced listener: a tap that follows another before the next frame is ignored, so a
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etNewPas = Utils.findRequiredViewAsType(source, R.id.et_new_pas, "field 'etNewPas'", EditText.class);
        target.etConfirmPas = Utils.findRequiredViewAsType(source, R.id.et_confirm_pas, "field 'etConfirmPas'", EditText.class);
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        // ckAgree is bound to its field only; no listener is set on it.
        target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_registration_agreement, "field 'tvRegistrationAgreement' and method 'onViewClicked'");
        target.tvRegistrationAgreement = Utils.castView(view, R.id.tv_registration_agreement, "field 'tvRegistrationAgreement'", TextView.class);
        tvRegistrationAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCk = Utils.findRequiredViewAsType(source, R.id.ll_ck, "field 'llCk'", LinearLayout.class);
        target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        // The message names only the method because no field is filled for this view.
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        tvPrivacyPolicyView = view;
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
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.rbCompany = null;
        target.rbConstructionTeam = null;
        target.radio = null;
        target.etMobile = null;
        target.tvObtainCode = null;
        target.etVerificationCode = null;
        target.etName = null;
        target.etNewPas = null;
        target.etConfirmPas = null;
        target.etInviteCode = null;
        target.ckAgree = null;
        target.tvRegistrationAgreement = null;
        target.tvRegister = null;
        target.llCk = null;
        target.llConfirm = null;
        target.rl = null;

        // Each listener captures target, so removing all four stops the views from holding the
        // activity through them.
        tvObtainCodeView.setOnClickListener(null);
        tvObtainCodeView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvRegistrationAgreementView.setOnClickListener(null);
        tvRegistrationAgreementView = null;
        // tvPrivacyPolicyView has no target field, so its listener is removed only here.
        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
    }
}
