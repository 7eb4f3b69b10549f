/*
 * Receives JPush alias operation results and forwards each one, with its context, to the
 * PushTagAliasOperatorHelper singleton, which does all the handling.
 */
package com.finance.market.component.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送 别名操作结果，交给 PushTagAliasOperatorHelper
 */
public class JPushAliasResultReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushTagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
    }
}
