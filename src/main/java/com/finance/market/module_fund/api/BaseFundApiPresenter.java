/*
 * Base presenter for fund screens. It holds a Retrofit service for the fund endpoints and a
 * CompositeDisposable that collects every request subscribed through addDisposable. Requests run
 * on the io scheduler and deliver results on the Android main thread. detachView disposes all of
 * them, so no callback reaches a detached view.
 */
package com.finance.market.module_fund.api;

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

public abstract class BaseFundApiPresenter<T extends IView> extends BasePresenter<T> {
    private CompositeDisposable compositeDisposable;
    /**
     * Built once per presenter instance, when the field is initialized, from the app-wide Retrofit
     * singleton.
     */
    protected FundApiServer apiServer = ApiRetrofit.getInstance().getRetrofitService(FundApiServer.class);

    /** 添加一个Observable<?> */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // The container is created lazily, on the first request.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer)
        );
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            // Cancels every request added so far; a null container means nothing was ever
            // subscribed.
            compositeDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        removeDisposable();
    }

    /** 获取登录的url*/
    private String generateLoginUrl(String url) {
        // The login address is the base URL plus the stored uid, the MD5 of the stored dynamic
        // sign key, and the target url, joined as query parameters.
        String loginUrl = BaseConstant.getAppRunUrl() + "/register/app/webview/login";
        String uid = (String)UserStoreHelper.getValue("mid", "");
        String signKeyToken = MD5Utils.ecodeByMD5(UserStoreHelper.getValue("dynamicSignKey", ""));
        loginUrl = loginUrl + "?uid=" + uid + "&signKeyToken=" + signKeyToken + "&url=" + url;
        return loginUrl;
    }

    /** 添加公共请求参数并签名*/
    public TreeMap getCommonParams(Map<String, String> map){
        // Returns the TreeMap built by ParamUtils, so the parameters come out in key order along
        // with the default parameters and the signature.
        return ParamUtils.addDefaultParamsAndSign(map);
    }
}
