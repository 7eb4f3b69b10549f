/*
 * Builds the screen's view model before the base activity's onCreate, then overrides
 * setContentView(int) so the layout is inflated through data binding. The view model gets the
 * screen as its IView and observes the screen's lifecycle, and the binding gets the screen as its
 * lifecycle owner.
 */
package com.bank.baseframe.base.mvvm;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.bank.baseframe.base.BaseTitleAc;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Description: 数据绑定的标题栏 Activity：布局经数据绑定填充，ViewModel 按第一个类型参数创建
 */
public abstract class BaseBindingActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseTitleAc {
    protected VM mViewModel;
    protected B mViewDataBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate so it already exists when the subclass set-up runs;
        // ViewModelProvider keeps one instance per screen across configuration changes.
        mViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(viewModelClass(getClass()));
        mViewModel.setIView(this);
        getLifecycle().addObserver(mViewModel);
        // BaseTitleAc sets the layout (through setContentView below), then calls initEvents and initData
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        mViewDataBinding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        mViewDataBinding.setLifecycleOwner(this);
        // Calls the View overload, so this override is not entered again.
        setContentView(mViewDataBinding.getRoot());
    }

    /** The view-model class a binding screen names as its first type argument. */
    @SuppressWarnings("unchecked")
    static <VM> Class<VM> viewModelClass(Class<?> screen) {
        Type type = screen.getGenericSuperclass();
        // Climbs the superclass chain until it finds a parameterized type whose first argument is
        // a concrete class. For example, Home extends BaseBindingActivity<HomeVM, B> stops at
        // once, while a subclass of Home first sees the plain class Home, moves to Home's generic
        // superclass and stops there. A screen must have such an ancestor.
        while (!(type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class)) {
            type = ((Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type)).getGenericSuperclass();
        }
        return (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }
}
