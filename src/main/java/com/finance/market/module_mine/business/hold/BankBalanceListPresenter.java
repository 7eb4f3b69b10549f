/*
 * Fetches the bank list for BankBalanceListAc. An empty parameter map gets the shared common
 * parameters added, the API call is registered as a disposable, and on success the result goes
 * straight to the view's loadData.
 */
package com.finance.market.module_mine.business.hold;

import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_mine.api.BaseMineApiPresenter;
import com.finance.market.module_mine.model.BankPlusInfo;

import java.util.TreeMap;

public class BankBalanceListPresenter extends BaseMineApiPresenter<BankBalanceListAc> {

    public void requestBankPlusList() {
        TreeMap<String, String> params = new TreeMap<String, String>();
        addDisposable(apiServer.requestBankPlusList(getCommonParams(params)), new BaseObserver<BankPlusInfo>(mIView, false) {
            @Override
            public void onSuccess(BaseResponse<BankPlusInfo> response) {
                // A null result is passed on as is; loadData ignores it.
                BankPlusInfo bean = response.getResult();
                mIView.loadData(bean);
            }

        });
    }
}
