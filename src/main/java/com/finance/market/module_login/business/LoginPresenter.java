/*
 * Backs LoginFm with two server calls and one dialog. requestUserLogin sends the Base64-encoded
 * phone and the SMS code. On a non-null result it stores the user, posts the logged-in event,
 * opens certification when identity is not "1", and closes the screen. requestRegisterAgreement
 * loads mAgreementInfo, which setAgreementView shows and clickAgreement later reads to open the
 * agreement list dialog.
 */
package com.finance.market.module_login.business;

import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.Base64Util;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.CommonAgreementInfo;
import com.finance.market.common.model.login.UserInfo;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.dialog.CommonAgreementDialog;
import com.finance.market.event.LoggingStatusEvent;
import com.finance.market.module_login.api.BaseLoginApiPresenter;
import com.finance.market.module_login.business.certify.CertificationAc;
import com.growingio.android.sdk.collection.GrowingIO;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BaseLoginApiPresenter<LoginFm> {


    /**
     * Null until the agreement request succeeds with a result; clickAgreement does nothing while
     * it is null.
     */
    private CommonAgreementInfo mAgreementInfo;
    /**
     * 请求登陆
     */
    public void requestUserLogin() {
        TreeMap<String, String> params = new TreeMap<>();
        // The phone goes out Base64-encoded under mobileEncrypt, while the code goes as typed.
        params.put("mobileEncrypt", Base64Util.base64Encode(mIView.getInputPhone()));
        params.put("smsCode", mIView.getInputSmsCode());
        mIView.showLoading();
        addDisposable(apiServer.requestLoginOrRegister(getCommonParams(params)), new BaseObserver<UserInfo>(mIView) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> baseResponse) {
                UserInfo data = baseResponse.getResult();
                // Tracked before the null check below and only when regFlag equals "register", so
                // a login of an existing account is not tracked.
                if (data != null && StringUtils.isEquals("register", data.regFlag)) {
                    //如果成功，则注册数据上报
                    GrowingIO.getInstance().track("registerSuccess");
                }
                // A null result leaves the screen open with nothing saved.
                if (data == null) {
                    return;
                }
                UserConfig.saveUser(data);
                UserStoreHelper.setValue("phone", mIView.getInputPhone());
                // Posted with status 1 only after the user and phone have been stored.
                EventBus.getDefault().post(new LoggingStatusEvent(1));
                // Any certIdentity other than "1" opens CertificationAc; either way the login
                // screen finishes next.
                if (!StringUtils.isEquals("1", data.certIdentity)) {
                    mIView.startAc(CertificationAc.class);
                }
                mIView.finish();
            }
        });
    }

    public void requestRegisterAgreement() {
        TreeMap<String, String> params = new TreeMap<>();
        mIView.showLoading();
        addDisposable(apiServer.requestRegisterAgreement(getCommonParams(params)), new BaseObserver<CommonAgreementInfo>(mIView) {
            @Override
            public void onSuccess(BaseResponse<CommonAgreementInfo> baseResponse) {
                mAgreementInfo = baseResponse.getResult();
                if (mAgreementInfo != null) {
                    mIView.setAgreementView(mAgreementInfo.agreementDesc);
                }
            }
        });
    }

    public void clickAgreement() {
        if (mAgreementInfo == null)
            return;
        // An empty agreement list opens no dialog.
        if (ArraysUtils.isNotEmpty(mAgreementInfo.agreementList)) {
            CommonAgreementDialog commonAgreementDialog = new CommonAgreementDialog(mIView.getViewContext());
            commonAgreementDialog.setData(mAgreementInfo.agreementList);
            commonAgreementDialog.show();
        }
    }
}
