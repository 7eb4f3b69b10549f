package com.finance.market.app;

import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.BaseApplication;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.common.store.AppConfig;
import com.finance.market.component.network.base.BaseConstant;
import com.finance.market.component.network.retrofiturlmanager.RetrofitUrlManager;

import java.lang.reflect.Method;

/**
 * App的Application：读取保存的运行环境，初始化路由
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

    public static Context getContext() {
        return getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initRunModel();
        initRouter();
    }

    /**
     * 设置页切换后保存的运行环境（set_run_model），启动时生效
     */
    private void initRunModel() {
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
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            ALog.e("route tables", e);
        }
        ARouter.init(this);
    }
}
