/*
 * Chains one BaseDialog through bean binding, an optional listener and show. getInstance returns a
 * fresh builder each time, and setDialog must be called before any other step.
 */
package com.bank.baseframe.widgets.baseDialog;

import android.app.Dialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.bank.baseframe.widgets.baseDialog.interfaces.OnDialogSelectListener;

/**
 * 弹窗构建：setDialog(弹窗).setDialogBean(数据).show()
 */
public class DialogUtils {
    private BaseDialog mDialog;

    public static DialogUtils getInstance() {
        return new DialogUtils();
    }

    public DialogUtils setDialog(BaseDialog dialog) {
        mDialog = dialog;
        return this;
    }

    @SuppressWarnings("unchecked")
    public DialogUtils setDialogBean(Object bean) {
        // The raw type lets any bean through; a mismatch fails inside the subclass with
        // ClassCastException.
        mDialog.setDialogBean(bean);
        return this;
    }

    public DialogUtils setOnDialogSelectListener(OnDialogSelectListener listener) {
        mDialog.setOnDialogSelectListener(listener);
        return this;
    }

    public void show() {
        mDialog.show();
        VdsAgent.showDialog((Dialog) mDialog);
    }
}
