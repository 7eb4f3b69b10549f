/* Stand-in for the JPush SDK (cn.jpush, not served): no push server; it keeps a registration id and answers alias operations. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

/** The app's receiver of operation results, declared in its manifest for {@link #ACTION_RESULT}. */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RESULT = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public final void onReceive(Context context, Intent intent) {
        onAliasOperatorResult(context, new JPushMessage(intent.getIntExtra("sequence", 0), intent.getIntExtra("errorCode", 0)));
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
