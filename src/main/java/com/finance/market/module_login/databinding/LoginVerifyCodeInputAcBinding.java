/*
 * Exposes typed, non-null fields for the views of login_verify_code_input_ac, including the code
 * entry view, plus static factories that create a binding. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the concrete subclass's
 * constructor assigns the fields once; overloads without a component use DataBindingUtil's
 * default.
 */
package com.finance.market.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import com.finance.market.widgets.inputview.VerificationCodeInputView;
import com.finance.market.module_login.R;

public abstract class LoginVerifyCodeInputAcBinding extends ViewDataBinding {
  @NonNull
  public final VerificationCodeInputView gpCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * Parameter order is fixed: the subclass passes gpCode first and tvPhone last; _localFieldCount
   * is forwarded to ViewDataBinding.
   */
  protected LoginVerifyCodeInputAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerificationCodeInputView gpCode, ImageView ivBack, TextView tvErrorDesc, TextView tvGetCode, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpCode = gpCode;
    this.ivBack = ivBack;
    this.tvErrorDesc = tvErrorDesc;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
  }

  /**
   * attachToRoot decides whether the new view is added to root; otherwise root only supplies
   * layout params.
   */
  @NonNull
  public static LoginVerifyCodeInputAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginVerifyCodeInputAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginVerifyCodeInputAcBinding>inflateInternal(inflater, R.layout.login_verify_code_input_ac, root, attachToRoot, component);
  }

  /**
   * Builds an unattached view with no parent layout params; the caller places the root.
   */
  @NonNull
  public static LoginVerifyCodeInputAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginVerifyCodeInputAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginVerifyCodeInputAcBinding>inflateInternal(inflater, R.layout.login_verify_code_input_ac, null, false, component);
  }

  /**
   * Takes a root already inflated from login_verify_code_input_ac.
   */
  public static LoginVerifyCodeInputAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginVerifyCodeInputAcBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind to this binding type.
    return (LoginVerifyCodeInputAcBinding)bind(component, view, R.layout.login_verify_code_input_ac);
  }
}
