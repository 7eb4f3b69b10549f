/*
 * Supplies RxJava transformers for compose(): subscription and disposal run on the io scheduler
 * and results arrive on the Android main thread. The progress variant adds that flow and then
 * hides the view's loading state.
 */
package com.bank.baseframe.utils.android;

import com.bank.baseframe.base.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在 io 线程，结果回到主线程
 */
public class RxSchedulers {
    public static <T> ObservableTransformer<T, T> observableSchedulersFlow() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 线程切换，请求结束（完成、失败或取消）时收起页面的加载状态
     */
    public static <T> ObservableTransformer<T, T> progressObservableFlow(IView view) {
        // Placed after observeOn, so hideLoading runs on the main thread when the stream completes
        // or fails.
        return upstream -> upstream.compose(RxSchedulers.<T>observableSchedulersFlow())
                .doFinally(view::hideLoading);
    }
}
