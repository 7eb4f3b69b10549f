/*
 * Base for dialogs shown through DialogUtils: subclasses fill their views from a typed bean, and
 * the listener hook is a no-op that only dialogs with a confirm button override.
 */
package com.bank.baseframe.widgets.baseDialog;

import android.app.Dialog;
import android.content.Context;

import com.bank.baseframe.widgets.baseDialog.interfaces.OnDialogSelectListener;

/**
 * DialogUtils展示的弹窗：接收一个数据对象后显示
 *
 * @param <T> 弹窗的数据类型
 */
public abstract class BaseDialog<T> extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract void setDialogBean(T bean);

    /** 有确认按钮的弹窗在确认时回调；默认没有 */
    public void setOnDialogSelectListener(OnDialogSelectListener listener) {
    }
}
