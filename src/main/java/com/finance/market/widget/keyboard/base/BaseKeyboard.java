/*
 * Base for popup keyboards: it holds the listener that receives the entered number, and it hides
 * the system soft keyboard before the popup opens.
 */
package com.finance.market.widget.keyboard.base;

import android.app.Activity;
import android.content.Context;

import com.bank.baseframe.utils.android.SoftKeyboardUtils;
import com.finance.market.widget.keyboard.interfaces.OnEnterNumberListener;

public abstract class BaseKeyboard extends BasePopView {
    protected OnEnterNumberListener onEnterNumberListener;

    public BaseKeyboard(Context context) {
        super(context);
    }

    /**
     * Returns this so calls can be chained; the subclasses read the field directly when input
     * completes.
     */
    public BaseKeyboard setOnEnterNumberListener(OnEnterNumberListener onEnterNumberListener) {
        this.onEnterNumberListener = onEnterNumberListener;
        return this;
    }

    @Override
    public void show() {
        SoftKeyboardUtils.hideSoftKeyboard((Activity) mContext);
        super.show();
    }

}
