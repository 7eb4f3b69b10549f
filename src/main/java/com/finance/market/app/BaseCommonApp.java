/*
 * Starts the application: onCreate applies the run environment saved in AppConfig, registers the
 * route tables and starts ARouter, then sets up the Qiyu customer service SDK. The environment
 * step runs first so BaseConstant and the RetrofitUrlManager global domain are set before later
 * setup can read them. getContext hands out the application instance to code that has no Context
 * of its own.
 */
package com.finance.market.app;

import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.BaseApplication;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.common.helper.onlineservice.ServiceCache;
import com.finance.market.common.helper.onlineservice.UILImageLoader;
import com.finance.market.common.store.AppConfig;
import com.finance.market.component.network.base.BaseConstant;
import com.finance.market.component.network.retrofiturlmanager.RetrofitUrlManager;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

import java.lang.reflect.Method;

/**
 * App的Application：读取保存的运行环境，初始化路由和在线客服
 */
public class BaseCommonApp extends BaseApplication {
    /**
     * 路由处理器生成的路由表：本App的（模块名 app）和 arouter-api 自带的
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi"};
    /**
     * 七鱼客服 AppKey
     */
    private static final String QIYU_APP_KEY = "YOUR_QIYU_APP_KEY";

    public static Context getContext() {
        return getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The steps keep this order: the run model must be in place before anything reads the base
        // URL, and the tables must be registered before ARouter.init.
        initRunModel();
        initRouter();
        initCustomerService();
    }

    /**
     * 七鱼客服：界面设置和图片加载器交给 SDK
     */
    private void initCustomerService() {
        // ServiceCache.ysfOptions is a shared static, filled here and then passed to Unicorn.init,
        // so other code reading ServiceCache sees the same options object.
        ServiceCache.ysfOptions = new YSFOptions();
        ServiceCache.ysfOptions.uiCustomization = ServiceCache.defaultUiCustomization();
        Unicorn.init(this, QIYU_APP_KEY, ServiceCache.ysfOptions, new UILImageLoader(this));
    }

    /**
     * 设置页切换后保存的运行环境（set_run_model），启动时生效
     */
    private void initRunModel() {
        // An empty default means nothing was saved, and the environment then stays at whatever
        // BaseConstant and RetrofitUrlManager start with.
        String runModel = AppConfig.getString(AppConfig.RUN_MODEL, "");
        if (StringUtils.isNotEmpty(runModel)) {
            BaseConstant.setRunModel(runModel);
            RetrofitUrlManager.getInstance().setGlobalDomain(runModel);
        }
    }

    /**
     * ARouter按dex扫描路由表，这里没有dex：和 arouter-register 插件一样，在初始化前把生成的路由表
     * 交给 LogisticsCenter.register
     */
    private void initRouter() {
        try {
            // register is a private static method of LogisticsCenter, so it is fetched by
            // reflection and opened with setAccessible; invoke gets null as its receiver because
            // the method is static.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // A failed lookup or call is only logged: ARouter.init still runs, and routes from any
            // table that was not registered cannot be found later.
            ALog.e("route tables", e);
        }
        ARouter.init(this);
    }
}
