/*
 * Adds a custom-user row in settings; clicking it launches the CustomUserAc screen through an
 * explicit intent from the action's context.
 */
package com.finance.market.actions.setting;

import android.content.Context;
import android.content.Intent;

import com.bank.baseframe.actions.base.BaseAction;
import com.finance.market.business.setting.CustomUserAc;

public class CustomUserAction extends BaseAction {
    public CustomUserAction(Context context) {
        super(context);
        bean.setAssetsName("自定义用户");
    }

    @Override
    public void onClick() {
        Intent intent = new Intent();
        intent.setClass(context, CustomUserAc.class);
        context.startActivity(intent);
    }
}
