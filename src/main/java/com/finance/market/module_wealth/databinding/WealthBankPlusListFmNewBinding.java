/*
 * Holds typed references to the views of the wealth_bank_plus_list_fm_new layout: an intro area,
 * asset row, recommendation list, banner, product list and footer inside a swipe refresh layout.
 * Static inflate and bind methods resolve through ViewDataBinding helpers keyed by that layout's
 * resource id and return this abstract type. A concrete subclass fills the final fields through
 * the protected constructor. This type shares several field names with WealthBankPlusListFmBinding
 * (rvBankProduct, swipeRefresh, llFoot), but it is a separate type with no common parent besides
 * ViewDataBinding, so code using one cannot take the other.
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
import com.finance.market.widgets.rv.HorizontalRecycleView;
import com.finance.market.widgets.textview.GradientColorTextView;
import com.youth.banner.Banner;

public abstract class WealthBankPlusListFmNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIntro;

  @NonNull
  public final ImageView ivAssetEyeSwitch;

  @NonNull
  public final ImageView ivAssetTips;

  @NonNull
  public final LinearLayout llAsset;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final RecyclerView rvBankProduct;

  @NonNull
  public final HorizontalRecycleView rvNewerGuide;

  @NonNull
  public final HorizontalRecycleView rvRecommendProduct;

  @NonNull
  public final CommonSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvAssetTitle;

  /**
   * Typed ImageView despite its prefix, so callers must set an image on it, not text.
   */
  @NonNull
  public final ImageView tvBankPlusTitle;

  @NonNull
  public final TextView tvFootTip;

  /**
   * Uses the project's GradientColorTextView rather than a plain TextView, so callers can reach
   * that subclass's own methods.
   */
  @NonNull
  public final GradientColorTextView tvIntroduce;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final Banner viewBanner;

  /**
   * The order matters: ivAssetEyeSwitch, ivAssetTips and tvBankPlusTitle are all ImageView, and
   * tvAsset, tvAssetTitle, tvFootTip, tvKnowMore and tvRecommendTitle are all TextView. A swapped
   * argument would still compile but would store the wrong view.
   */
  protected WealthBankPlusListFmNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clIntro, ImageView ivAssetEyeSwitch,
      ImageView ivAssetTips, LinearLayout llAsset, LinearLayout llFoot,
      RecyclerView rvBankProduct, HorizontalRecycleView rvNewerGuide,
      HorizontalRecycleView rvRecommendProduct, CommonSwipeRefreshLayout swipeRefresh,
      TextView tvAsset, TextView tvAssetTitle, ImageView tvBankPlusTitle, TextView tvFootTip,
      GradientColorTextView tvIntroduce, TextView tvKnowMore, TextView tvRecommendTitle,
      Banner viewBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIntro = clIntro;
    this.ivAssetEyeSwitch = ivAssetEyeSwitch;
    this.ivAssetTips = ivAssetTips;
    this.llAsset = llAsset;
    this.llFoot = llFoot;
    this.rvBankProduct = rvBankProduct;
    this.rvNewerGuide = rvNewerGuide;
    this.rvRecommendProduct = rvRecommendProduct;
    this.swipeRefresh = swipeRefresh;
    this.tvAsset = tvAsset;
    this.tvAssetTitle = tvAssetTitle;
    this.tvBankPlusTitle = tvBankPlusTitle;
    this.tvFootTip = tvFootTip;
    this.tvIntroduce = tvIntroduce;
    this.tvKnowMore = tvKnowMore;
    this.tvRecommendTitle = tvRecommendTitle;
    this.viewBanner = viewBanner;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new tree joins root or root only
   * supplies layout parameters.
   */
  @NonNull
  public static WealthBankPlusListFmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the three-argument overload routes here. inflateInternal inflates
   * R.layout.wealth_bank_plus_list_fm_new.
   */
  @Deprecated
  @NonNull
  public static WealthBankPlusListFmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WealthBankPlusListFmNewBinding>inflateInternal(inflater, R.layout.wealth_bank_plus_list_fm_new, root, attachToRoot, component);
  }

  /**
   * No parent is given, so root is null and attachToRoot is false; the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static WealthBankPlusListFmNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WealthBankPlusListFmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WealthBankPlusListFmNewBinding>inflateInternal(inflater, R.layout.wealth_bank_plus_list_fm_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from wealth_bank_plus_list_fm_new, using the default component.
   */
  public static WealthBankPlusListFmNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WealthBankPlusListFmNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (WealthBankPlusListFmNewBinding)bind(component, view, R.layout.wealth_bank_plus_list_fm_new);
  }
}
