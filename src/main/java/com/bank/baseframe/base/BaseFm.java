/*
 * Fragment base that inflates the subclass layout, binds its views with ButterKnife and then runs
 * the subclass's initEvents and initData hooks, in that order, inside onCreateView. The inflated
 * root is cached in mBaseView, which getView returns first. Both the cache and the ButterKnife
 * binding are dropped in onDestroyView. Each lifecycle override wraps the super call with
 * NBSFragmentSession or NBSTraceEngine calls keyed by the runtime class name.
 */
package com.bank.baseframe.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bank.baseframe.base.mvp.BaseMvpFragment;
import com.bank.baseframe.widgets.statusview.StatusView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public abstract class BaseFm extends BaseMvpFragment {

    protected View mBaseView;

    protected StatusView mStatusView;

    private Unbinder mUnBinder;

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

    public BaseFm() {
    }

    /**
     * 用来实例化Fragment视图
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.bank.baseframe.base.BaseFm", container);
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself; passing the container still lets the layout's root LayoutParams apply.
        mBaseView = inflater.inflate(getLayoutId(), container,false);
        // Binding must come before initEvents and initData, since both hooks may use the bound
        // fields.
        mUnBinder = ButterKnife.bind(this, mBaseView);
        initEvents();
        initData();
        View baseView = this.mBaseView;
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.bank.baseframe.base.BaseFm");
        return baseView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // Clearing the cache makes getView fall back to Fragment.getView once the view is
        // destroyed, instead of returning the old layout.
        mBaseView = null;
    }

    /**
     * mBaseView不为空时优先返回mBaseView
     */
    @Nullable
    @Override
    public View getView() {
        if (mBaseView != null) {
            return mBaseView;
        }
        return super.getView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.bank.baseframe.base.BaseFm");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.bank.baseframe.base.BaseFm");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.bank.baseframe.base.BaseFm");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.bank.baseframe.base.BaseFm");
    }

    /**
     * Public field for the tracing library; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
}
