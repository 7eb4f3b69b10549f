/*
 * Drives the add-bank-card screen: it loads page config and the user's name and masked identity,
 * validates the typed card number and phone, looks up the card's bank, requests an SMS code and
 * submits the binding. clickConfirm is the entry point. It validates the input, and if no bank
 * name is held yet it runs the card lookup with isConfirmNext true, so a successful lookup chains
 * into requestSmsCode. Every request builds a TreeMap, wraps it with getCommonParams, registers it
 * through addDisposable and pushes results back to mIView. mPageInfo is the only state kept here;
 * a successful bind posts a BankCardBindEvent and finishes, while a failed bind opens
 * BankCardBindResultAc.
 */
package com.finance.market.module_mine.business.bankcard;

import android.os.Bundle;

import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.bank.baseframe.utils.java.Base64Util;
import com.bank.baseframe.utils.java.RegularUtil;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.AccountAuthStatusInfo;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_mine.api.BaseMineApiPresenter;
import com.finance.market.module_mine.event.BankCardBindEvent;
import com.finance.market.module_mine.model.bankcard.BankCardNumSupportInfo;
import com.finance.market.module_mine.model.bankcard.BindBankCardPageInfo;
import com.finance.market.module_mine.model.bankcard.BindBankCardResultInfo;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加银行卡
 */
public class BankCardBindPresenter extends BaseMineApiPresenter<BankCardBindAc> {

    /**
     * Config from the last successful page-config request. It is null until then, and a later
     * failed request does not clear it.
     */
    public BindBankCardPageInfo mPageInfo;


    /**
     * 绑定银行卡页面配置
     */
    public void requestBindBankCardPageInfo() {
        final TreeMap<String, String> params = new TreeMap<>();
        addDisposable(apiServer.requestBindBankCardPageInfo(getCommonParams(params)), new BaseObserver<BindBankCardPageInfo>() {
            @Override
            public void onSuccess(BaseResponse<BindBankCardPageInfo> baseResponse) {
                // Cached before the view update so that clickSupportBankCard can later read
                // supportBankUrl from it.
                mPageInfo = baseResponse.getResult();
                mIView.setPageInfo(mPageInfo);
            }

            @Override
            public void onErrorMsg(String msg) {
                // On failure the view receives null, but mPageInfo keeps whatever an earlier
                // success stored.
                mIView.setPageInfo(null);
            }
        });



    }


    /**
     * 查询账户信息
     */
    public void requestAccountInfo() {
        final TreeMap<String, String> params = new TreeMap<>();
        addDisposable(apiServer.requestAccountInfo(getCommonParams(params)), new BaseObserver<AccountAuthStatusInfo>(mIView, true) {
            @Override
            public void onSuccess(BaseResponse<AccountAuthStatusInfo> baseResponse) {
                AccountAuthStatusInfo info = baseResponse.getResult();
                // A success with no result leaves both the stored values and the view untouched.
                if (info ==null){
                    return;
                }
                //缓存用户信息
                UserStoreHelper.setValue("maskIdentity", info.getMaskIdentity());
                // The name returned by getRealName is stored under the key maskRealName as is. The
                // same two values then go to the view.
                UserStoreHelper.setValue("maskRealName", info.getRealName());

                //设置用户姓名和身份证信息
                mIView.setUserInfo(info.getRealName(), info.getMaskIdentity());
            }

            @Override
            public void onErrorMsg(String msg) {
                super.onErrorMsg(msg);
            }
        });
    }

    /**
     * 卡号支持性查询
     *
     * @param isConfirmNext 查询成功后是否继续请求短信验证码
     */
    public void requestBankCardNumSupport(final boolean isConfirmNext) {
        final TreeMap<String, String> params = new TreeMap<>();
        // For this lookup the card number is Base64-encoded, whereas requestConfirmBind sends it
        // as typed.
        params.put("bankcardNo", Base64Util.base64Encode(mIView.getBankCardNum()));
        addDisposable(apiServer.requestBankCardNumSupport(getCommonParams(params)), new BaseObserver<BankCardNumSupportInfo>(mIView, true) {
            @Override
            public void onSuccess(BaseResponse<BankCardNumSupportInfo> baseResponse) {
                BankCardNumSupportInfo info = baseResponse.getResult();
                // Only a non-empty bankName counts as a supported card; it then fills the view
                // and, if isConfirmNext is true, goes straight on to the SMS request. A null
                // result or an empty name clears the name, so isLegalBankName fails on the next
                // confirm.
                if (info != null && StringUtils.isNotEmpty(info.bankName)) {
                    mIView.setBankName(info.bankName);
                    if (isConfirmNext) {
                        requestSmsCode();
                    }
                } else {
                    mIView.setBankName("");
                }
            }

            @Override
            public void onErrorMsg(String msg) {
                super.onErrorMsg(msg);
                // The name is also cleared on error, so a name left over from an earlier card
                // number cannot let the next confirm skip the lookup.
                mIView.setBankName("");
            }
        });
    }


    /**
     * 请求短信验证码
     */
    public void requestSmsCode() {
        // The phone is handed to the keyboard view before anything else, so its popup holds the
        // number the code goes to.
        mIView.smsKeyboardView.setPhone(mIView.getPhone());
        // A code is sent when no countdown is running or the keyboard view reports isNewRequest.
        // While a countdown runs for an old request, the popup is only reopened and nothing is
        // sent.
        if (mIView.smsKeyboardView == null || !mIView.smsKeyboardView.isCounting() || mIView.smsKeyboardView.isNewRequest()) {
            final TreeMap<String, String> params = new TreeMap<>();
            params.put("mobile", mIView.getPhone());
            addDisposable(apiServer.requestBankCardSmsCode(getCommonParams(params)), new BaseObserver<String>() {
                @Override
                public void onSuccess(BaseResponse<String> baseResponse) {
                    mIView.showToast("验证码发送成功");
                    // The popup opens only after a successful send. A failed send gets the base
                    // error handling and nothing more.
                    mIView.showSmsInputPopup();
                }

                @Override
                public void onErrorMsg(String msg) {
                    super.onErrorMsg(msg);
                }
            });
        } else {
            mIView.showSmsInputPopup();
        }
    }


    /**
     * 确认绑定
     *
     * @param smsCode 短信验证码
     */
    public void requestConfirmBind(String smsCode) {
        // An empty code returns silently, with no request and no toast.
        if (StringUtils.isEmpty(smsCode)) {
            return;
        }

        final TreeMap<String, String> params = new TreeMap<>();
        // bankName is read back from the view, where the support lookup put it.
        params.put("bankcardNo", mIView.getBankCardNum());
        params.put("bankName", mIView.getBankName());
        params.put("mobile", mIView.getPhone());//银行卡预留手机号
        params.put("smsCode", smsCode);//短信验证码
        addDisposable(apiServer.requestBindBankCardConfirm(getCommonParams(params)), new BaseObserver<BindBankCardResultInfo>(mIView, true) {
            @Override
            public void onSuccess(BaseResponse<BindBankCardResultInfo> baseResponse) {
                // The popup is dismissed before branching, so it is closed both when the result
                // page opens and when the screen finishes.
                mIView.smsKeyboardView.dismiss();
                BindBankCardResultInfo info = baseResponse.getResult();
                // A missing result or a server flag of "0" means not bound, and the result page
                // shows errMsg when it is present. Any other value is treated as success.
                if (info == null || StringUtils.isEquals("0", info.isBind)) {
                    Bundle bundle = new Bundle();
                    if (info != null && StringUtils.isNotEmpty(info.errMsg)) {
                        bundle.putString("argErrMsg", info.errMsg);
                    }
                    mIView.startAc(BankCardBindResultAc.class, bundle);
                } else {
                    mIView.showToast("绑定成功");
                    //发送通知，刷新绑定银行卡列表
                    EventBus.getDefault().post(new BankCardBindEvent("1"));
                    mIView.finish();
                }
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(code, msg);
                // Error code "2" counts as a wrong SMS code: the input is cleared and the popup
                // stays open for a retry. Any other code closes the popup and opens the result
                // page without argErrMsg.
                if (!"2".equals(code)) {
                    mIView.smsKeyboardView.dismiss();
                    mIView.startAc(BankCardBindResultAc.class);
                } else {
                    //验证码错误，清空重试
                    mIView.smsKeyboardView.clearText();
                }
            }
        });
    }


    /**
     * 点击支持银行卡列表
     */
    public void clickSupportBankCard() {
        // Does nothing until page config has loaded with a non-empty supportBankUrl.
        if (mPageInfo != null && !StringUtils.isEmpty(mPageInfo.supportBankUrl)) {
            SchemeRouter.start(mIView, mPageInfo.supportBankUrl);
        }
    }

    /**
     * 是否合法银行卡号
     *
     * @param isShowToast 不合法时是否提示
     */
    public boolean isLegalBankCardNum(boolean isShowToast) {
        // Empty and malformed numbers are checked separately so that each gets its own toast.
        // Passing false makes this a silent check.
        if (StringUtils.isEmpty(mIView.getBankCardNum())) {
            if (isShowToast) {
                mIView.showToast("请输入绑定银行卡卡号");
            }
            return false;
        } else if (!RegularUtil.isBankCard(mIView.getBankCardNum())) {
            if (isShowToast) {
                mIView.showToast("请输入正确银行卡号");
            }
            return false;
        }
        return true;
    }

    /**
     * 是否合法手机号
     *
     * @param isShowToast 不合法时是否提示
     */
    public boolean isLegalPhone(boolean isShowToast) {
        // The phone is read once so that both checks test the same value.
        String phone = mIView.getPhone();
        if (StringUtils.isEmpty(phone)) {
            if (isShowToast) {
                mIView.showToast("请输入预留手机号");
            }
            return false;
        } else if (!RegularUtil.isPhone(phone)) {
            if (isShowToast) {
                mIView.showToast("请输入正确手机号");
            }
            return false;
        }
        return true;
    }


    /**
     * 银行名称是否获取
     *
     * @param isShowToast 未获取时是否提示
     */
    public boolean isLegalBankName(boolean isShowToast) {
        // Only checks that a bank name is held, which is true only after a successful support
        // lookup.
        if (!StringUtils.isNotEmpty(mIView.getBankName())) {
            //银行名称是否获取
            if (isShowToast) {
                mIView.showToast("银行卡不支持，请换卡再试");
            }
            return false;
        }
        return true;
    }


    /**
     * 点击确认
     */
    public void clickConfirm() {
        //合法银行卡号
        if (!isLegalBankCardNum(true)) {
            // Clearing the bank name on an invalid number forces a fresh lookup once the number is
            // corrected.
            mIView.setBankName("");
            return;
        } else if (!isLegalPhone(true)) {
            return;
        }

        // Example: on the first tap with a new card no name is held, so the lookup runs, sets the
        // name and then requests the code. On a later tap the name is held and requestSmsCode runs
        // directly.
        if (isLegalBankName(false)) {
            requestSmsCode();
        } else {
            //查询银行卡bin
            requestBankCardNumSupport(true);
        }

    }
}
