/*
 * Binds the three TextViews of BankCardBindResultAc by id, taking them from the given root view
 * or, by default, from the window's decor view. It releases them again in unbind. Each lookup uses
 * findRequiredViewAsType, which throws if the id is absent or the view has another type.
 */
package com.finance.market.module_mine.business.bankcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.module_mine.R;

public class BankCardBindResultAc_ViewBinding implements Unbinder {
  private BankCardBindResultAc target;

  @UiThread
  public BankCardBindResultAc_ViewBinding(BankCardBindResultAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardBindResultAc_ViewBinding(BankCardBindResultAc target, View source) {
    this.target = target;

    // The quoted field names appear only in the exception message when a view is missing.
    target.tvFailedMsg = Utils.findRequiredViewAsType(source, R.id.tv_failed_msg, "field 'tvFailedMsg'", TextView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardBindResultAc target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFailedMsg = null;
    target.tvErrorMsg = null;
    target.tvAgain = null;
  }
}
