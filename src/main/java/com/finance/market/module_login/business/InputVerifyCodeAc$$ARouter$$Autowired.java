/*
 * Fills an InputVerifyCodeAc's mobile and pageType fields from the "mobile" and "pageType" extras
 * of the intent that launched it.
 */
package com.finance.market.module_login.business;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InputVerifyCodeAc$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        InputVerifyCodeAc substitute = (InputVerifyCodeAc) target;
        substitute.mobile = substitute.getIntent().getStringExtra("mobile");
        // The field's current value, 1 unless set earlier, is kept when the intent has no
        // "pageType" extra.
        substitute.pageType = substitute.getIntent().getIntExtra("pageType", substitute.pageType);
    }
}
