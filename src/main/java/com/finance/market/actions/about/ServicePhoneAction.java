/*
 * Shows the domestic service hotline as the row value and places a call to it when clicked.
 */
package com.finance.market.actions.about;

import android.content.Context;

import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.utils.android.AppUtils;

public class ServicePhoneAction extends BaseAction {
    public ServicePhoneAction(Context context) {
        super(context);
        bean.setAssetsName("客服热线(内陆)");
        bean.setAssetsAmount("400-000-0000");
    }

    @Override
    public void onClick() {
        // Hyphens are removed so the dialer receives only digits.
        AppUtils.phoneCall(context, bean.getAssetsAmount().replace("-", ""));
    }
}
