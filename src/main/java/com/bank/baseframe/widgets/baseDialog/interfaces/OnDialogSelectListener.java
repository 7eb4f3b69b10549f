/*
 * Callback that CommonDialog fires after dismissing when confirm is tapped.
 */
package com.bank.baseframe.widgets.baseDialog.interfaces;

/**
 * 弹窗确认按钮的回调
 */
public interface OnDialogSelectListener {
    void onOkClicked();
}
