/*
 * Base presenter for wealth screens. It holds a Retrofit client for WealthApiServer and gathers
 * request subscriptions in one lazily created CompositeDisposable, so detaching the view disposes
 * every request still running. Subclasses call addDisposable for each request and getCommonParams
 * to build signed query maps.
 */
package com.finance.market.module_wealth.api;

import com.bank.baseframe.base.mvp.BasePresenter;
import com.bank.baseframe.base.mvp.IView;
import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.bank.baseframe.utils.java.MD5Utils;
import com.finance.market.component.network.ApiRetrofit;
import com.finance.market.component.network.base.BaseConstant;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.param.ParamUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

/**
 * @Description 理财api的基类presenter
 */
public abstract class BaseWealthApiPresenter<T extends IView> extends BasePresenter<T> {
    private CompositeDisposable compositeDisposable;
    protected WealthApiServer apiServer = ApiRetrofit.getInstance().getRetrofitService(WealthApiServer.class);

    /**
     * 添加监听回调事件
     *
     * @param observale
     * @param baseObserver
     */
    public void addDisposable(Observable<?> observale, BaseObserver baseObserver) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // The request runs on the io scheduler and its results come back on the Android main
        // thread, so baseObserver callbacks may update views.
        compositeDisposable.add(observale.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(baseObserver));
    }

    /**
     * 移除监听
     */
    public void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        // Disposing here stops callbacks from requests still in flight from reaching a detached
        // view.
        removeDisposable();
    }

    /**
     * 生成url对应的登陆url地址
     *
     * @param url
     * @return
     */
    private String generateLoginUrl(String url) {
        // Starts from the run-time base URL, then appends the stored mid as uid, an MD5 hash of
        // the stored dynamicSignKey, and the target url as given; missing store values fall back
        // to an empty string.
        String loginUrl = BaseConstant.getAppRunUrl() + "/register/app/webview/login";
        loginUrl += ("?uid=" + (String) UserStoreHelper.getValue("mid", ""));
        loginUrl += "&signKeyToken=" + MD5Utils.ecodeByMD5(UserStoreHelper.getValue("dynamicSignKey", ""));
        loginUrl += ("&url=" + url);
        return loginUrl;
    }

    /**
     * 获取通用的参数
     *
     * @param paramMap
     * @return
     */
    public TreeMap getCommonParams(Map<String, String> paramMap) {
        return ParamUtils.addDefaultParamsAndSign(paramMap);
    }
}
