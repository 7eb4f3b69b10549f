/*
 * Binds and clears the send-code button field of BaseSmsCodeFm; subclass bindings chain to it.
 */
package com.finance.market.module_login.business.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.module_login.R;

public class BaseSmsCodeFm_ViewBinding implements Unbinder {
  private BaseSmsCodeFm target;

  @UiThread
  public BaseSmsCodeFm_ViewBinding(BaseSmsCodeFm target, View source) {
    this.target = target;

    // A required lookup, so a layout without tv_send_sms fails at bind time.
    target.tvSendSms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSmsCodeFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendSms = null;
  }
}
