/*
 * ButterKnife binder that fills the activity's two view fields from its layout and clears them
 * again on unbind.
 */
package com.finance.market.module_fund.business.coupon.code;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.module_fund.R;

public class CouponCodeActiveAc_ViewBinding implements Unbinder {
  private CouponCodeActiveAc target;

  @UiThread
  public CouponCodeActiveAc_ViewBinding(CouponCodeActiveAc target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCodeActiveAc_ViewBinding(CouponCodeActiveAc target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type, naming the field in the
    // message.
    target.edtTxtCouponCode = Utils.findRequiredViewAsType(source, R.id.edtTxt_coupon_code, "field 'edtTxtCouponCode'", EditText.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCodeActiveAc target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTxtCouponCode = null;
    target.tvActive = null;
  }
}
