/*
 * Shows a centered dialog that back press and outside taps do not close, so the user must choose
 * between leaving, which also closes the host activity, or staying. The constructor inflates the
 * layout and wires both buttons, onCreate sizes the window, setDesc renders optional HTML text,
 * and each show stores the current time.
 */
package com.finance.market.module_login.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bank.baseframe.helper.html.HtmlTagHandler
import com.bank.baseframe.helper.html.SpanTag
import com.bank.baseframe.utils.android.ViewUtils
import com.bank.baseframe.utils.java.StringUtils
import com.finance.market.common.store.AppConfig
import com.finance.market.module_login.R
import com.finance.market.module_login.databinding.LoginDetainDialogBinding

/**
 * .title:登录挽留dialog
 */
class LoginDetainDialog(context: Context) : Dialog(context, R.style.common_dialog) {
    lateinit var databing: LoginDetainDialogBinding
    private var cox: Context? = null

    init {
        cox = context
        init()
    }

    private fun init() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // databing is lateinit, so setDesc works only because this runs during construction.
        databing = DataBindingUtil.inflate(layoutInflater, R.layout.login_detain_dialog, null, false)
        setContentView(databing.root)
        initWidgetsEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val win = window!!
        val params = win.attributes
        // Width is 75% of the screen width, so a 1080 px wide screen gives 810 px.
        params.width = (ViewUtils.getScreenWidth() * 0.75).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        win.attributes = params
        win.setGravity(Gravity.CENTER)
    }


    private fun initWidgetsEvent() {
        databing.tvFinish.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The cast in the next line needs the dialog to be built with an AppCompatActivity
                // as its context, or finishing throws.
                dismiss()
                (cox as AppCompatActivity).finish()
            }
        })
        databing.tvContinue.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    fun setDesc(desc: String) {
        // An empty desc keeps the layout's existing text.
        if (StringUtils.isNotEmpty(desc)){
            val spanTag = HtmlTagHandler()
            spanTag.registerTag("span", SpanTag(cox))
            databing.tvDesc.text =  Html.fromHtml(desc, spanTag, spanTag)
        }
    }

    override fun show() {
        super.show()
        // Records the time in milliseconds under a fixed key on every show.
        AppConfig.putLong("key_login_detain_dialog", System.currentTimeMillis())
    }
}
