/*
 * A menu entry labelled "清除缓存"; clicking it drops the stored cookies and all WebView web storage,
 * records when this happened, and shows a confirmation toast.
 */
package com.finance.market.module_mine.actions;

import android.content.Context;
import android.webkit.WebStorage;

import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.utils.android.ToastUtils;
import com.finance.market.common.store.UserConfig;
import com.finance.market.module_mine.R;

public class CacheAction extends BaseAction {

    public CacheAction(Context context) {
        super(context);
        this.bean.setAssetsName("清除缓存");
        this.bean.setIconRes(R.mipmap.account_icon_account_clear_cache);
    }

    @Override
    public void onClick() {
        UserConfig.clearCookies();
        WebStorage.getInstance().deleteAllData();
        // Saves the clearing time as epoch milliseconds under "key_clear_cache_time".
        UserConfig.putLong("key_clear_cache_time", System.currentTimeMillis());
        ToastUtils.getInstance().show("已清除缓存");
    }
}
