/*
 * Serves push-service calls through an ARouter provider registered at the given path. The
 * registration ID comes straight from JPushInterface, while setting, reading and deleting the
 * alias are all handed to PushTagAliasOperatorHelper. init does no work.
 */
package com.finance.market.component.provider;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bank.baseframe.utils.android.LogUtils;
import com.finance.market.common_module.route.provider.IJPushProvider;
import com.finance.market.component.jpush.PushTagAliasOperatorHelper;

@Route(path = "/main/provider/JPushProvider")
public class JPushProvider implements IJPushProvider {


    @Override
    public void init(Context context) {

    }

    @Override
    public String getRegistrationID(Context context) {
        // The registration ID is fetched twice, once for the debug log and once for the return
        // value.
        LogUtils.d("JPushInterface.getRegistrationID(context):"+JPushInterface.getRegistrationID(context));
        return JPushInterface.getRegistrationID(context);
    }

    @Override
    public void setJPushAlias(String mobile) {
        PushTagAliasOperatorHelper.setJPushAlias(mobile);
    }

    @Override
    public String getJPushAlias() {
        return PushTagAliasOperatorHelper.getJPushAlias();
    }

    @Override
    public void deleteAlias() {
        PushTagAliasOperatorHelper.deleteAlias();
    }
}
