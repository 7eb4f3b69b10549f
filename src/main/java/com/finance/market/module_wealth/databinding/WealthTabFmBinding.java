/*
 * Gives typed access to four views of the wealth_tab_fm layout (the root RelativeLayout, a tab
 * strip, an arc view and a view pager), plus static factories that create the binding. The inflate
 * overloads inflate R.layout.wealth_tab_fm through ViewDataBinding.inflateInternal. The bind
 * overloads attach to a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated form that takes one. A subclass finds
 * the views and hands them to the constructor, which keeps them in final fields.
 */
package com.finance.market.module_wealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.finance.market.module_wealth.R;
import com.finance.market.widgets.ArcView;
import com.finance.market.widgets.tab.PagerSlidingTabStrip;

public abstract class WealthTabFmBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlParent;
    @NonNull
    public final PagerSlidingTabStrip tabs;
    @NonNull
    public final ArcView viewArc;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The four views arrive already found by the subclass, and _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected WealthTabFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlParent, PagerSlidingTabStrip tabs, ArcView viewArc, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlParent = rlParent;
        this.tabs = tabs;
        this.viewArc = viewArc;
        this.viewPager = viewPager;
    }

    @NonNull
    public static WealthTabFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WealthTabFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WealthTabFmBinding>inflateInternal(inflater, R.layout.wealth_tab_fm, root, attachToRoot, component);
    }

    @NonNull
    public static WealthTabFmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and no attach, unlike the three-argument form that can
        // take a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WealthTabFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WealthTabFmBinding>inflateInternal(inflater, R.layout.wealth_tab_fm, null, false, component);
    }

    public static WealthTabFmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WealthTabFmBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view is expected to be the root of an inflated
        // wealth_tab_fm layout.
        return (WealthTabFmBinding)bind(component, view, R.layout.wealth_tab_fm);
    }
}
