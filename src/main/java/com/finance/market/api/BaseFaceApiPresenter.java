/*
 * Base presenter for the face and ID-card API. It holds a FaceApiServer proxy, runs each request
 * on the io scheduler with results on the main thread, and tracks every subscription in one
 * CompositeDisposable. detachView disposes them all, cancelling pending requests. getCommonParams
 * adds the shared request parameters and signature before a call.
 */
package com.finance.market.api;

import com.bank.baseframe.base.mvp.BasePresenter;
import com.bank.baseframe.base.mvp.IView;
import com.finance.market.component.network.ApiRetrofit;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.param.ParamUtils;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseFaceApiPresenter<T extends IView> extends BasePresenter<T> {
    private CompositeDisposable compositeDisposable;
    protected FaceApiServer apiServer = ApiRetrofit.getInstance().getRetrofitService(FaceApiServer.class);

    /** 添加一个Observable<?> */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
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
            // The disposed composite stays in the field, so any request added afterwards is
            // disposed at once.
            compositeDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        removeDisposable();
    }

    /** 添加公共请求参数并签名*/
    public TreeMap getCommonParams(Map<String, String> map) {
        // Returns a TreeMap, so the parameters come back ordered by key.
        return ParamUtils.addDefaultParamsAndSign(map);
    }
}
