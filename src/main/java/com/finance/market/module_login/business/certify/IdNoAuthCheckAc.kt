/*
 * Screen that asks for an identity number to go with the routed name and mobile, then moves on to
 * the verify-code screen. The routed fields arrive by injection. initEvents wires the input so the
 * next button is enabled only for a complete number, and a click sends the mobile and number to
 * the view model. The observer set in initData handles the reply: it either shows the returned
 * error or navigates onward, passing pageType and mobile along.
 */
package com.finance.market.module_login.business.certify

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bank.baseframe.helper.input.IdNoFormatTextWatcher
import com.bank.baseframe.helper.input.InputLengthListener
import com.bank.baseframe.utils.java.StringUtils
import com.finance.market.module_login.R
import com.finance.market.module_login.business.InputPhoneViewModel
import com.finance.market.module_login.business.base.BaseLoginAc
import com.finance.market.module_login.databinding.LoginIdnoAuthCheckAcBinding
import com.finance.market.module_login.widgets.LoadingTextView

import androidx.lifecycle.Observer

import kotlin.jvm.JvmField

@Route(path = "/login/IdNoAuthCheckAc")
class IdNoAuthCheckAc : BaseLoginAc<InputPhoneViewModel, LoginIdnoAuthCheckAcBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.login_idno_auth_check_ac
    }

    @JvmField
    @Autowired(name = "pageType")
    var pageType: Int = 0
    @JvmField
    @Autowired(name = "name")
    var name: String = ""
    @JvmField
    @Autowired(name = "mobile")
    var mobile: String = ""

    /**
     * This never returns null, so the base class always shows loading on this button rather than
     * on its own indicator.
     */
    override fun getNextButton(): LoadingTextView {
        return mViewDataBinding.tvNext
    }

    override fun initData() {
        hideStatusBar(false)
        showTitle()
        setTitle("身份验证")
        // A reply map with a non-empty errorMsg keeps the user here with the message shown; a null
        // map, or one without a non-empty errorMsg, counts as success and navigates on.
        mViewModel.idNoAuthData.observe(this, Observer { map ->
            if (map != null && map.containsKey("errorMsg") && StringUtils.isNotEmpty(map["errorMsg"])) {
                mViewDataBinding.tvErrorDesc.setText(map["errorMsg"])
                mViewDataBinding.tvErrorDesc.visibility = View.VISIBLE
            } else {
                ARouter.getInstance().build("/login/InputVerifyCodeAc")
                        .withInt("pageType", pageType)
                        .withString("mobile", mobile)
                        .navigation(this)
            }
        })
    }


    override fun initEvents() {
        // The button starts disabled, and only the input listener below can enable it.
        mViewDataBinding.tvNext.isEnabled = false
        mViewDataBinding.tvRealName.setText(name)
        mViewDataBinding.ivClear.setOnClickListener {
            mViewDataBinding.etIdentifyNum.setText("")
        }
        mViewDataBinding.etIdentifyNum.addTextChangedListener(IdNoFormatTextWatcher(
                mViewDataBinding.etIdentifyNum, object : InputLengthListener {
            // For example, 18 characters displayed with format spaces still count as 18 once
            // blanks are stripped, which enables the button; 17 leaves it disabled.
            override fun inputLength(length: Int) {
                // Length 0 hides the clear icon; any input shows it.
                mViewDataBinding.ivClear.visibility = if (length == 0) View.GONE else View.VISIBLE
                // Any edit hides an earlier server error, so a stale message never sits under new
                // input.
                mViewDataBinding.tvErrorDesc.visibility = View.GONE
                // An ID number is complete at 18 characters once the format spaces are removed
                mViewDataBinding.tvNext.isEnabled = StringUtils.replaceBlank(mViewDataBinding.etIdentifyNum.text?.toString()).length == 18
            }
        }))

        mViewDataBinding.tvNext.setOnClickListener {
            // The field text is sent as it stands, with any format spaces; the reply comes back
            // through idNoAuthData, which initData observes.
            mViewModel.requestIdNoAuth(mobile, mViewDataBinding.etIdentifyNum.text.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the ID field each time the screen resumes, including on return from the
        // next screen.
        mViewDataBinding.etIdentifyNum.requestFocus()
    }
}
