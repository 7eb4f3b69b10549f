/*
 * Holds typed references to the views of the home_page_fm_new layout so the home screen can reach
 * them without looking them up by id. Each static inflate or bind overload hands the layout id to
 * the data binding library, and the library builds a concrete subclass that passes the ten views
 * into the protected constructor. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so callers normally never supply one. Once set, the view
 * fields never change.
 */
package com.finance.market.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.widgets.refresh.VpSwipeRefreshLayout;
import com.finance.market.module_home.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;

public abstract class HomePageFmNewBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnLoginRegister;

  @NonNull
  public final CollapsingToolbarLayout collToolBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final RelativeLayout layoutBanner;

  @NonNull
  public final RecyclerView moduleListView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final VpSwipeRefreshLayout vpRefresh;

  /**
   * _localFieldCount tells the base class how many observable fields to track. Each view argument
   * is stored once in a final field, so a binding stays tied to the one view tree it was built
   * from.
   */
  protected HomePageFmNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Banner banner, TextView btnLoginRegister,
      CollapsingToolbarLayout collToolBar, CoordinatorLayout coordinatorLayout,
      ImageView ivService, RelativeLayout layoutBanner, RecyclerView moduleListView,
      Toolbar toolBar, VpSwipeRefreshLayout vpRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.btnLoginRegister = btnLoginRegister;
    this.collToolBar = collToolBar;
    this.coordinatorLayout = coordinatorLayout;
    this.ivService = ivService;
    this.layoutBanner = layoutBanner;
    this.moduleListView = moduleListView;
    this.toolBar = toolBar;
    this.vpRefresh = vpRefresh;
  }

  @NonNull
  public static HomePageFmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageFmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged: with a root and false, the root supplies
    // layout params but the view is not added to it.
    return ViewDataBinding.<HomePageFmNewBinding>inflateInternal(inflater, R.layout.home_page_fm_new, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageFmNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageFmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<HomePageFmNewBinding>inflateInternal(inflater, R.layout.home_page_fm_new, null, false, component);
  }

  public static HomePageFmNewBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageFmNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating one. The cast assumes the view was
    // inflated from home_page_fm_new.
    return (HomePageFmNewBinding)bind(component, view, R.layout.home_page_fm_new);
  }
}
