/*
 * Backs the bank-card list screen: it loads the bound cards into the view, changes the default
 * card and opens the add-card screen. After a successful default change it reloads the whole list,
 * so the view shows the server's new default. The view is cast to BankCardListAc to reach
 * setListData.
 */
package com.finance.market.module_mine.business.bankcard;

import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_mine.api.BaseMineApiPresenter;
import com.finance.market.module_mine.model.bankcard.BankCardInfo;

import java.util.List;
import java.util.TreeMap;

public class BankCardListPresenter extends BaseMineApiPresenter<BankCardListAc> {



    /**
     * 绑定银行卡列表查询
     */
    public void requestBankCardList() {
        final TreeMap<String, String> params = new TreeMap<>();
        addDisposable(apiServer.requestBankCardList(getCommonParams(params)), new BaseObserver<List<BankCardInfo>>(mIView, true) {
            @Override
            public void onSuccess(BaseResponse<List<BankCardInfo>> baseResponse) {
                // The result is passed on as is, even when it is null or empty.
                List<BankCardInfo> list = baseResponse.getResult();
                ((BankCardListAc) mIView).setListData(list);
            }

            @Override
            public void onErrorMsg(String msg) {
                // After base error handling the view receives null, the same as a missing result.
                super.onErrorMsg(msg);
                ((BankCardListAc) mIView).setListData(null);
            }
        });
    }

    /**
     * 更换默认绑定卡
     */
    public void requestChangeBankCard(BankCardInfo item) {
        // A null item returns without making any request.
        if (item == null) {
            return;
        }
        final TreeMap<String, String> params = new TreeMap<>();
        // Only bankCardId is sent, under the key bcid.
        params.put("bcid", item.bankCardId);
        addDisposable(apiServer.requestChangeDefaultBankCard(getCommonParams(params)), new BaseObserver<Object>(mIView, true) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                mIView.showToast("更换绑定卡成功");
                // The list is queried again rather than patched locally, so the default marker
                // always comes from the server.
                requestBankCardList();
            }

            @Override
            public void onErrorMsg(String msg) {
                super.onErrorMsg(msg);

            }
        });
    }


    /**
     * 点击添加银行卡
     */
    public void clickAddBankCard() {
        mIView.startAc(BankCardBindAc.class);
    }
}
