/*
 * Holds typed references to the views of the home_module_product_normal_item layout: a product
 * image and ten text views, one of them named as the action button. It has the fields of the
 * conspicuous item plus tvAmountMinDes and tvLimitTimeDes. The static inflate and bind methods
 * pass this layout id to the data binding library. The library builds the concrete subclass and
 * calls the protected constructor with the located views in field order.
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
 * Binding for the home_module_product_normal_item layout. Fields are in alphabetical order, as the constructor takes them.
 */
public abstract class HomeModuleProductNormalItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnGoLoan;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final TextView tvAmountMin;

  @NonNull
  public final TextView tvAmountMinDes;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvLimitTimeDes;

  @NonNull
  public final TextView tvPeriodCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateDes;

  @NonNull
  public final TextView tvReteMark;

  /**
   * Eleven views are set once. The subclass must pass them in this field order, which is not the
   * order they appear in the layout.
   */
  protected HomeModuleProductNormalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGoLoan, ImageView ivActivity, TextView tvAmountMin, TextView tvAmountMinDes, TextView tvLimitTime, TextView tvLimitTimeDes, TextView tvPeriodCode, TextView tvProductName, TextView tvRate, TextView tvRateDes, TextView tvReteMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoLoan = btnGoLoan;
    this.ivActivity = ivActivity;
    this.tvAmountMin = tvAmountMin;
    this.tvAmountMinDes = tvAmountMinDes;
    this.tvLimitTime = tvLimitTime;
    this.tvLimitTimeDes = tvLimitTimeDes;
    this.tvPeriodCode = tvPeriodCode;
    this.tvProductName = tvProductName;
    this.tvRate = tvRate;
    this.tvRateDes = tvRateDes;
    this.tvReteMark = tvReteMark;
  }

  /**
   * Inflates with the default component. root gives layout parameters, and the view is added to it
   * only when attachToRoot is true.
   */
  @NonNull
  public static HomeModuleProductNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeModuleProductNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // An explicit component replaces the default.
    return ViewDataBinding.<HomeModuleProductNormalItemBinding>inflateInternal(inflater, R.layout.home_module_product_normal_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is returned unattached.
   */
  @NonNull
  public static HomeModuleProductNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeModuleProductNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeModuleProductNormalItemBinding>inflateInternal(inflater, R.layout.home_module_product_normal_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static HomeModuleProductNormalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleProductNormalItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this layout id is cast to this type.
    return (HomeModuleProductNormalItemBinding)bind(component, view, R.layout.home_module_product_normal_item);
  }
}
