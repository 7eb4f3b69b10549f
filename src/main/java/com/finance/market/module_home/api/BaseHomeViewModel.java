/*
 * Base view model for home screens that runs request observables through
 * RxSchedulers.progressObservableFlow bound to iView and tracks how many requests are active.
 * Subscribing increments an AtomicInteger and finishing (completion, error or disposal) decrements
 * it, and each change is published through requestCountLiveData. All subscriptions go into one
 * CompositeDisposable that removeDisposable disposes when the lifecycle owner is destroyed.
 */
package com.finance.market.module_home.api;

import android.annotation.SuppressLint;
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

public class BaseHomeViewModel extends BaseViewModel {
    private CompositeDisposable compositeDisposable; //容器
    protected HomeApiServer apiServer = ApiRetrofit.getInstance().getRetrofitService(HomeApiServer.class);
    /**
     * Holds the in-flight request count, for example 2 while two requests run and 1 after one of
     * them finishes.
     */
    protected MutableLiveData<Integer> requestCountLiveData = new MutableLiveData<>();
    private AtomicInteger requestCount = new AtomicInteger(0);

    public BaseHomeViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    protected void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(
                observable.compose(RxSchedulers.progressObservableFlow(iView))
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                requestCountLiveData.setValue(requestCount.incrementAndGet());
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                // doFinally runs after completion, error or disposal, so each
                                // subscription counted on subscribe is uncounted once.
                                requestCountLiveData.setValue(requestCount.decrementAndGet());

                            }
                        })
                        .subscribeWith(observer));
    }

    /**
     * 移除所有的绑定
     */
    public void removeDisposable() {
        if (compositeDisposable != null) { //取消所有请求
            compositeDisposable.dispose();
            // Forces the count to zero after disposal and publishes it, whatever value the
            // doFinally callbacks left behind.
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
