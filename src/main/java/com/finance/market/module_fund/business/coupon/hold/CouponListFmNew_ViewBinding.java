/*
 * Connects the fragment's view fields to the inflated layout by looking up each id in the root
 * view and casting it to the field's type. findRequiredViewAsType throws as soon as an id is
 * absent or holds another view type, so the layout must contain all eight views. unbind drops the
 * link to the fragment and then nulls every bound field; after that the fragment must not touch
 * those views.
 */
package com.finance.market.module_fund.business.coupon.hold;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.finance.market.module_fund.R;

public class CouponListFmNew_ViewBinding implements Unbinder {
  private CouponListFmNew target;

  @UiThread
  public CouponListFmNew_ViewBinding(CouponListFmNew target, View source) {
    this.target = target;

    target.tvFilterType = Utils.findRequiredViewAsType(source, R.id.tv_filter_type, "field 'tvFilterType'", TextView.class);
    target.llFilterType = Utils.findRequiredViewAsType(source, R.id.ll_filter_type, "field 'llFilterType'", LinearLayout.class);
    target.tvFilterProduct = Utils.findRequiredViewAsType(source, R.id.tv_filter_product, "field 'tvFilterProduct'", TextView.class);
    target.llFilterProduct = Utils.findRequiredViewAsType(source, R.id.ll_filter_product, "field 'llFilterProduct'", LinearLayout.class);
    target.lvListview = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'lvListview'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", CommonSwipeRefreshLayout.class);
    target.tvCouponActive = Utils.findRequiredViewAsType(source, R.id.tv_coupon_active, "field 'tvCouponActive'", TextView.class);
    target.layoutOverdue = Utils.findRequiredViewAsType(source, R.id.layout_overdue, "field 'layoutOverdue'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListFmNew target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw at once instead of
    // running again on the same fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterType = null;
    target.llFilterType = null;
    target.tvFilterProduct = null;
    target.llFilterProduct = null;
    target.lvListview = null;
    target.swipeRefreshLayout = null;
    target.tvCouponActive = null;
    target.layoutOverdue = null;
  }
}
