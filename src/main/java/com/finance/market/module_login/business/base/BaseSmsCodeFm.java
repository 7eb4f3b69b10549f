/*
 * Shared base for screens that send SMS codes. It creates a BaseSmsCodePresenter in onCreate and
 * wires the send button to a phone check and a code request. It also offers the callbacks the
 * presenter drives while sending: starting or cancelling a 60-second countdown on the button, and
 * showing or dismissing an image-captcha dialog.
 */
package com.finance.market.module_login.business.base;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.module_login.R2;
import com.finance.market.module_login.widgets.LoginCaptchaDialog;

/**
 * 登陆输入主要基类
 */
public abstract class BaseSmsCodeFm extends BaseFm {
    @BindView(R2.id.tv_send_sms)
    TextView tvSendSms;

    protected BaseSmsCodePresenter mBaseSmsCodePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which precedes view creation, so it exists before subclasses wire
        // events that use it.
        mBaseSmsCodePresenter = new BaseSmsCodePresenter();
        mBaseSmsCodePresenter.attachView(this);
    }

    /**
     * @return 获取输入手机号
     */
    public abstract String getInputPhone();

    private CountDownTimerUtils countDownTimerUtils;

    private LoginCaptchaDialog mLoginCaptchaDialog;

    public void showImageCodeDialog() {
        // The dialog is created once and reused, but its image URL is reset on every show, so each
        // opening gets a new URL.
        if (mLoginCaptchaDialog == null) {
            mLoginCaptchaDialog = new LoginCaptchaDialog(getActivity(), mBaseSmsCodePresenter);
        }
        mLoginCaptchaDialog.setImageCodeLoadUrl(mBaseSmsCodePresenter.getCurrentImageCodeUrl());
        mLoginCaptchaDialog.show();

    }

    public void dissmissImageCodeDialog() {
        if (mLoginCaptchaDialog != null && mLoginCaptchaDialog.isShowing()) {
            mLoginCaptchaDialog.dismiss();
        }
    }

    /**
     * 公共的基本View事件
     */
    public void setCommonViewEvents() {
        tvSendSms.setOnClickListener(v -> {
            //发送验证码
            //如果验证通过，倒计时
            if (!mBaseSmsCodePresenter.isLegalPhone(getInputPhone())) {
                return;
            }
            // Null means no image code goes with this first request.
            mBaseSmsCodePresenter.requestSmsCode(null);
        });
    }

    public void setUseType(String useType) {
        // Ignored when useType is empty or before onCreate has created the presenter, keeping the
        // earlier value.
        if (mBaseSmsCodePresenter != null && StringUtils.isNotEmpty(useType))
            mBaseSmsCodePresenter.mUseType = useType;
    }


    /**
     * start count down
     */
    public void startCountDown() {
        // 60000 ms in 1000 ms steps gives about 60 ticks, each showing the remaining whole seconds
        // on the send button.
        countDownTimerUtils = new CountDownTimerUtils(tvSendSms, 60000, 1000);
        countDownTimerUtils.start();
    }

    /**
     * cancel the count down
     */
    public void cancelCountDown() {
        ALog.d("cancelCountDown");
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            // CountDownTimer.cancel does not call onFinish, so it is called here to restore the
            // button text, colour and clickability at once.
            countDownTimerUtils.onFinish();
        }

    }

    @Override
    public void onDestroyView() {
        // Stops the timer so no tick touches the send button after its view is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        super.onDestroyView();
    }

}
