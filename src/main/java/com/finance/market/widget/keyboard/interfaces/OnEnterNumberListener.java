/*
 * Callback that receives the digits entered on a keyboard as one string.
 */
package com.finance.market.widget.keyboard.interfaces;

public interface OnEnterNumberListener {

    void onNumberResult(String result);
}
