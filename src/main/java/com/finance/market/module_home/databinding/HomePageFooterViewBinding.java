/*
 * Holds a typed reference to the one id'd view, btnKnowMore, of the home_page_footer_view layout.
 * The static inflate and bind overloads pass that layout id to the data binding library, which
 * builds the concrete subclass that calls the protected constructor. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.finance.market.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_home.R;

public abstract class HomePageFooterViewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout btnKnowMore;

  /**
   * The button is stored in a final field, so it stays fixed for the life of the binding.
   */
  protected HomePageFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnKnowMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKnowMore = btnKnowMore;
  }

  @NonNull
  public static HomePageFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to the library's inflate.
    return ViewDataBinding.<HomePageFooterViewBinding>inflateInternal(inflater, R.layout.home_page_footer_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomePageFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomePageFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<HomePageFooterViewBinding>inflateInternal(inflater, R.layout.home_page_footer_view, null, false, component);
  }

  public static HomePageFooterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePageFooterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The cast assumes the view came from home_page_footer_view.
    return (HomePageFooterViewBinding)bind(component, view, R.layout.home_page_footer_view);
  }
}
