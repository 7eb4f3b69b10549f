/*
 * Binds LoginFm's view fields to the views in its layout and clears them again, chaining to the
 * base binding, which handles the inherited send-code button.
 */
package com.finance.market.module_login.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.finance.market.module_login.R;
import com.finance.market.module_login.business.base.BaseSmsCodeFm_ViewBinding;

public class LoginFm_ViewBinding extends BaseSmsCodeFm_ViewBinding {
  /**
   * Held so unbind can reach the fragment; nulling it on unbind marks the binding as cleared.
   */
  private LoginFm target;

  @UiThread
  public LoginFm_ViewBinding(LoginFm target, View source) {
    // The base constructor runs first and binds tvSendSms, so every field is set once this
    // constructor returns.
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or wrong view type fails here at bind time rather than
    // later as a null field.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etSymCode = Utils.findRequiredViewAsType(source, R.id.et_sym_code, "field 'etSymCode'", AppCompatEditText.class);
    target.rlSymLogin = Utils.findRequiredViewAsType(source, R.id.rl_sym_login, "field 'rlSymLogin'", RelativeLayout.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", AppCompatCheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFm target = this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etPhone = null;
    target.etSymCode = null;
    target.rlSymLogin = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.llAgreement = null;
    target.tvNext = null;

    // Runs last so the base binding clears tvSendSms after the subclass fields.
    super.unbind();
  }
}
