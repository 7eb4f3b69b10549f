/*
 * Adds a row labelled for custom link jumps; clicking it opens the InputSchemeAc screen through an
 * explicit intent built from the action's context.
 */
package com.finance.market.actions.about;

import android.content.Context;
import android.content.Intent;

import com.bank.baseframe.actions.base.BaseAction;
import com.finance.market.business.about.InputSchemeAc;

public class CustomRuleAction extends BaseAction {
    public CustomRuleAction(Context context) {
        super(context);
        bean.setAssetsName("自定义链接跳转");
    }

    @Override
    public void onClick() {
        Intent intent = new Intent();
        intent.setClass(context, InputSchemeAc.class);
        context.startActivity(intent);
    }
}
