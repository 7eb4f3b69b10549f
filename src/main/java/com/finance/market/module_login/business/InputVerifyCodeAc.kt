/*
 * Runs a screen where the user types an SMS code sent to the mobile number from its extras.
 * initData sends the first code and connects view-model LiveData to the code input, error label
 * and resend button, while initEvents sends user input back to the view model. A complete code
 * either logs in (pageType 1) or is verified, and a verification result with a safeCode forwards
 * mobile, pageType and safeCode to the set-password route. Each successful send starts a 60-second
 * countdown that blocks resending until it ends.
 */
package com.finance.market.module_login.business

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bank.baseframe.utils.java.StringUtils
import com.finance.market.module_login.R
import com.finance.market.module_login.business.base.BaseLoginAc
import com.finance.market.module_login.databinding.LoginVerifyCodeInputAcBinding
import com.finance.market.widgets.inputview.VerificationCodeInputView

@Route(path = "/login/InputVerifyCodeAc")
class InputVerifyCodeAc : BaseLoginAc<InputPhoneViewModel, LoginVerifyCodeInputAcBinding>() {
    @JvmField
    @Autowired(name = "mobile")
    var mobile = ""

    @JvmField
    @Autowired(name = "pageType")
    var pageType =
        1

    override fun getLayoutId(): Int = R.layout.login_verify_code_input_ac
    override fun getNextButton(): Nothing? = null

    override fun initData() {
        // Posted on the main thread 100 ms later, so the first send starts only after the
        // observers below are registered.
        Handler().postDelayed({
            mViewModel.sendSmsCode(mobile)
        }, 100)
        mViewDataBinding.tvPhone.text = StringUtils.encryptPhone(mobile)
        /*验证码验证结果*/
        mViewModel.smsVerifyData.observe(this) {
            // An errorMsg entry wins over safeCode: the typed code is cleared and the message
            // shown; finishing after navigation removes this screen from the back stack.
            if (StringUtils.isNotEmpty(it["errorMsg"])) {
                mViewDataBinding.gpCode.clearCode()
                mViewDataBinding.tvErrorDesc.text = it["errorMsg"]
                mViewDataBinding.tvErrorDesc.visibility = View.VISIBLE
            }else if (StringUtils.isNotEmpty(it.get("safeCode"))) {
                ARouter.getInstance().build("/login/LoginSetPwdAc")
                    .withInt("pageType", pageType)
                    .withString("mobile", mobile)
                    .withString("safeCode", it.get("safeCode"))
                    .navigation(this)
                finish()
            }
        }
        /*所有错误处理*/
        mViewModel.errMsgData.observe(this) {
            // A null or empty message hides the label without clearing the code, while a non-empty
            // one also wipes the typed digits.
            if (StringUtils.isNotEmpty(it)) {
                mViewDataBinding.tvErrorDesc.text = it
                mViewDataBinding.gpCode.clearCode()
            }
            mViewDataBinding.tvErrorDesc.visibility =
                if (StringUtils.isNotEmpty(it)) View.VISIBLE else View.GONE
        }
        mViewModel.loginData.observe(this) {
        }
        /*发送验证码 回调 && 开启倒计时*/
        mViewModel.smsSendData.observe(this) {
            if (it) {
                startCountDown()
                mViewDataBinding.gpCode.showKeyboard()
            }
        }
    }

    override fun initEvents() {
        mViewDataBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        mViewDataBinding.gpCode.setOnInputListener(object :VerificationCodeInputView.OnInputListener {
            override fun onInput(code: String?) {
                // Elvis binds before <, so a null code counts as length 0; typing the 5th digit
                // hides an old error, the 6th does not.
                if (code?.length?:0 < 6) {
                    mViewDataBinding.tvErrorDesc.visibility = View.GONE
                }
            }

            override fun onComplete(code: String?) {
                // pageType 1 sends the code as a login request; any other value only verifies it,
                // and the answer arrives through smsVerifyData.
                if (pageType == 1) {
                    mViewModel.requestLogin(mobile, code, 0)
                } else {
                    mViewModel.smsCodeVerify(mobile, code)
                }
            }
        })

        /*重新获取验证码*/
        mViewDataBinding.tvGetCode.setOnClickListener {
            mViewModel.sendSmsCode(mobile)
        }
    }

    private var countDownTimerUtils: CountDownTimer? = null
    override fun onDestroy() {
        super.onDestroy()
        cancleCountDown()
    }

    private fun startCountDown() {
        // Built once and reused; start() on the same timer restarts the full 60 s, so a second
        // successful send resets the label to about 59 s.
        if (countDownTimerUtils == null) {
            countDownTimerUtils = object : CountDownTimer(1000 * 60, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    mViewDataBinding.tvGetCode.setClickable(false)
                    // Integer division gives whole seconds left, e.g. 45,300 ms shows 45s.
                    mViewDataBinding.tvGetCode.text =
                        "重新获取(" + millisUntilFinished / 1000 + "s) "
                    mViewDataBinding.tvGetCode.setTextColor(
                        resources.getColor(R.color.color_51545B)
                    )
                }

                override fun onFinish() {
                    mViewDataBinding.tvGetCode.setClickable(true)
                    mViewDataBinding.tvGetCode.text = "重新获取"
                    mViewDataBinding.tvGetCode.setTextColor(
                        resources.getColor(R.color.color_2577E3)
                    )
                }
            }
        }
        countDownTimerUtils?.start()
    }

    private fun cancleCountDown() {
        countDownTimerUtils?.cancel()
        // Calling onFinish by hand restores the clickable resend label and its color, which cancel
        // alone does not.
        countDownTimerUtils?.onFinish()
    }
}
