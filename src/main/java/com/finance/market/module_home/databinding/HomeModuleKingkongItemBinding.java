/*
 * Exposes the icon and name views of the home_module_kingkong_item layout as typed fields. The
 * static inflate and bind methods pass the layout id to the data binding library. The library
 * builds the concrete subclass and supplies the located views to the protected constructor, which
 * sets the final fields once.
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
 * Binding for the home_module_kingkong_item layout. Fields are in alphabetical order, as the constructor takes them.
 */
public abstract class HomeModuleKingkongItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView itemIco;

  @NonNull
  public final TextView itemName;

  /**
   * Views must arrive in field order, icon then name. The subclass maps its slot indexes onto this
   * order.
   */
  protected HomeModuleKingkongItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemIco, TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIco = itemIco;
    this.itemName = itemName;
  }

  /**
   * Inflates with the default component. root supplies layout parameters and receives the view
   * only when attachToRoot is true.
   */
  @NonNull
  public static HomeModuleKingkongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeModuleKingkongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeModuleKingkongItemBinding>inflateInternal(inflater, R.layout.home_module_kingkong_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the view detached.
   */
  @NonNull
  public static HomeModuleKingkongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeModuleKingkongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeModuleKingkongItemBinding>inflateInternal(inflater, R.layout.home_module_kingkong_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static HomeModuleKingkongItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleKingkongItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding class from the layout id, and the result is cast to this
    // type.
    return (HomeModuleKingkongItemBinding)bind(component, view, R.layout.home_module_kingkong_item);
  }
}
