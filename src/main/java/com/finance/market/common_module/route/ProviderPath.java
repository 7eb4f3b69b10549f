package com.finance.market.common_module.route;

/**
 * 不同的module之间，想要进行跳转，或者调用服务时，在此目录内管理
 * {@code "ARouter.getInstance().build("/main/provider/JPushProvider")}}
 * {@code .navigation();}
 */
public class ProviderPath {

    //消息推送
    public static final String PATH_JPushProvider = "/main/provider/JPushProvider";
}
