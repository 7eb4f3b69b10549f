package com.bank.baseframe.widgets.baseDialog;

import android.app.Dialog;
import android.content.Context;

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
}
