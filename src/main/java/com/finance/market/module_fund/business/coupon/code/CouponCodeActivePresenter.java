/*
 * Sends an entered voucher number to the activation endpoint and reports success back to the
 * activity.
 */
package com.finance.market.module_fund.business.coupon.code;

import com.bank.baseframe.utils.android.ToastUtils;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_fund.api.BaseFundApiPresenter;

import java.util.List;
import java.util.TreeMap;

public class CouponCodeActivePresenter extends BaseFundApiPresenter<CouponCodeActiveAc> {


    public void postCouponCode(String voucherNo){
        TreeMap<String, String> params = new TreeMap<>();
        params.put("voucherNo", voucherNo);

        // The parameters start from a sorted map holding only voucherNo and pass through
        // getCommonParams. The request is registered through addDisposable, and the returned list
        // is ignored.
        addDisposable(apiServer.postCouponCode(getCommonParams(params)), new BaseObserver<List<Object>>(mIView) {
            @Override
            public void onSuccess(BaseResponse<List<Object>> response) {
                // On success a toast is shown, and the activity resets its field and broadcasts
                // the reload event. Errors fall through to the base observer's handling.
                ToastUtils.getInstance().show("激活成功，请返回优惠券列表查看");
                mIView.onActiveSuccess();
            }

            @Override
            public void onErrorMsg(String errorMsg) {
                super.onErrorMsg(errorMsg);
            }
        });
    }
}
