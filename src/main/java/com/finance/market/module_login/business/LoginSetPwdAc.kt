/*
 * Screen where the user sets a password, after an earlier step has supplied the mobile and
 * safeCode through routed intent extras. initData requests the agreement and observes the view
 * model's agreement and error LiveData. initEvents wires the password field, the visibility toggle
 * and the Next button, which sends mobile, password, safeCode and pageType to requestSetPassword.
 * Next stays disabled until the password is 8 to 20 characters long, and any edit hides the
 * previous error.
 */
package com.finance.market.module_login.business

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bank.baseframe.utils.java.ArraysUtils
import com.bank.baseframe.utils.java.StringUtils
import com.finance.market.dialog.CommonAgreementDialog
import com.finance.market.module_login.R
import com.finance.market.module_login.business.base.BaseLoginAc
import com.finance.market.module_login.databinding.LoginSetPwdAcBinding
import com.finance.market.module_login.widgets.LoadingTextView

import kotlin.jvm.JvmField

@Route(path = "/login/LoginSetPwdAc")
class LoginSetPwdAc : BaseLoginAc<InputPhoneViewModel, LoginSetPwdAcBinding>() {
    /**
     * Filled by the generated injector; an empty string when the extra is absent.
     */
    @JvmField
    @Autowired(name = "safeCode")
    var safeCode = ""

    @JvmField
    @Autowired(name = "mobile")
    var mobile = ""

    /**
     * 0 shows the agreement row and any other value hides it; it is also passed unchanged to
     * requestSetPassword.
     */
    @JvmField
    @Autowired(name = "pageType")
    var pageType = 0

    override fun getLayoutId(): Int {
        return R.layout.login_set_pwd_ac
    }

    override fun initData() {
        // The agreement result arrives later through agreementData, which fills both the agreement
        // text and the dialog list.
        mViewModel.requestRegisterAgreement()

        val visibility = if (pageType != 0) View.GONE else View.VISIBLE
        mViewDataBinding.llAgreement.apply {
            this.visibility = visibility
        }
        // Only a non-null result replaces the agreement text; a null value leaves the text already
        // shown.
        mViewModel.agreementData.observe(this as LifecycleOwner, Observer {
            if (it != null) {
                mViewDataBinding.tvAgreement.text = it.run {
                    // agreementDesc fills the format string's placeholder, and the result is
                    // parsed as HTML so markup in either is rendered as styled text.
                    val str = getString(com.finance.market.module_login.R.string.login_register_agreement_format)
                    val format = java.lang.String.format(str, this.agreementDesc)
                    Html.fromHtml(format)
                }
            }
            mViewDataBinding.llAgreement.apply {
                if (it != null) {
                    this.visibility
                } else {
                    this.visibility
                }
            }
        })

        mViewModel.errMsgData.observe(this as LifecycleOwner, Observer {

            var errMsg =  it

            if (StringUtils.isNotEmpty(errMsg)) {
                // The literal "timeout" closes the screen instead of being shown; any other
                // non-empty message stays visible until the next edit hides it.
                if(errMsg == "timeout"){
                    finish()
                }else {
                    mViewDataBinding.tvErrorDesc.apply {
                        text = errMsg
                        setVisibility(View.VISIBLE)
                    }
                }

            }
        })
    }

    override fun initEvents() {
        mViewDataBinding.tvNext.apply {
            // Next starts disabled, and only the text watcher below enables it.
            isEnabled = false
        }

        mViewDataBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        mViewDataBinding.ivClear.setOnClickListener {
            mViewDataBinding.etPwd.setText("")
        }

        mViewDataBinding.cbEye.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //密码可见
                mViewDataBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                //密码不可见
                mViewDataBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor back to the end of the text after the transformation is swapped.
            mViewDataBinding.etPwd.setSelection(mViewDataBinding.etPwd.text.toString().length)
        }

        mViewDataBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null and empty text both hide the clear button, because the != false check
                // treats null like empty.
                mViewDataBinding.ivClear.visibility = if (s?.toString()?.isEmpty() != false) View.GONE else View.VISIBLE
                mViewDataBinding.tvErrorDesc.visibility = View.GONE
                s?.toString()?.apply {
                    // Example: a 7-character password disables Next, 8 or 20 characters enable it,
                    // and 21 disables it again.
                    mViewDataBinding.tvNext.isEnabled = 8 <= this.length && 20 >= this.length
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        mViewDataBinding.tvAgreement.setOnClickListener {

            // The dialog opens only when the agreement list has entries, so a tap before the
            // request returns does nothing.
            if (ArraysUtils.isNotEmpty(mViewModel.agreementData.value?.agreementList)) {

                val agreementDialog = CommonAgreementDialog(this as Context)
                agreementDialog.setData(mViewModel.agreementData.value?.agreementList)
                agreementDialog.show()

            }
        }

        mViewDataBinding.tvNext.setText("完成")
        mViewDataBinding.tvNext.setOnClickListener {
            // The typed password goes to the view model as is.
            mViewModel.requestSetPassword(mobile, mViewDataBinding.etPwd.text?.toString(), safeCode, pageType)
        }
    }


    override fun onResume() {
        super.onResume()
        mViewDataBinding.etPwd.requestFocus()
    }

    /**
     * Gives BaseLoginAc the Next button as a LoadingTextView.
     */
    override fun getNextButton(): LoadingTextView {
        return mViewDataBinding.tvNext
    }
}
