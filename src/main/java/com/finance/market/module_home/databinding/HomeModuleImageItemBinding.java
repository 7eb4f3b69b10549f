/*
 * Gives typed access to the views of the home_module_image_item layout: one image view plus the
 * binding of an included name layout. Callers get an instance through a static inflate method or
 * by binding an existing view. Each path passes this layout id to the data binding library, which
 * builds the concrete subclass and hands the located views to the protected constructor.
 */
package com.finance.market.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.finance.market.module_home.R;

/**
 * Binding for the home_module_image_item layout. Fields are in alphabetical order, as the constructor takes them.
 * include wraps the included home_module_name_layout.
 */
public abstract class HomeModuleImageItemBinding extends ViewDataBinding {

  /**
   * Binding of the included header layout. Its views are reached through it rather than as fields
   * here, for example include.moduleName.
   */
  @NonNull
  public final HomeModuleNameLayoutBinding include;

  @NonNull
  public final ImageView moduleImage;

  protected HomeModuleImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeModuleNameLayoutBinding include, ImageView moduleImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.moduleImage = moduleImage;
    // Registers the included binding as a child of this one, so a rebind the header requests is
    // routed through this binding.
    setContainedBinding(this.include);
  }

  /**
   * Inflates with the default binding component. root supplies layout parameters, and the new view
   * is added to it only when attachToRoot is true.
   */
  @NonNull
  public static HomeModuleImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeModuleImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A component passed here replaces the default for this binding.
    return ViewDataBinding.<HomeModuleImageItemBinding>inflateInternal(inflater, R.layout.home_module_image_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is not attached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static HomeModuleImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeModuleImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeModuleImageItemBinding>inflateInternal(inflater, R.layout.home_module_image_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static HomeModuleImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id, and the result is cast to this type.
    return (HomeModuleImageItemBinding)bind(component, view, R.layout.home_module_image_item);
  }
}
