/*
 * A menu entry labelled "银行卡" with its icon; clicking it starts BankCardListAc with an explicit
 * intent built from the action's context.
 */
package com.finance.market.module_mine.actions;

import android.content.Context;
import android.content.Intent;

import com.bank.baseframe.actions.base.BaseAction;
import com.finance.market.module_mine.R;
import com.finance.market.module_mine.business.bankcard.BankCardListAc;

public class BankCardAction extends BaseAction {

    public BankCardAction(Context context) {
        super(context);
        this.bean.setAssetsName("银行卡");
        this.bean.setIconRes(R.mipmap.account_icon_bankcard);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent();
        intent.setClass(context, BankCardListAc.class);
        // No extras are passed, so the list screen gets everything it needs on its own.
        context.startActivity(intent);
    }
}
