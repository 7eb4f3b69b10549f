/*
 * Assigns the swipe-refresh layout and the coupon list found under the fragment's root view to
 * CouponOverDueFm's fields, and clears them on unbind. Either lookup throws at bind time if its id
 * is missing or its view has another type.
 */
package com.finance.market.module_fund.business.coupon;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.finance.market.module_fund.R;

public class CouponOverDueFm_ViewBinding implements Unbinder {
    private CouponOverDueFm target;

    @UiThread
    public CouponOverDueFm_ViewBinding(CouponOverDueFm target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", CommonSwipeRefreshLayout.class);
        target.lvCouponOverdue = Utils.findRequiredViewAsType(source, R.id.lv_coupon_overdue, "field 'lvCouponOverdue'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponOverDueFm target = this.target;
        // unbind works once; a second call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, code touching these fields must check them for null, as showLoading and
        // hideLoading do.
        target.swipeRefreshLayout = null;
        target.lvCouponOverdue = null;
    }
}
