/*
 * Base binding for the banner item. It exposes the Banner and the binding of the included name
 * layout, and its static methods inflate or bind the layout and return the concrete binding.
 */
package com.finance.market.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.finance.market.module_home.R;
import com.youth.banner.Banner;

/**
 * Binding for the home_module_banner_item layout. Fields are in alphabetical order, as the constructor takes them.
 * include wraps the included home_module_name_layout.
 */
public abstract class HomeModuleBannerItemBinding extends ViewDataBinding {

  @NonNull
  public final Banner homeModuleBanner;

  @NonNull
  public final HomeModuleNameLayoutBinding include;

  protected HomeModuleBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner homeModuleBanner, HomeModuleNameLayoutBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeModuleBanner = homeModuleBanner;
    this.include = include;
    // Registers include as a contained binding, so its rebind requests go through this binding.
    setContainedBinding(this.include);
  }

  /**
   * Overloads without a component use the default DataBindingComponent; the deprecated ones take
   * one explicitly.
   */
  @NonNull
  public static HomeModuleBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeModuleBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeModuleBannerItemBinding>inflateInternal(inflater, R.layout.home_module_banner_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params apply to the root.
   */
  @NonNull
  public static HomeModuleBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeModuleBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeModuleBannerItemBinding>inflateInternal(inflater, R.layout.home_module_banner_item, null, false, component);
  }

  public static HomeModuleBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of a home_module_banner_item layout.
   */
  @Deprecated
  public static HomeModuleBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeModuleBannerItemBinding)bind(component, view, R.layout.home_module_banner_item);
  }
}
