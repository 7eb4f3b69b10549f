/*
 * Shows a channel-cooperation contact number read from AppConfig, empty if unset, and dials it
 * when the row is clicked.
 */
package com.finance.market.actions.about;

import android.content.Context;

import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.utils.android.AppUtils;
import com.finance.market.common.store.AppConfig;

public class ChannelCooperationAction extends BaseAction {
    public ChannelCooperationAction(Context context) {
        super(context);
        bean.setAssetsName("渠道合作");
        bean.setAssetsAmount(AppConfig.getString("key_channelConnectMobile", ""));
    }

    @Override
    public void onClick() {
        // Hyphens and parentheses are removed before dialing, so a stored value like (010)-1234
        // becomes 0101234.
        AppUtils.phoneCall(context, bean.getAssetsAmount().replace("-", "").replace("(", "").replace(")", ""));
    }
}
