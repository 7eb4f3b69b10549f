/*
 * Abstract BaseAction subclass that adds nothing but a pass-through context constructor.
 */
package com.finance.market.actions.setting;

import android.content.Context;

import com.bank.baseframe.actions.base.BaseAction;

public abstract class BaseSetAction extends BaseAction {
    public BaseSetAction(Context context) {
        super(context);
    }
}
