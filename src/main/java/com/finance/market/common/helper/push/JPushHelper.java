/*
 * A lazily created singleton that forwards push registration-id and alias calls to a provider
 * resolved by ARouter path. The provider is looked up once, in the constructor. If none is found,
 * the getters return an empty string and the setters do nothing.
 */
package com.finance.market.common.helper.push;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.finance.market.common_module.route.provider.IJPushProvider;

public class JPushHelper {
    private static JPushHelper instance;
    private IJPushProvider mIJPushProvider;

    public JPushHelper() {
        if (mIJPushProvider == null)
            mIJPushProvider = (IJPushProvider) ARouter.getInstance().build("/main/provider/JPushProvider")
                    .navigation();
    }

    public static JPushHelper getInstance() {
        // Created on the first call and reused after that.
        if (instance == null) instance = new JPushHelper();
        return instance;
    }

    public String getRegistrationID(Context context) {
        if (mIJPushProvider != null)
            return mIJPushProvider.getRegistrationID(context);
        // Returns an empty string when no provider was resolved.
        return "";
    }

    public void setJPushAlias(String user_id) {
        if (mIJPushProvider != null)
            mIJPushProvider.setJPushAlias(user_id);
    }

    public String getJPushAlias() {
        if (mIJPushProvider != null)
            return mIJPushProvider.getJPushAlias();

        return "";
    }

    public void deleteAlias() {
        if (mIJPushProvider != null)
            mIJPushProvider.deleteAlias();
    }
}
