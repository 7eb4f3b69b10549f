/*
 * Shows the overseas service hotline with its country code and calls it on click.
 */
package com.finance.market.actions.about;

import android.content.Context;

import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.utils.android.AppUtils;

/**
 * @function 海外客服热线
 */
public class ServicePhoneOverseasAction extends BaseAction {
    public ServicePhoneOverseasAction(Context context) {
        super(context);
        bean.setAssetsName("客服热线(海外)");
        bean.setAssetsAmount("+86 021-00000000");
    }

    @Override
    public void onClick() {
        // Only hyphens are stripped; the plus sign and the space after the country code reach the
        // dialer unchanged.
        AppUtils.phoneCall(context, bean.getAssetsAmount().replace("-", ""));
    }
}
