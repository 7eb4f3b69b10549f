/*
 * Holds typed references to the views of the wealth_direct_invest_fm layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the same layout id. A subclass supplies the
 * view instances through the protected constructor. The product card is not a plain view but a
 * binding of its own, registered as contained so that it is refreshed together with this one.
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

import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.finance.market.module_wealth.R;
import com.finance.market.widgets.textview.GradientColorTextView;
import com.youth.banner.Banner;

@SuppressWarnings("unchecked")
public abstract class WealthDirectInvestFmBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clIntro;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final CommonSwipeRefreshLayout swipeRefresh;

  /**
   * Typed as ImageView, not TextView, so only image methods are reachable through this field.
   */
  @NonNull
  public final ImageView tvBankPlusTitle;

  @NonNull
  public final GradientColorTextView tvIntroduce;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final Banner viewBanner;

  /**
   * A nested binding for the included product card; its views are reached through this object, for
   * example viewProduct.tvRate.
   */
  @NonNull
  public final WealthDirectInvestProductViewBinding viewProduct;

  protected WealthDirectInvestFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIntro, ImageView ivActivity, CommonSwipeRefreshLayout swipeRefresh,
      ImageView tvBankPlusTitle, GradientColorTextView tvIntroduce, TextView tvKnowMore,
      Banner viewBanner, WealthDirectInvestProductViewBinding viewProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIntro = clIntro;
    this.ivActivity = ivActivity;
    this.swipeRefresh = swipeRefresh;
    this.tvBankPlusTitle = tvBankPlusTitle;
    this.tvIntroduce = tvIntroduce;
    this.tvKnowMore = tvKnowMore;
    this.viewBanner = viewBanner;
    this.viewProduct = viewProduct;
    // Registers the nested binding as contained in this one, so its rebind requests are passed up
    // to this binding instead of being scheduled on their own.
    setContainedBinding(this.viewProduct);
  }

  @NonNull
  public static WealthDirectInvestFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WealthDirectInvestFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WealthDirectInvestFmBinding>inflateInternal(inflater, R.layout.wealth_direct_invest_fm, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and the
   * caller must add it to a container.
   */
  @NonNull
  public static WealthDirectInvestFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WealthDirectInvestFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<WealthDirectInvestFmBinding>inflateInternal(inflater, R.layout.wealth_direct_invest_fm, null, false, dataBindingComponent);
  }

  /**
   * Wraps the root of an already inflated wealth_direct_invest_fm hierarchy instead of inflating a
   * new one, using the default binding component.
   */
  public static WealthDirectInvestFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WealthDirectInvestFmBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WealthDirectInvestFmBinding) bind(component, view, R.layout.wealth_direct_invest_fm);
  }
}
