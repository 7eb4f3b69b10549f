/*
 * Base view model that screens create through ViewModelProvider. Each screen passes itself in
 * through setIView and registers the model as a lifecycle observer, so subclasses can override the
 * default lifecycle callbacks.
 */
package com.bank.baseframe.base.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.bank.baseframe.base.mvp.IView;

/**
 * Description: MVVM 的 ViewModel 基类，由页面创建并注册为其生命周期观察者
 */
public class BaseViewModel extends AndroidViewModel implements DefaultLifecycleObserver {
    /** 所属页面，用于显示加载和提示 */
    protected IView iView;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void setIView(IView iView) {
        this.iView = iView;
    }
}
