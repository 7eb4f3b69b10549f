/*
 * Base activity without a title bar. It registers with AppManager, sets the subclass layout, binds
 * views with ButterKnife, then runs initEvents before initData, and it unregisters on destroy.
 */
package com.bank.baseframe.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.bank.baseframe.base.mvp.BaseMvpActivity;

/**
 * Description: 无标题栏的基础Activity，子类提供布局、监听和数据
 */
public abstract class BaseAc extends BaseMvpActivity {

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化监听
     */
    protected abstract void initEvents();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        // Binding needs the layout set first so the views exist; both init hooks run afterwards
        // and can use the bound fields.
        ButterKnife.bind(this);
        initEvents();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
