/*
 * Holds typed references to the nine views of the wealth_direct_invest_product_view card layout,
 * along with static factories that inflate it or wrap an existing inflation. Each factory passes
 * the same layout id to ViewDataBinding, and a subclass supplies the views through the protected
 * constructor. The fields are assigned once there and never changed. WealthDirectInvestFmBinding
 * holds an instance of this type as its viewProduct field.
 */
package com.finance.market.module_wealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bank.baseframe.widgets.view.DINTextView;
import com.finance.market.module_wealth.R;

@SuppressWarnings("unchecked")
public abstract class WealthDirectInvestProductViewBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvCycleDesc;

  @NonNull
  public final DINTextView tvIncreaseRate;

  @NonNull
  public final DINTextView tvRate;

  @NonNull
  public final TextView tvRateDesc;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Unlike the fragment binding, nothing is registered as contained here, because the card has no
   * nested binding.
   */
  protected WealthDirectInvestProductViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clProduct, ImageView ivBanner, TextView tvCycle,
      TextView tvCycleDesc, DINTextView tvIncreaseRate, DINTextView tvRate, TextView tvRateDesc,
      TextView tvState, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProduct = clProduct;
    this.ivBanner = ivBanner;
    this.tvCycle = tvCycle;
    this.tvCycleDesc = tvCycleDesc;
    this.tvIncreaseRate = tvIncreaseRate;
    this.tvRate = tvRate;
    this.tvRateDesc = tvRateDesc;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static WealthDirectInvestProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WealthDirectInvestProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WealthDirectInvestProductViewBinding>inflateInternal(inflater, R.layout.wealth_direct_invest_product_view, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller must add the card
   * to a container.
   */
  @NonNull
  public static WealthDirectInvestProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static WealthDirectInvestProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<WealthDirectInvestProductViewBinding>inflateInternal(inflater, R.layout.wealth_direct_invest_product_view, null, false, dataBindingComponent);
  }

  /**
   * Wraps the root of a card already inflated from this layout, using the default binding
   * component.
   */
  public static WealthDirectInvestProductViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WealthDirectInvestProductViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WealthDirectInvestProductViewBinding) bind(component, view, R.layout.wealth_direct_invest_product_view);
  }
}
