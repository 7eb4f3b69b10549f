/*
 * Declares the typed, non-null view fields of login_pwd_input_ac and the static factories that
 * produce a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id and a component, which yields the
 * concrete subclass whose constructor assigns these fields once. Overloads without a component
 * pass DataBindingUtil's default component; those taking a raw Object component are deprecated.
 */
package com.finance.market.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.finance.market.module_login.widgets.LoadingTextView;
import com.finance.market.module_login.R;

public abstract class LoginPwdInputAcBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbEye;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final LoadingTextView tvNext;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final TextView tvSwitchCodeLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses must pass the views in this parameter order; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected LoginPwdInputAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbEye, EditText etPwd, ImageView ivBack, ImageView ivClear, TextView tvErrorDesc, TextView tvForgetPwd, LoadingTextView tvNext, TextView tvPhone, TextView tvSwitchAccount, TextView tvSwitchCodeLogin, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEye = cbEye;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvErrorDesc = tvErrorDesc;
    this.tvForgetPwd = tvForgetPwd;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvSwitchCodeLogin = tvSwitchCodeLogin;
    this.tvTitle = tvTitle;
  }

  /**
   * Same as the four-argument form with the default component; root supplies layout params, and
   * the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static LoginPwdInputAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPwdInputAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginPwdInputAcBinding>inflateInternal(inflater, R.layout.login_pwd_input_ac, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static LoginPwdInputAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginPwdInputAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginPwdInputAcBinding>inflateInternal(inflater, R.layout.login_pwd_input_ac, null, false, component);
  }

  /**
   * For a view already inflated from login_pwd_input_ac; the view should be that layout's root.
   */
  public static LoginPwdInputAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPwdInputAcBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginPwdInputAcBinding)bind(component, view, R.layout.login_pwd_input_ac);
  }
}
