/*
 * Gives data-binding fragments the view-model set-up of BaseBindingActivity, reusing its
 * type-argument lookup. The view model is made in onCreate and the binding in onCreateView, so the
 * view model exists before any view hook runs.
 */
package com.bank.baseframe.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.bank.baseframe.base.BaseFm;


/**
 * Description: 数据绑定的 Fragment：布局经数据绑定填充，ViewModel 按第一个类型参数创建，
 * 视图建好后依次调用 initWidget、initEvents、initData
 */
public abstract class BaseBindingFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends BaseFm {
    protected VM mViewModel;
    protected B mViewDataBinding;

    /**
     * 初始化控件
     */
    protected abstract void initWidget();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so requireActivity returns its host; the provider
        // is scoped to this fragment, so each fragment gets its own instance.
        mViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(BaseBindingActivity.<VM>viewModelClass(getClass()));
        mViewModel.setIView(this);
        getLifecycle().addObserver(mViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is not attached to container here; the fragment manager attaches the returned
        // view.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Lets LiveData used in the layout's binding expressions update the views while this owner
        // is active.
        mViewDataBinding.setLifecycleOwner(this);
        mBaseView = mViewDataBinding.getRoot();
        initWidget();
        initEvents();
        initData();
        return mBaseView;
    }
}
