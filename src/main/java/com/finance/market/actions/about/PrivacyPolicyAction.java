/*
 * Adds a privacy-policy row with no value text; clicking it hands a fixed privacy page address to
 * SchemeRouter for opening.
 */
package com.finance.market.actions.about;

import android.content.Context;

import com.bank.baseframe.actions.base.BaseAction;
import com.finance.market.component.scheme.SchemeRouter;

public class PrivacyPolicyAction extends BaseAction {
    public PrivacyPolicyAction(Context context) {
        super(context);
        bean.setAssetsName("隐私政策");
    }

    @Override
    public void onClick() {
        SchemeRouter.start(context, "https://m.company.example/agreement/register/privacy.html");
    }
}
