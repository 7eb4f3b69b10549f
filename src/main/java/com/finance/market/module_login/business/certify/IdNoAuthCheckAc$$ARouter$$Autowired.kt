/*
 * Copies routed extras from the launching intent into an IdNoAuthCheckAc's fields when ARouter
 * injects that activity.
 */
package com.finance.market.module_login.business.certify

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the name "<target class>$$ARouter$$Autowired"
class `IdNoAuthCheckAc$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be an IdNoAuthCheckAc; any other object throws ClassCastException here.
        val substitute = target as IdNoAuthCheckAc
        val name = substitute.intent.getStringExtra("name")
        // A missing extra becomes an empty string, because the fields are non-null Strings.
        substitute.name = name ?: ""
        val mobile = substitute.intent.getStringExtra("mobile")
        substitute.mobile = mobile ?: ""
        // An absent pageType leaves the field at its current value, 0 by default.
        substitute.pageType = substitute.intent.getIntExtra("pageType", substitute.pageType)
    }
}
