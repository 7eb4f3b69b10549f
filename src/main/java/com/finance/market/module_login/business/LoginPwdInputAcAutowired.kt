/*
 * Copies the "mobile" intent extra into the activity's mobile field when inject is called, and
 * uses an empty string when the extra is absent.
 */
package com.finance.market.module_login.business

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginPwdInputAc$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any object that is not a LoginPwdInputAc makes this cast throw.
        var substitute: LoginPwdInputAc = `object` as LoginPwdInputAc
        substitute.mobile = substitute.intent.getStringExtra("mobile") ?: ""
    }
}
