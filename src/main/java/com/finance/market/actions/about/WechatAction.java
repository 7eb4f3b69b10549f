/*
 * Shows the official WeChat account name and, on click, copies it to the system clipboard as plain
 * text, then toasts a prompt to search for it in WeChat.
 */
package com.finance.market.actions.about;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.utils.android.ToastUtils;

public class WechatAction extends BaseAction {
    public WechatAction(Context context) {
        super(context);
        bean.setAssetsName("官方微信");
        bean.setAssetsAmount("example_account");
    }

    @Override
    public void onClick() {

        ClipboardManager cm = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", bean.getAssetsAmount());
        // The copy replaces whatever the clipboard held before.
        cm.setPrimaryClip(clipData);
        ToastUtils.getInstance().show("复制成功，请前往微信搜索");

    }
}
