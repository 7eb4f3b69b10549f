/*
 * Base ViewModel for mine-module requests that tracks how many are in flight. addDisposable raises
 * a counter when a request subscribes and lowers it when that request ends, fails or is cancelled,
 * publishing each new value through requestCountLiveData. onDestroy clears all subscriptions and
 * resets the count to zero.
 */
package com.finance.market.module_mine.api;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bank.baseframe.base.mvvm.BaseViewModel;
import com.bank.baseframe.utils.android.RxSchedulers;
import com.finance.market.component.network.ApiRetrofit;
import com.finance.market.component.network.base.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

public class BaseMineViewModel extends BaseViewModel {
    //-----------------------------Rxjava--------------------------------
    private CompositeDisposable compositeDisposable;

    protected MineApiServer apiServer = ApiRetrofit.getInstance().getRetrofitService(MineApiServer.class);

    protected MutableLiveData<Integer> requestCountLiveData = new MutableLiveData<>();

    public BaseMineViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds the real count, and the LiveData only mirrors it. Example: two requests subscribe, so
     * 1 then 2 is published; one completes, so 1 is published.
     */
    private AtomicInteger requestCount = new AtomicInteger(0);

    /**
     * 订阅请求并统计进行中的请求数
     */
    protected void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // LiveData.setValue only works on the main thread, so the subscribe hook and the finally
        // hook must both be reached there.
        compositeDisposable.add(observable.compose(RxSchedulers.progressObservableFlow(iView))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        requestCountLiveData.setValue(requestCount.incrementAndGet());
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        requestCountLiveData.setValue(requestCount.decrementAndGet());
                    }
                })
                .subscribeWith(observer));
    }

    /**
     * Cleared first, since doFinally of each cancelled request still decrements. Setting 0
     * afterwards leaves the published count at 0 in every case.
     */
    public void removeDisposable() {
        if (compositeDisposable != null) {
            // clear, unlike dispose, keeps the container usable, so requests added after this
            // still run and are counted.
            compositeDisposable.clear();
            requestCount.set(0);
            requestCountLiveData.setValue(requestCount.get());
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        removeDisposable();
    }
}
