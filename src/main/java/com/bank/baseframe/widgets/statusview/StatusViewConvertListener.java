/*
 * Callback that gets a view holder to fill in a status view.
 */
package com.bank.baseframe.widgets.statusview;

import com.bank.baseframe.helper.adapter.ViewHolder;

public interface StatusViewConvertListener {
    void onConvert(ViewHolder holder);
}
