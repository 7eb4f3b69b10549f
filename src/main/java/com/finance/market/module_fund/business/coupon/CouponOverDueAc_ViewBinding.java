/*
 * Writes the two views found under the source view into the fields of CouponOverDueAc and clears
 * them again on unbind. The target is dropped first, so a repeated unbind throws instead of
 * clearing twice.
 */
package com.finance.market.module_fund.business.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.module_fund.R;
import com.finance.market.widgets.tab.PagerSlidingTabStrip;

/**
 * Binds the tab strip and the pager of CouponOverDueAc.
 */
public class CouponOverDueAc_ViewBinding implements Unbinder {
  private CouponOverDueAc target;

  @UiThread
  public CouponOverDueAc_ViewBinding(CouponOverDueAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponOverDueAc_ViewBinding(CouponOverDueAc target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.tabsCouponOverdueTitle = Utils.findRequiredViewAsType(source, R.id.tabs_coupon_overdue_title, "field 'tabsCouponOverdueTitle'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponOverDueAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsCouponOverdueTitle = null;
    target.viewpager = null;
  }
}
