/*
 * Loads the data for the older MineFm screen. requestAssetsInfo() sends the account info to the
 * view and, for a logged-in user, then starts the coupon count request. getAccountInfo() never
 * returns null.
 */
package com.finance.market.module_mine.business.mine;

import com.finance.market.common.store.UserConfig;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_mine.api.BaseMineApiPresenter;
import com.finance.market.module_mine.model.AccountInfo;
import com.finance.market.module_mine.model.CouponTotalInfo;

import java.util.TreeMap;

@Deprecated
public class MinePresenter extends BaseMineApiPresenter<MineFm> {

    /**
     * Latest reply from requestAssetsInfo(); it may be replaced by an empty object in
     * getAccountInfo().
     */
    private AccountInfo accountInfo;

    public void requestAssetsInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        addDisposable(apiServer.requestAssetsInfo(getCommonParams(params)), new BaseObserver<AccountInfo>(mIView, false) {
            @Override
            public void onSuccess(BaseResponse<AccountInfo> baseResponse) {
                accountInfo = baseResponse.getResult();
                mIView.loadData(accountInfo);

                // The coupon count is requested only after the asset reply arrives and only for a
                // logged-in user, so the two requests run one after the other.
                if (UserConfig.isLogined()) {
                    requestCouponTotalInfo();
                }
            }
        });
    }

    public void requestCouponTotalInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        addDisposable(apiServer.requestCouponTotalCount(getCommonParams(params)), new BaseObserver<CouponTotalInfo>(mIView, false) {
            @Override
            public void onSuccess(BaseResponse<CouponTotalInfo> baseResponse) {
                CouponTotalInfo couponTotalInfo = baseResponse.getResult();
                // A null result leaves the coupon count shown in the view unchanged.
                if (couponTotalInfo != null) {
                    mIView.setCouponTotalCount(couponTotalInfo.totalCount);
                }
            }
        });
    }

    /**
     * Before any data has arrived, this creates and keeps an empty AccountInfo, so callers never
     * receive null; a later successful reply replaces it.
     */
    public AccountInfo getAccountInfo() {
        if (accountInfo == null) {
            accountInfo = new AccountInfo();
        }
        return accountInfo;
    }
}
