/*
 * Base presenter for login screens that holds a Retrofit proxy for LoginApiServer and runs
 * requests with work on the io scheduler and results on the Android main thread. Each subscription
 * is kept in a lazily created CompositeDisposable, which detachView disposes, so pending callbacks
 * stop once the view is detached.
 */
package com.finance.market.module_login.api;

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

public abstract class BaseLoginApiPresenter<T extends IView> extends BasePresenter<T> {

    protected LoginApiServer apiServer = ApiRetrofit.getInstance().getRetrofitService(LoginApiServer.class);


    private CompositeDisposable compositeDisposable;

    @SuppressWarnings("unchecked")
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the observer itself, which is what the composite tracks and later
        // disposes.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            // dispose rather than clear: a disposed CompositeDisposable immediately disposes
            // anything added later, so requests started after detachView never deliver.
            compositeDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        removeDisposable();
    }

    /**
     * 传入的链接需要已经urlEncode过
     */
    private String generateLoginUrl(String url){
        // Result reads <base>/register/app/webview/login?uid=<stored mid>&signKeyToken=<MD5 of
        // stored dynamicSignKey>&url=<url>, with the stored values defaulting to empty strings.
        String result = BaseConstant.getAppRunUrl() + "/register/app/webview/login";
        result += "?uid=" + (String) UserStoreHelper.getValue("mid", "");
        result += "&signKeyToken=" + MD5Utils.ecodeByMD5(UserStoreHelper.getValue("dynamicSignKey", ""));
        result += "&url=" + url;
        return result;
    }

    public TreeMap getCommonParams(Map<String, String> map)
    {
        return ParamUtils.addDefaultParamsAndSign(map);
    }

}
