/*
 * Base ViewModel for wealth screens that sends WealthApiServer requests and publishes how many are
 * still running. Each request added through addDisposable raises a counter when it is subscribed
 * and lowers it when it ends, and requestCountLiveData carries each new value. onDestroy disposes
 * all requests and publishes zero.
 */
package com.finance.market.module_wealth.api;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bank.baseframe.base.mvvm.BaseViewModel;
import com.bank.baseframe.utils.android.RxSchedulers;
import com.finance.market.component.network.ApiRetrofit;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.param.ParamUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseWealthViewModel extends BaseViewModel {
    private CompositeDisposable compositeDisposable;
    protected WealthApiServer apiServer;
    protected MutableLiveData<Integer> requestCountLiveData = new MutableLiveData<>();
    /**
     * Counts subscribed requests that have not yet completed, errored or been disposed; for
     * example, starting two requests and then finishing one publishes 1, 2, then 1.
     */
    private AtomicInteger requestCount = new AtomicInteger(0);

    public BaseWealthViewModel(@NonNull Application application) {
        super(application);
        this.apiServer = ApiRetrofit.getInstance().getRetrofitService(WealthApiServer.class);
    }

    /**
     * 添加监听回调事件
     *
     * @param observale
     * @param baseObserver
     */
    protected void addDisposable(Observable<?> observale, BaseObserver baseObserver) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // The pipeline is composed with progressObservableFlow for iView before the counting hooks
        // are attached.
        compositeDisposable.add(observale.
                compose(RxSchedulers.progressObservableFlow(iView)).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        requestCountLiveData.setValue(requestCount.incrementAndGet());
                    }
                }).
                doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs on completion, error and disposal, so each subscribed
                        // request lowers the count exactly once.
                        requestCountLiveData.setValue(requestCount.decrementAndGet());
                    }
                }).
                subscribeWith(baseObserver));
    }

    /**
     * 移除监听
     */
    public void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            // 清空所有回调的记录
            requestCount.set(0);
            // This is set after dispose so that decrements fired by doFinally during disposal are
            // overwritten, and observers see exactly zero.
            requestCountLiveData.setValue(requestCount.get());
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        removeDisposable();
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
