/*
 * A menu action driven by a server-supplied bean; clicking it opens the bean's scheme when the
 * user is logged in, and the login scheme otherwise.
 */
package com.finance.market.module_mine.actions;

import android.content.Context;

import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.actions.bean.ActionBean;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.component.scheme.SchemeUrlSet;

public class MineMenuAction extends BaseAction {

    public MineMenuAction(Context context, ActionBean bean) {
        super(context);

        // Takes the place of the bean the base class holds, so label, icon and scheme all come
        // from the caller.
        this.bean = bean;
    }

    @Override
    public void onClick() {
        // Login is checked at click time, not at construction, so the result follows the current
        // session.
        if (UserConfig.isLogined()) {
            SchemeRouter.start(context, bean.getSchema());
        } else {
            SchemeRouter.start(context, SchemeUrlSet.LOGIN);
        }
    }
}
