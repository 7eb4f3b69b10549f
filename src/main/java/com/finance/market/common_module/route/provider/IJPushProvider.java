package com.finance.market.common_module.route.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 消息推送
 */
public interface IJPushProvider extends IProvider {

    //获取极光推送id
    String getRegistrationID(Context context);

    //设置极光推送别名
    void setJPushAlias(String alias);

    //删除别名
    void deleteAlias();

    //获取别名
    String getJPushAlias();

}
