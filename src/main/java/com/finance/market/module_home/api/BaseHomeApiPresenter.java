/*
 * Base for home-screen presenters: gives subclasses a Retrofit HomeApiServer and runs their
 * request observables on an IO thread with results delivered on the Android main thread. Every
 * subscription goes into one CompositeDisposable, and detachView disposes it, cancelling requests
 * still in flight. getCommonParams hands the caller's parameters to ParamUtils for default fields
 * and signing.
 */
package com.finance.market.module_home.api;

import android.annotation.SuppressLint;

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

public abstract class BaseHomeApiPresenter<T extends IView> extends BasePresenter<T> {
    /**
     * Created on the first addDisposable call, so it stays null until a request is made.
     */
    private CompositeDisposable compositeDisposable; //容器
    protected HomeApiServer apiServer = ApiRetrofit.getInstance().getRetrofitService(HomeApiServer.class);

    @SuppressLint("CheckResult")
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the observer itself, and that observer is what the container holds
        // and later disposes.
        compositeDisposable.add(
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer));
    }

    /**
     * 移除所有的绑定
     */
    public void removeDisposable() {
        if (compositeDisposable != null) { //取消所有请求
            // A disposed CompositeDisposable stays disposed, so any observer added through
            // addDisposable after this point is disposed at once instead of running.
            compositeDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        removeDisposable();
    }

    /**
     * 添加登陆信息
     */
    private String generateLoginUrl(String url) {
        String loginBaseUrl = BaseConstant.getAppRunUrl() + "/register/app/webview/login";
        String params = "?uid=" + (String) UserStoreHelper.getValue("mid", "") +
                "&signKeyToken=" + MD5Utils.ecodeByMD5(UserStoreHelper.getValue("dynamicSignKey", "")) +
                "&url=" + url;
        return loginBaseUrl + params;
    }
    public TreeMap getCommonParams(Map<String, String> customMap) {
        /************************************ START区域   请求参数配置 ***************************************/
        TreeMap<String, String> paramsMap = ParamUtils.addDefaultParamsAndSign(customMap);
        // Returns the TreeMap from ParamUtils, so its keys come back in sorted order.
        return paramsMap;
    }
}
