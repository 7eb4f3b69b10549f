/*
 * Base binding for the endorsement item, exposing its icon, name and description views. The static
 * methods inflate home_module_endorsement_item, or bind an existing view of it, and return the
 * concrete binding.
 */
package com.finance.market.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.finance.market.module_home.R;

/**
 * Binding for the home_module_endorsement_item layout. Fields are in alphabetical order, as the constructor takes them.
 */
public abstract class HomeModuleEndorsementItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView itemDes;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  protected HomeModuleEndorsementItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDes, ImageView itemIcon, TextView itemName) {
    // _localFieldCount is passed through unchanged; the concrete binding passes 0 because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDes = itemDes;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  /**
   * attachToRoot works as it does for LayoutInflater: when true, the inflated view is added to
   * root; when false, root only supplies layout params.
   */
  @NonNull
  public static HomeModuleEndorsementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads let a caller pass its own DataBindingComponent instead of the default
   * one.
   */
  @Deprecated
  @NonNull
  public static HomeModuleEndorsementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeModuleEndorsementItemBinding>inflateInternal(inflater, R.layout.home_module_endorsement_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeModuleEndorsementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeModuleEndorsementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeModuleEndorsementItemBinding>inflateInternal(inflater, R.layout.home_module_endorsement_item, null, false, component);
  }

  /**
   * Binds a view that already holds this layout; the cast assumes the view's layout matches.
   */
  public static HomeModuleEndorsementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleEndorsementItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeModuleEndorsementItemBinding)bind(component, view, R.layout.home_module_endorsement_item);
  }
}
