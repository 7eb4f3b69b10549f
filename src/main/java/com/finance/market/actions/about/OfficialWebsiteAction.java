/*
 * Shows the official website's host name as the row value, and on click routes a full HTTPS
 * address through SchemeRouter rather than the displayed text.
 */
package com.finance.market.actions.about;

import android.content.Context;

import com.bank.baseframe.actions.base.BaseAction;
import com.finance.market.component.scheme.SchemeRouter;

public class OfficialWebsiteAction extends BaseAction {
    public OfficialWebsiteAction(Context context) {
        super(context);
        bean.setAssetsName("官方网站");
        bean.setAssetsAmount("www.company.example");
    }

    @Override
    public void onClick() {
        SchemeRouter.start(context, "https://m.company.example/");
    }
}
