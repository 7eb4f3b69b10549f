/*
 * Fetches the user's bank card binding state, shows a status text on the view, and picks which
 * screen a bank card click opens. requestBindCardStateInfo stores the server result in
 * mBindBankCardStateInfo, and clickToBankCard reads it, so a click before any successful response
 * falls back to the card list screen.
 */
package com.finance.market.module_mine.business.mine;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_mine.api.BaseMineApiPresenter;
import com.finance.market.module_mine.business.bankcard.BankCardBindAc;
import com.finance.market.module_mine.business.bankcard.BankCardListAc;
import com.finance.market.module_mine.model.bankcard.BindBankCardStateInfo;

import java.util.TreeMap;

public class UserInfoPresenter extends BaseMineApiPresenter<UserInfoAc> {

    /**
     * Null until a successful response sets it; a response whose result is null leaves it null
     * again.
     */
    private BindBankCardStateInfo mBindBankCardStateInfo;

    //是否绑卡状态
    public void requestBindCardStateInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        addDisposable(apiServer.requestBindBankCardState(getCommonParams(params)), new BaseObserver<BindBankCardStateInfo>() {
            @Override
            public void onSuccess(BaseResponse<BindBankCardStateInfo> bankCardStateInfoBaseResponse) {
                mBindBankCardStateInfo = bankCardStateInfoBaseResponse.getResult();
                // A text is shown only when the card is unbound ("0") and a description is
                // present; otherwise the label is cleared with an empty string.
                if (mBindBankCardStateInfo != null
                        && StringUtils.isEquals("0", mBindBankCardStateInfo.bindState)
                        && StringUtils.isNotEmpty(mBindBankCardStateInfo.bindStateDesc)) {
                    mIView.setBankCardState(mBindBankCardStateInfo.bindStateDesc);
                }else {
                    mIView.setBankCardState("");
                }

            }

            @Override
            public void onErrorMsg(String errorMsg) {
                super.onErrorMsg(errorMsg);
            }
        });
    }

    /**
     * 点击跳转到绑卡页面
     */
    public void clickToBankCard() {
        if (mBindBankCardStateInfo == null) {
            mIView.startAc(BankCardListAc.class);
            return;
        }
        // Identity check comes first: any isIdentify other than "1" opens the certification route
        // through ARouter, which needs the view to be a Context.
        if (!StringUtils.isEquals("1", mBindBankCardStateInfo.isIdentify)) {
            ARouter.getInstance().build("/login/CertificationAc").navigation((Context) mIView);
            return;
        }

        // Verified users go to binding when unbound ("0"), else to the list.
        if (StringUtils.isEquals("0", mBindBankCardStateInfo.bindState)) {
            mIView.startAc(BankCardBindAc.class);
        } else {
            mIView.startAc(BankCardListAc.class);
        }
    }
}
