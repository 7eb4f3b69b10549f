/*
 * Callback for a tapped key, carrying its type and value in a bean.
 */
package com.finance.market.widget.keyboard.interfaces;

import com.finance.market.widget.keyboard.bean.KeyboardKeyBean;

public interface OnSelecteKeyListener {

    void onKeySelected(KeyboardKeyBean bean);
}
