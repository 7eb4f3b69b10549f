/*
 * Base view model for login screens that runs LoginApiServer calls and counts how many are in
 * flight. addDisposable applies the thread switch from RxSchedulers, raises the counter and shows
 * loading on subscribe. When the stream ends or is disposed, it lowers the counter and hides
 * loading, publishing each count through requestCountLiveData. onDestroy disposes every
 * subscription and resets the count to 0.
 */
package com.finance.market.module_login.api;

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

public class BaseLoginViewModel extends BaseViewModel {

    public BaseLoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Field initializers run after super(application) returns, so this proxy is not yet set while
     * the base constructor runs.
     */
    protected LoginApiServer apiServer = ApiRetrofit.getInstance().getRetrofitService(LoginApiServer.class);

    private CompositeDisposable compositeDisposable;

    /**
     * LiveData.setValue must run on the main thread, which the subscribe and finally callbacks
     * below rely on.
     */
    protected MutableLiveData<Integer> requestCountLiveData = new MutableLiveData<>();
    private AtomicInteger requestCount = new AtomicInteger(0);

    @SuppressWarnings("unchecked")
    protected void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.compose(RxSchedulers.observableSchedulersFlow())//线程切换
                .doOnSubscribe(new Consumer<Disposable>() {//订阅开始的时候回调
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (iView != null) {
                            iView.showLoading();
                        }
                        // Example: two requests subscribed push 1 then 2; as each finishes the
                        // value drops to 1 and then 0.
                        requestCountLiveData.setValue(requestCount.incrementAndGet());
                    }
                })
                .doFinally(new Action() {//请求完成的时候回调
                    @Override
                    public void run() throws Exception {
                        if (iView != null) {
                            iView.hideLoading();
                        }
                        // doFinally fires once on completion, error or disposal, so each increment
                        // above is matched by one decrement.
                        requestCountLiveData.setValue(requestCount.decrementAndGet());

                    }
                })
                .subscribeWith(observer));
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();

            /*如果这里只是removeDisposable而不是dispose，就不需要重置请求数了*/
            requestCount.set(0);
            // Disposal already runs each doFinally; forcing 0 afterwards and publishing it leaves
            // observers with no pending requests.
            requestCountLiveData.setValue(requestCount.get());
        }
    }


    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        removeDisposable();
    }
}
