/*
 * Binds CouponListFm's four required views (refresh layout, sort/filter view, RecyclerView and
 * activation label) by id lookup and cast, throwing at once if any is missing. unbind nulls them
 * and rejects a second call.
 */
package com.finance.market.module_fund.business.coupon.hold;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.widgets.view.CouponSortFilterView;

public class CouponListFm_ViewBinding implements Unbinder {
  private CouponListFm target;

  @UiThread
  public CouponListFm_ViewBinding(CouponListFm target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", CommonSwipeRefreshLayout.class);
    target.mSortFilterView = Utils.findRequiredViewAsType(source, R.id.view_sort_filter, "field 'mSortFilterView'", CouponSortFilterView.class);
    target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRvCoupon'", RecyclerView.class);
    target.tvCouponActive = Utils.findRequiredViewAsType(source, R.id.tv_coupon_active, "field 'tvCouponActive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListFm target = this.target;
    // The target is nulled first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mSortFilterView = null;
    target.mRvCoupon = null;
    target.tvCouponActive = null;
  }
}
