/*
 * A menu entry labelled "账户安全" with its icon; clicking it opens AccountSecretAc with an explicit
 * intent built from the action's context.
 */
package com.finance.market.module_mine.actions;

import android.content.Context;
import android.content.Intent;

import com.bank.baseframe.actions.base.BaseAction;
import com.finance.market.module_mine.R;
import com.finance.market.module_mine.business.mine.AccountSecretAc;

public class AccountSecretAction extends BaseAction {

    public AccountSecretAction(Context context) {
        super(context);

        this.bean.setAssetsName("账户安全");
        this.bean.setIconRes(R.mipmap.account_icon_account_secret);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent();
        intent.setClass(context, AccountSecretAc.class);
        // A plain intent with no new-task flag, so the context must be able to start activities
        // directly.
        context.startActivity(intent);
    }
}
