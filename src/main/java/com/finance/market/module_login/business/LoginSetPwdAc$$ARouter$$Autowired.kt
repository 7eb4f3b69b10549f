/*
 * Copies the launch intent's extras into a LoginSetPwdAc: safeCode and mobile become an empty
 * string when their extra is missing.
 */
package com.finance.market.module_login.business

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginSetPwdAc$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        val substitute = target as LoginSetPwdAc
        substitute . safeCode = substitute.getIntent().getStringExtra("safeCode") ?: ""
        substitute.mobile = substitute.getIntent().getStringExtra("mobile") ?: ""
        // The field's current value is the default, so pageType keeps its initial 0 when the extra
        // is absent.
        substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType)
    }
}
