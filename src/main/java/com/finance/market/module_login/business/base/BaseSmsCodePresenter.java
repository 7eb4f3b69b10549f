/*
 * Holds the input rules and the SMS-sending call shared by the login screens. requestSmsCode
 * checks the phone, starts the countdown at once, and sends the Base64-encoded phone with an
 * optional image code. Success toasts and closes the captcha dialog, while any error cancels the
 * countdown. The isLegal* methods return pass or fail and, in their toasting forms, tell the user
 * why.
 */
package com.finance.market.module_login.business.base;

import android.text.TextUtils;

import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.Base64Util;
import com.bank.baseframe.utils.java.RegularUtil;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.component.network.base.BaseConstant;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_login.api.BaseLoginApiPresenter;

import java.util.TreeMap;

public class BaseSmsCodePresenter extends BaseLoginApiPresenter<BaseSmsCodeFm> {

    public String mUseType;

    //验证码发送
    public void requestSmsCode(String imageCode) {
        // Checked here as well as at the send button, so any caller gets the phone toast and no
        // request goes out for a bad number.
        String phone = mIView.getInputPhone();
        if (!isLegalPhone(phone)) {
            return;
        }
        // The countdown starts before the reply arrives; onError cancels it, so a failed send
        // frees the button again.
        mIView.startCountDown();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mobileEncrypt", Base64Util.base64Encode(phone));
        if (StringUtils.isNotEmpty(imageCode)) {
            params.put("imageCode", imageCode);
        }

        addDisposable(apiServer.requestRegisterSendSms(getCommonParams(params)), new BaseObserver<String>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                mIView.showToast("验证码发送成功");
                mIView.dissmissImageCodeDialog();
            }

            @Override
            public void onError(String errorCode, String message) {
                // Error code "1" opens the captcha dialog, and the countdown is cancelled for
                // every error so the user can resend with an image code.
                super.onError(errorCode, message);
                if (StringUtils.isEquals("1", errorCode)) {
                    mIView.showImageCodeDialog();
                }
                mIView.cancelCountDown();
            }
        });
    }

    public String getCurrentImageCodeUrl() {
        String phone = mIView.getInputPhone();
        // The current time is appended, so each call yields a distinct URL; two calls a second
        // apart differ only in time=.
        return BaseConstant.BASE_URL + "/ter-fin-wealth/app/register/validate/image/code?keyEncrypt=" + Base64Util.base64Encode(phone) + "&verifyType=register&time=" + System.currentTimeMillis();
    }

    /**
     * 输入信息验证合法性
     */
    public boolean isLegalPhone(String phone) {
        return isLegalPhone(phone, true);
    }

    /**
     * isToast false gives the silent check the text watcher uses; an empty phone fails before the
     * format check runs.
     */
    public boolean isLegalPhone(String phone, boolean isToast) {
        if (StringUtils.isEmpty(phone)) {
            if (isToast)
                ToastUtils.getInstance().show("请输入手机号");
            return false;
        } else if (!RegularUtil.isPhone(phone)) {
            if (isToast)
                ToastUtils.getInstance().show("请输入正确手机号");
            return false;
        }
        return true;
    }


    /**
     * 用户设置密码 验证
     *
     * @param psd 输入密码
     * @return true 成功;false 失败
     */
    public boolean isLegalPwd(String psd) {
        if (TextUtils.isEmpty(psd)) {
            mIView.showToast("请输入密码！");
            return false;
        }
        // A length below 8 fails, e.g. "abc1234" with 7 characters; the digit-and-letter rule and
        // then the no-Chinese rule follow in that order.
        if (psd.length() < 8) {
            mIView.showToast("密码长度为8～20位字符！");
            return false;
        }
        if (!StringUtils.isByNumAndLetter(psd)) {
            mIView.showToast("密码必须包含数字和字母！");
            return false;
        }
        if (StringUtils.isHasChinese(psd)) {
            mIView.showToast("密码不能含有汉字！");
            return false;
        }
        return true;
    }

    public boolean isLegalSmsCode(String smsCode) {
        return isLegalSmsCode(smsCode, true);
    }

    /**
     * 验证码验证 是否合法
     *
     * @param smsCode 验证码
     * @return true 成功 ; false 失败
     */
    public boolean isLegalSmsCode(String smsCode, boolean isToast) {
        if (!isSendSmsCode()) {
            return false;
        }
        // Any non-empty code passes; its length and characters are not checked here.
        if (StringUtils.isEmpty(smsCode)) {
            if (isToast)
                mIView.showToast("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * 是否已发送验证码
     *
     * @return false 时验证码校验不通过
     */
    public boolean isSendSmsCode() {
        return true;
    }
}
