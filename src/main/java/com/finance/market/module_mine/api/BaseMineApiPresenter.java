/*
 * Base presenter for the mine module's requests. It holds a MineApiServer built by ApiRetrofit and
 * runs each request on the io scheduler, delivering results to its BaseObserver on the Android
 * main thread. All subscriptions go into one CompositeDisposable, and detachView disposes it so no
 * later result reaches the view.
 */
package com.finance.market.module_mine.api;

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
 * class desc：mine相关接口客户端
 */
public abstract class BaseMineApiPresenter<T extends IView> extends BasePresenter<T> {
    protected MineApiServer apiServer = ApiRetrofit.getInstance().getRetrofitService(MineApiServer.class);

    //-----------------------------Rxjava--------------------------------
    private CompositeDisposable compositeDisposable;

    /**
     * The container is created on first use, so a presenter that never sends a request allocates
     * none.
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        //请求在新的线程中执行
        //请求完成后在主线程中更新UI
        compositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * dispose leaves the container disposed and the field is not reset, so by RxJava's rules any
     * observer added afterwards is disposed at once and gets no result.
     */
    public void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        removeDisposable();
    }

    /**
     * Builds the login webview address from the app base URL, the stored mid as uid, the MD5 of
     * the stored dynamicSignKey as signKeyToken, and the given url appended as is.
     */
    private String generateLoginUrl(String url) {
        String encodeUrl = BaseConstant.getAppRunUrl() + "/register/app/webview/login";
        encodeUrl += "?uid=" + UserStoreHelper.getValue("mid", "");
        encodeUrl += "&signKeyToken=" + MD5Utils.ecodeByMD5(UserStoreHelper.getValue("dynamicSignKey", ""));
        encodeUrl += "&url=" + url;
        return encodeUrl;
    }

    public TreeMap getCommonParams(Map<String, String> extraParam) {
        return ParamUtils.addDefaultParamsAndSign(extraParam);
    }
}
