/*
 * Gives typed access to the header of a home module: two LinearLayout containers and two
 * TextViews. Bindings that include this layout hold an instance of it. It can also be inflated or
 * bound on its own through the static methods. These pass the layout id to the data binding
 * library, which builds the concrete subclass and calls the protected constructor with the located
 * views.
 */
package com.finance.market.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.finance.market.module_home.R;

/**
 * Binding for the home_module_name_layout layout. Fields are in alphabetical order, as the constructor takes them.
 */
public abstract class HomeModuleNameLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutGroupDes;

  @NonNull
  public final LinearLayout layoutModuleName;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final TextView tvGroupDes;

  /**
   * The four views arrive in field order. The subclass supplies them from slots numbered in layout
   * order, and the two orders differ.
   */
  protected HomeModuleNameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutGroupDes, LinearLayout layoutModuleName, TextView moduleName, TextView tvGroupDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGroupDes = layoutGroupDes;
    this.layoutModuleName = layoutModuleName;
    this.moduleName = moduleName;
    this.tvGroupDes = tvGroupDes;
  }

  /**
   * Inflates with the default component. root provides layout parameters, and the view is attached
   * to it only when attachToRoot is true.
   */
  @NonNull
  public static HomeModuleNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeModuleNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeModuleNameLayoutBinding>inflateInternal(inflater, R.layout.home_module_name_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view stays detached.
   */
  @NonNull
  public static HomeModuleNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeModuleNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeModuleNameLayoutBinding>inflateInternal(inflater, R.layout.home_module_name_layout, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  public static HomeModuleNameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleNameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this layout id is cast to this type.
    return (HomeModuleNameLayoutBinding)bind(component, view, R.layout.home_module_name_layout);
  }
}
