package com.finance.market.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.BaseApplication;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.common.store.AppConfig;
import com.finance.market.component.network.base.BaseConstant;
import com.finance.market.component.network.retrofiturlmanager.RetrofitUrlManager;

import java.util.HashMap;
import java.util.Map;

/**
 * App的Application：读取保存的运行环境，初始化路由
 */
public class BaseCommonApp extends BaseApplication {
    /**
     * 路由处理器生成的路由表（模块名 app）
     */
    private static final String ROUTE_ROOT = "com.alibaba.android.arouter.routes.ARouter$$Root$$app";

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
     * ARouter按dex扫描路由表，这里直接把生成的路由分组交给它
     */
    private void initRouter() {
        ARouter.init(this);
        try {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            ((IRouteRoot) Class.forName(ROUTE_ROOT).getConstructor().newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            ALog.e("route tables", e);
        }
    }
}
