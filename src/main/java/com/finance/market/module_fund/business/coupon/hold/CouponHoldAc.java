/*
 * Screen that shows the held coupon list: initData sets the title and puts a new CouponListFmNew
 * into fl_container, and initEvents has nothing to wire.
 */
package com.finance.market.module_fund.business.coupon.hold;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bank.baseframe.base.BaseTitleAc;
import com.finance.market.module_fund.R;

/**
 * 我的优惠券：承载优惠券列表 CouponListFmNew（wealth://couponHoldList）
 */
@Route(path = "/fund/CouponHoldAc")
public class CouponHoldAc extends BaseTitleAc {

    @Override
    protected int getLayoutId() {
        return R.layout.fund_coupon_hold_ac;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        setTitle("我的优惠券");
        // replace first removes whatever fragment is already in fl_container; commit applies the
        // change later, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new CouponListFmNew()).commit();
    }
}
