/*
 * Base class for presenters that call the backend. It obtains the ApiServer proxy from ApiRetrofit
 * and runs each request added through addDisposable on the io scheduler, with results delivered on
 * the Android main thread. All subscriptions share one CompositeDisposable, and detachView
 * disposes it so that pending requests end together with the view.
 */
package com.finance.market.component.network.base;

import com.bank.baseframe.base.mvp.BasePresenter;
import com.bank.baseframe.base.mvp.IView;
import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.bank.baseframe.utils.java.MD5Utils;
import com.finance.market.component.network.ApiRetrofit;
import com.finance.market.component.network.ApiServer;
import com.finance.market.component.network.param.ParamUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.TreeMap;

public abstract class BaseApiPresenter<T extends IView> extends BasePresenter<T> {

    protected ApiServer apiServer;
    private CompositeDisposable compositeDisposable;

    public BaseApiPresenter() {
        super();
        this.apiServer = ApiRetrofit.getInstance().getRetrofitService(ApiServer.class);
    }

    /**
     * 做网络请求使用,应该在onStart中及时添加，在OnEnd中及时取消
     *
     * @param observer 观察者
     */

    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Created lazily on the first request, so removeDisposable does nothing before then.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the observer itself, which is a Disposable, so the container can
        // cancel it later.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            // The field is not reset after dispose, and a disposed CompositeDisposable disposes
            // anything added to it later, so a request added after detachView is cancelled at
            // once.
            compositeDisposable.dispose();
        }
    }

    /**
     * 取消网络请求
     */
    @Override
    public void detachView() {
        removeDisposable();
    }


    /**
     * 转换为web端登录链接
     *
     * @param url
     * @return
     */
    private String generateLoginUrl(String url) {
        // The login link is built on the current environment's base URL, as held by BaseConstant.
        String mainUrl = BaseConstant.getAppRunUrl();

        String finalUrl = mainUrl + "/register/app/webview/login";

        //用户名
        String uid = UserStoreHelper.getValue("mid", "");
        String signKeyToken = UserStoreHelper.getValue("dynamicSignKey", "");
        // The stored dynamic sign key is sent as its MD5 hash rather than as stored.
        signKeyToken = MD5Utils.ecodeByMD5(signKeyToken);

        finalUrl = finalUrl + "?" + "uid=" + uid + "&signKeyToken=" + signKeyToken + "&url=" + url;
        return finalUrl;
    }

    /**
     * 获取公共参数a=xx&b=xx&timestamp=xx&sign=xx&
     *
     * @param params
     * @return
     */

    public TreeMap getCommonParams(Map<String, String> params) {
        // Delegates to the same ParamUtils routine the interceptor uses, so callers get the
        // defaults and signature as a sorted map.
        return ParamUtils.addDefaultParamsAndSign(params);
    }
}
