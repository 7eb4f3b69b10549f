/*
 * Holds typed references to the sixteen views of the wealth_high_fm layout, from the swipe refresh
 * root and nested scroll view down to the product list, banner and bottom row. Static factories
 * either inflate the layout or wrap an existing inflation of it, and each passes the same layout
 * id to ViewDataBinding. A subclass supplies the views through the protected constructor. Unlike
 * the direct-invest fragment binding, it contains no nested binding, so no setContainedBinding
 * call is made.
 */
package com.finance.market.module_wealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.finance.market.module_wealth.R;
import com.finance.market.widgets.scroll.ObservableNestedScrollView;
import com.finance.market.widgets.textview.GradientColorTextView;
import com.youth.banner.Banner;

@SuppressWarnings("unchecked")
public abstract class WealthHighFmBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clIntro;

  @NonNull
  public final ImageView ivAdviser;

  @NonNull
  public final ImageView ivAssetEyeSwitch;

  @NonNull
  public final ImageView ivAssetTips;

  @NonNull
  public final ImageView ivHighWealthLogo;

  @NonNull
  public final LinearLayout llAsset;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSafe;

  /**
   * Typed as ObservableNestedScrollView, so members of that class are reachable without a cast.
   */
  @NonNull
  public final ObservableNestedScrollView nestedScroll;

  /**
   * The binding sets no adapter; the caller must attach one before any product rows appear.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final CommonSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvAssetTitle;

  @NonNull
  public final GradientColorTextView tvIntroduce;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final Banner viewBanner;

  /**
   * Arguments arrive in alphabetical field order, which differs from the slot order the subclass
   * reads them in.
   */
  protected WealthHighFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIntro, ImageView ivAdviser, ImageView ivAssetEyeSwitch,
      ImageView ivAssetTips, ImageView ivHighWealthLogo, LinearLayout llAsset, LinearLayout llBottom,
      LinearLayout llSafe, ObservableNestedScrollView nestedScroll, RecyclerView rvProduct,
      CommonSwipeRefreshLayout swipeRefresh, TextView tvAsset, TextView tvAssetTitle,
      GradientColorTextView tvIntroduce, TextView tvKnowMore, Banner viewBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIntro = clIntro;
    this.ivAdviser = ivAdviser;
    this.ivAssetEyeSwitch = ivAssetEyeSwitch;
    this.ivAssetTips = ivAssetTips;
    this.ivHighWealthLogo = ivHighWealthLogo;
    this.llAsset = llAsset;
    this.llBottom = llBottom;
    this.llSafe = llSafe;
    this.nestedScroll = nestedScroll;
    this.rvProduct = rvProduct;
    this.swipeRefresh = swipeRefresh;
    this.tvAsset = tvAsset;
    this.tvAssetTitle = tvAssetTitle;
    this.tvIntroduce = tvIntroduce;
    this.tvKnowMore = tvKnowMore;
    this.viewBanner = viewBanner;
  }

  @NonNull
  public static WealthHighFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WealthHighFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WealthHighFmBinding>inflateInternal(inflater, R.layout.wealth_high_fm, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  public static WealthHighFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WealthHighFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WealthHighFmBinding>inflateInternal(inflater, R.layout.wealth_high_fm, null, false, component);
  }

  /**
   * Wraps the root of a hierarchy already inflated from wealth_high_fm, using the default binding
   * component.
   */
  public static WealthHighFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; the cast assumes the view came from
   * wealth_high_fm.
   */
  @Deprecated
  public static WealthHighFmBinding bind(@NonNull View view, @Nullable Object component) {
    return (WealthHighFmBinding) bind(component, view, R.layout.wealth_high_fm);
  }
}
