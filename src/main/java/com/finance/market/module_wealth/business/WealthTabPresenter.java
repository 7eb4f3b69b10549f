/*
 * Presenter counterpart of WealthTabViewModel, tied to WealthTabFm as its view and marked
 * @Deprecated. It tracks bankPlusTabShow from the tab-config request, stores it through AppConfig,
 * and restores the stored value (default "1") when the request fails. refresh requests the config
 * only while the flag is not "1". requestAccountAuthStatus uses the same daily date check as the
 * fragment and calls the view's showAuthOrBankDialog directly.
 */
package com.finance.market.module_wealth.business;

import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.AccountAuthStatusInfo;
import com.finance.market.common.store.AppConfig;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_wealth.api.BaseWealthApiPresenter;
import com.finance.market.module_wealth.model.WealthTabConfigInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class WealthTabPresenter extends BaseWealthApiPresenter<WealthTabFm> {

    /**
     * Null until a request succeeds; null is not "1", so the first refresh always sends a request.
     */
    public String bankPlusTabShow;

    public void refresh() {
        if (!StringUtils.isEquals("1", bankPlusTabShow)) {
            requestWealthTabConfig();
        }
    }

    private void requestWealthTabConfig() {
        Map<String, String> mParams = new HashMap<>();
        addDisposable(apiServer.requestWealthTabConfigInfo(getCommonParams(mParams)), new BaseObserver<WealthTabConfigInfo>(mIView) {
            @Override
            public void onSuccess(BaseResponse<WealthTabConfigInfo> baseResponse) {
                WealthTabConfigInfo data = baseResponse.getResult();
                if (data == null) {
                    return;
                }
                // Kept in the field and in AppConfig, so a later failed request can fall back to
                // the last received value.
                bankPlusTabShow = data.bankPlusTabShow;
                AppConfig.putString("bankPlusTabShow", bankPlusTabShow);
            }

            @Override
            public void onErrorMsg(String errorMsg) {
                super.onErrorMsg(errorMsg);
                // 请求失败了 保持原状态
                bankPlusTabShow = AppConfig.getString("bankPlusTabShow", "1");
            }
        });
    }

    public void requestAccountAuthStatus() {

        // 每天首次登陆弹窗
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String oldDats = UserStoreHelper.getValue("dialogDate", "");
        // This only skips the request; the date itself is written by the fragment when it actually
        // shows a dialog.
        if (StringUtils.isNotEmpty(oldDats) && StringUtils.isEquals(oldDats, date)) {
            return;
        }

        addDisposable(apiServer.requestAccountAuthStatus(), new BaseObserver<AccountAuthStatusInfo>() {
            @Override
            public void onSuccess(BaseResponse<AccountAuthStatusInfo> baseResponse) {
                if (baseResponse.getResult() == null) {
                    return;
                }
                AccountAuthStatusInfo data = baseResponse.getResult();

                // Identity is checked first, so the bank-card dialog appears only for identified
                // accounts without a bound card.
                if (!data.isIdentify()) {
                    mIView.showAuthOrBankDialog(1);
                } else if (!data.isBindBankCard()) {
                    mIView.showAuthOrBankDialog(2);
                }
            }
        });
    }

}
