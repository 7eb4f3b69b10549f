/*
 * Holds typed references to the views of the wealth_bank_plus_list_fm layout, and offers static
 * entry points that either inflate that layout or wrap a view that was already inflated. Every
 * inflate and bind path ends in a ViewDataBinding helper keyed by the same layout resource id, and
 * the result is cast to this abstract type. A concrete subclass fills the final fields through the
 * protected constructor. Callers then read the fields directly; each field is set once there and
 * never reassigned.
 */
package com.finance.market.module_wealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.finance.market.module_wealth.R;
import com.finance.market.widgets.rv.HorizontalRecycleView;
import com.youth.banner.Banner;

public abstract class WealthBankPlusListFmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivIntro;

  @NonNull
  public final LinearLayout llFoot;

  @NonNull
  public final RelativeLayout rlAsset;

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

  @NonNull
  public final TextView tvFootTip;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final Banner viewBanner;

  @NonNull
  public final View viewDivisionRecommend;

  /**
   * Only a subclass can call this. It hands the component and root to ViewDataBinding, then stores
   * each view in its field. The argument order must match the parameter list exactly, because
   * several parameters share a type (ivArrow, ivEye and ivIntro are all ImageView), and a swapped
   * argument would compile but wire the wrong view.
   */
  protected WealthBankPlusListFmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivEye, ImageView ivIntro, LinearLayout llFoot,
      RelativeLayout rlAsset, RecyclerView rvBankProduct, HorizontalRecycleView rvNewerGuide,
      HorizontalRecycleView rvRecommendProduct, CommonSwipeRefreshLayout swipeRefresh,
      TextView tvAsset, TextView tvAssetTitle, TextView tvFootTip, TextView tvRecommendTitle,
      Banner viewBanner, View viewDivisionRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivEye = ivEye;
    this.ivIntro = ivIntro;
    this.llFoot = llFoot;
    this.rlAsset = rlAsset;
    this.rvBankProduct = rvBankProduct;
    this.rvNewerGuide = rvNewerGuide;
    this.rvRecommendProduct = rvRecommendProduct;
    this.swipeRefresh = swipeRefresh;
    this.tvAsset = tvAsset;
    this.tvAssetTitle = tvAssetTitle;
    this.tvFootTip = tvFootTip;
    this.tvRecommendTitle = tvRecommendTitle;
    this.viewBanner = viewBanner;
    this.viewDivisionRecommend = viewDivisionRecommend;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil. With attachToRoot true the inflated
   * tree is added to root; otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static WealthBankPlusListFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet the three-argument overload still funnels into it. inflateInternal inflates
   * R.layout.wealth_bank_plus_list_fm with the given component and returns the binding typed as
   * this class.
   */
  @Deprecated
  @NonNull
  public static WealthBankPlusListFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WealthBankPlusListFmBinding>inflateInternal(inflater, R.layout.wealth_bank_plus_list_fm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. Through the two-argument overload, root is null and attachToRoot is
   * false, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static WealthBankPlusListFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WealthBankPlusListFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WealthBankPlusListFmBinding>inflateInternal(inflater, R.layout.wealth_bank_plus_list_fm, null, false, component);
  }

  /**
   * For a view whose tree already came from wealth_bank_plus_list_fm; it supplies the default
   * component and defers to the two-argument overload.
   */
  public static WealthBankPlusListFmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the inherited static ViewDataBinding.bind with this layout's id and casts what
   * comes back to this type.
   */
  @Deprecated
  public static WealthBankPlusListFmBinding bind(@NonNull View view, @Nullable Object component) {
    return (WealthBankPlusListFmBinding)bind(component, view, R.layout.wealth_bank_plus_list_fm);
  }
}
