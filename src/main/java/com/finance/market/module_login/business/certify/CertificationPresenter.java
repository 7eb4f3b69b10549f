/*
 * Sends the real-name certification request for CertificationAc and checks the format of ID
 * numbers. requestRealNameAuth reads both inputs from the attached view and sends them. On success
 * it stores a certified flag and masked copies of the name and ID, posts a LoggingStatusEvent,
 * routes to the bank-card binding screen and finishes the activity.
 */
package com.finance.market.module_login.business.certify;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.bank.baseframe.utils.java.Base64Util;
import com.bank.baseframe.utils.java.MaskUtils;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.event.LoggingStatusEvent;
import com.finance.market.module_login.api.BaseLoginApiPresenter;

import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class CertificationPresenter extends BaseLoginApiPresenter<CertificationAc> {


    /**
     * 进行实名认证
     */
    public void requestRealNameAuth() {
        // A TreeMap keeps its keys sorted, so idNoEncrypt comes before realName when
        // getCommonParams receives them.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("realName", mIView.getInputRealName());
        String encryptedIdentifyNum = Base64Util.base64Encode(mIView.getInputIdentifyNum());// base64编码
        params.put("idNoEncrypt", encryptedIdentifyNum);
        addDisposable(apiServer.requestRealNameAuth(getCommonParams(params)), new BaseObserver<String>(mIView) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                mIView.showToast("身份认证成功");
                UserStoreHelper.setValue("certIdentity", "1");
                // The inputs are read again at response time, so the masked values hold whatever
                // the fields contain when the reply arrives.
                UserStoreHelper.setValue("maskIdentity", MaskUtils.maskCertId(mIView.getInputIdentifyNum()));
                UserStoreHelper.setValue("maskRealName", MaskUtils.maskRealName(mIView.getInputRealName()));
                EventBus.getDefault().post(new LoggingStatusEvent(2));
                ARouter.getInstance().build("/mine/BankCardBindAc").navigation();
                mIView.finish();
            }
        });
    }

    /**
     * 判断身份证号是否合法，这里只做最基础的格式判断
     *
     * @param identifyNo 身份证号
     * @param showMsg    不合法时是否需要toast进行提示
     */
    public boolean isLegalIdentifyNo(String identifyNo, boolean showMsg) {
        // 18位正则
        String pattern18 = "[0-9]{17}x";
        String pattern18_v2 = "[0-9]{17}X";
        String pattern15 = "[0-9]{18}";
        // matches must cover the whole string. It accepts 18 characters: 17 digits followed by x
        // or X, or 18 digits. For example, 12345678901234567X passes and a 15-digit string fails.
        if (identifyNo.matches(pattern18) || identifyNo.matches(pattern18_v2) || identifyNo.matches(pattern15)) {
            return true;
        } else {
            if (showMsg) {
                mIView.showToast("身份证号不合法");
            }
        }
        return false;
    }
}
