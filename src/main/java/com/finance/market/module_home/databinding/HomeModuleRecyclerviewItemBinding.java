/*
 * Gives typed access to a home module row that pairs the shared name header with a RecyclerView of
 * sub-items. The included header is exposed as its own binding. The constructor registers it as a
 * child, so its rebinds go through this binding. The static inflate and bind methods pass the
 * layout id to the data binding library, which builds the concrete subclass and supplies the
 * mapped views.
 */
package com.finance.market.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.finance.market.module_home.R;

/**
 * Binding for the home_module_recyclerview_item layout. Fields are in alphabetical order, as the constructor takes them.
 * include wraps the included home_module_name_layout.
 */
public abstract class HomeModuleRecyclerviewItemBinding extends ViewDataBinding {

  /**
   * Header binding. Its text views and containers are reached through it, for example
   * include.tvGroupDes.
   */
  @NonNull
  public final HomeModuleNameLayoutBinding include;

  /**
   * List of sub-modules. This class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rvSubmodule;

  protected HomeModuleRecyclerviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeModuleNameLayoutBinding include, RecyclerView rvSubmodule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.rvSubmodule = rvSubmodule;
    // Links the header to this binding's rebind cycle, so rebind requests from the header are
    // routed through this binding.
    setContainedBinding(this.include);
  }

  /**
   * Inflates with the default component. root gives layout parameters and receives the view only
   * when attachToRoot is true.
   */
  @NonNull
  public static HomeModuleRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeModuleRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeModuleRecyclerviewItemBinding>inflateInternal(inflater, R.layout.home_module_recyclerview_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the view unattached.
   */
  @NonNull
  public static HomeModuleRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeModuleRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeModuleRecyclerviewItemBinding>inflateInternal(inflater, R.layout.home_module_recyclerview_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static HomeModuleRecyclerviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleRecyclerviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding resolved for this layout id is cast to this type.
    return (HomeModuleRecyclerviewItemBinding)bind(component, view, R.layout.home_module_recyclerview_item);
  }
}
