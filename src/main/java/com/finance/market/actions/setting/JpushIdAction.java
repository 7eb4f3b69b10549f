/*
 * Shows the JPush registration ID from the JPushHelper singleton and, when clicked, copies it to
 * the clipboard with a confirmation toast.
 */
package com.finance.market.actions.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.helper.push.JPushHelper;

/**
 * @function 极光id
 */
public class JpushIdAction extends BaseAction {
    public JpushIdAction(Context context) {
        super(context);
        bean.setAssetsName("极光RegistrationID");
        // The registration ID is looked up with the action's context while the row is being built.
        bean.setAssetsAmount(JPushHelper.getInstance().getRegistrationID(context));
    }

    @Override
    public void onClick() {
        // An empty ID skips both the clipboard write and the toast, so a click does nothing
        // visible.
        if (StringUtils.isNotEmpty(bean.getAssetsAmount())) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData protoType = ClipData.newPlainText("Label", bean.getAssetsAmount());
            cmb.setPrimaryClip(protoType);
            ToastUtils.getInstance().show("已复制极光Id");
        }
    }
}
