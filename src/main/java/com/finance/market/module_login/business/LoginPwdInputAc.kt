/*
 * Login by password for one phone number, which comes from the router extra or, if that is empty,
 * from the stored "phone" config value. initEvents sets up the widgets. The password field
 * controls the clear icon, the visibility toggle and whether the login button is enabled. Other
 * buttons lead to account switching, code login or the forgot-password check. initData fills in
 * the masked number and observes the view model's login result, error message and real-name
 * status, and those results decide whether to show a dialog, show an error line, navigate or close
 * the page.
 */
package com.finance.market.module_login.business

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bank.baseframe.utils.java.StringUtils
import com.bank.baseframe.widgets.baseDialog.dialogs.CommonTipDialog
import com.finance.market.common.store.AppConfig
import com.finance.market.module_login.R
import com.finance.market.module_login.business.base.BaseLoginAc
import com.finance.market.module_login.databinding.LoginPwdInputAcBinding
import com.finance.market.module_login.widgets.LoadingTextView

import java.util.Calendar

import kotlin.jvm.JvmField

/**
 * 功能描述:
 * 填写密码
 */
@Route(path = "/login/LoginPwdInputAc")
class LoginPwdInputAc : BaseLoginAc<InputPhoneViewModel, LoginPwdInputAcBinding>() {

    /**
     * The injector class sets this from the "mobile" intent extra; an empty value is replaced in
     * initData.
     */
    @Autowired(name = "mobile")
    @JvmField
    var mobile: String = ""

    override fun initEvents() {

        // The field starts empty, so login stays disabled until the text watcher sees a valid
        // length.
        mViewDataBinding.tvNext.isEnabled = false

        mViewDataBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        mViewDataBinding.ivClear.setOnClickListener {
            mViewDataBinding.etPwd.setText("")
        }

        mViewDataBinding.cbEye.setOnCheckedChangeListener { buttonView, isChecked ->
            mViewDataBinding.etPwd.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            // Puts the cursor after the last character, so typing continues at the end after the
            // toggle.
            mViewDataBinding.etPwd.setSelection(mViewDataBinding.etPwd.text.toString().length)
        }

        mViewDataBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the clear icon when the text is empty and also hides the last
                // error message.
                mViewDataBinding.ivClear.visibility = if (s?.toString().isNullOrEmpty()) View.GONE else View.VISIBLE
                mViewDataBinding.tvErrorDesc.visibility = View.GONE
                // 密码长度需在 8 到 20 位之间
                s?.toString()?.apply {
                    // The length is checked in characters: 7 disables the button, 8 through 20
                    // enable it, and 21 disables it again.
                    mViewDataBinding.tvNext.isEnabled = if (8 > length || 20 < length) false else true
                }
            }
        })

        mViewDataBinding.tvSwitchAccount.setOnClickListener {
            // The switch flag goes to the phone input page, and this page closes so it is not left
            // on the back stack.
            ARouter.getInstance().build("/login/InputPhoneAc").withBoolean("swithAccount", true)
                .navigation(this@LoginPwdInputAc)
            finish()
        }

        mViewDataBinding.tvSwitchCodeLogin.setOnClickListener {
            // This passes pageType 1, while the forgot-password routes below pass 4.
            ARouter.getInstance().build("/login/InputVerifyCodeAc").withString("mobile", mobile)
                .withInt("pageType", 1).navigation(this@LoginPwdInputAc)
        }

        mViewDataBinding.tvForgetPwd.setOnClickListener {
            //（是否实名）
            mViewModel.requestIsRealName(mobile)
        }

        mViewDataBinding.tvNext.setText("登录")
        mViewDataBinding.tvNext.setOnClickListener {
            // A null text is passed through unchanged, and the outcome comes back through
            // loginData or errMsgData.
            mViewModel.requestLogin(mobile, mViewDataBinding.etPwd.text?.toString(), 1)
        }
    }

    override fun initData() {
        // The stored phone is used only when no number came with the intent.
        if (StringUtils.isEmpty(mobile) && !AppConfig.getString("phone", "").isNullOrEmpty()) {
            mobile = AppConfig.getString("phone", "")
        }
        mViewDataBinding.tvPhone.setText(StringUtils.encryptPhone(mobile))

        mViewModel.loginData.observe(this, Observer {
            // A missing result leaves the page as it is. A lock message wins over remaining
            // tries. Only when both are empty does the page close as a successful login.
            if (it == null) return@Observer
            if (!it.lockErrorMsg.isNullOrEmpty()) {
                CommonTipDialog(this@LoginPwdInputAc).apply {
                    setNegativeButton("关闭")
                    setPositiveButton(
                        "忘记密码",
                        View.OnClickListener { mViewDataBinding.tvForgetPwd.performClick() })
                    setContent(it.lockErrorMsg)
                }.show()
                return@Observer
            } else if (!it.residualTimes.isNullOrEmpty()) {
                mViewDataBinding.tvErrorDesc.text = it.residualTimes
                mViewDataBinding.tvErrorDesc.visibility = View.VISIBLE
                return@Observer
            } else {
                finish()
            }
        })

        mViewModel.errMsgData.observe(this, Observer {
            // Empty messages keep the old text but hide it, and non-empty ones replace the text
            // and show it.
            if (StringUtils.isNotEmpty(it)) {
                mViewDataBinding.tvErrorDesc.text = it
            }
            mViewDataBinding.tvErrorDesc.visibility = if (StringUtils.isNotEmpty(it)) View.VISIBLE else View.GONE
        })

        //（是否实名）
        mViewModel.isRealNameData.observe(this, Observer {
            // An identified user goes to the ID check page with their real name; everyone else
            // goes to code verification. Both routes use pageType 4.
            if (it.isIdentify()) {
                ARouter.getInstance().build("/login/IdNoAuthCheckAc")
                    .withString("mobile", mobile)
                    .withString("name", it.realName)
                    .withInt("pageType", 4)
                    .navigation()
            } else {
                //忘记密码
                ARouter.getInstance().build("/login/InputVerifyCodeAc")
                    .withInt("pageType", 4)
                    .withString("mobile", mobile)
                    .navigation()
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.login_pwd_input_ac

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the greeting follows the current hour after returning to
        // the page.
        updateGreetText()
        mViewDataBinding.etPwd.requestFocus()
    }

    private fun updateGreetText() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // The hour is on the 24-hour clock: 3 falls in 0..4, 12 gives the noon greeting, and 18
        // through 23 reach the else branch.
        val text = when (hour) {
            in 0..4 -> "夜深\uf9ba，记得休息"
            in 5..7 -> "早上好，欢迎回来"
            in 8..10 -> "上午好，欢迎回来"
            in 11..12 -> "中午好，欢迎回来"
            in 13..17 -> "下午好，欢迎回来"
            else -> "晚上好，欢迎回来"
        }
        mViewDataBinding.tvTitle.text = text
    }

    /**
     * Gives the base class access to the login button.
     */
    override fun getNextButton(): LoadingTextView = mViewDataBinding.tvNext

}
