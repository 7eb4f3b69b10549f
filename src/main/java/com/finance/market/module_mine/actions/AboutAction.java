/*
 * A menu entry labelled "关于我们" with its icon; clicking it navigates through ARouter to the route
 * "/main/AboutAc".
 */
package com.finance.market.module_mine.actions;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.actions.base.BaseAction;
import com.finance.market.module_mine.R;

public class AboutAction extends BaseAction {

    public AboutAction(Context context) {
        super(context);
        this.bean.setAssetsName("关于我们");
        this.bean.setIconRes(R.mipmap.account_icon_account_aboutus);
    }

    @Override
    public void onClick() {
        // The route string must match a path that has been registered with ARouter.
        ARouter.getInstance().build("/main/AboutAc").navigation();
    }
}
