/*
 * Displays channel name and code joined by an underscore, so name A and code 01 give A_01;
 * clicking the row does nothing.
 */
package com.finance.market.actions.setting;

import android.content.Context;

import com.bank.baseframe.actions.base.BaseAction;
import com.finance.market.component.network.param.ChannelUtil;

public class ChannelAction extends BaseAction {
    public ChannelAction(Context context) {
        super(context);
        bean.setAssetsName("渠道信息");
        bean.setAssetsAmount(ChannelUtil.getChannelName() + "_" +ChannelUtil.getChannelCode());
    }

    @Override
    public void onClick() {

    }
}
