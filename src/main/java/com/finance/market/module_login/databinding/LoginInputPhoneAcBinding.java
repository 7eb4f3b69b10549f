/*
 * Holds typed references to the six views of the login_input_phone_ac layout and provides static
 * inflate and bind factories. The views are a phone input, clear and close icons, a banner image,
 * an error text and a LoadingTextView. Each overload without a component passes DataBindingUtil's
 * default component to its deprecated twin. The twin ends in ViewDataBinding.inflateInternal or
 * bind with this layout id.
 */
package com.finance.market.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_login.R;
import com.finance.market.module_login.widgets.LoadingTextView;

public abstract class LoginInputPhoneAcBinding extends ViewDataBinding {
  /**
   * Typed as AppCompatEditText, so the phone field in the layout must be that class or a subclass
   * of it.
   */
  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final ImageView ivClearInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOperationBanner;

  @NonNull
  public final TextView tvErrorMsg;

  /**
   * This is the module's LoadingTextView; the layout view must be of that type, or the subclass
   * cast fails.
   */
  @NonNull
  public final LoadingTextView tvLoading;

  /**
   * Parameters follow the alphabetical order of field names. A subclass must pass its views in
   * this order, or each field ends up holding a different view.
   */
  protected LoginInputPhoneAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etPhone, ImageView ivClearInput, ImageView ivClose,
      ImageView ivOperationBanner, TextView tvErrorMsg, LoadingTextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivClearInput = ivClearInput;
    this.ivClose = ivClose;
    this.ivOperationBanner = ivOperationBanner;
    this.tvErrorMsg = tvErrorMsg;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static LoginInputPhoneAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginInputPhoneAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<LoginInputPhoneAcBinding>inflateInternal(inflater, R.layout.login_input_phone_ac, root, attachToRoot, component);
  }

  @NonNull
  public static LoginInputPhoneAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginInputPhoneAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false return an unattached view with no parent-based layout params.
    return ViewDataBinding.<LoginInputPhoneAcBinding>inflateInternal(inflater, R.layout.login_input_phone_ac, null, false, component);
  }

  public static LoginInputPhoneAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginInputPhoneAcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a login_input_phone_ac layout; bind chooses the binding
    // from the layout id.
    return (LoginInputPhoneAcBinding)bind(component, view, R.layout.login_input_phone_ac);
  }
}
