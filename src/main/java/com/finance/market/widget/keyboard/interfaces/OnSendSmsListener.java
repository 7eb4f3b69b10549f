/*
 * Callback that asks the host to send the SMS code again.
 */
package com.finance.market.widget.keyboard.interfaces;

public interface OnSendSmsListener {
    void onResendSms();
}
