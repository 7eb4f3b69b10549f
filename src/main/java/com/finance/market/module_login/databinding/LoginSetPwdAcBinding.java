/*
 * Holds the typed, non-null view fields of login_set_pwd_ac, among them the agreement row and its
 * text, and the static factories that build a binding for that layout. Each inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the layout id, which returns the
 * concrete subclass whose constructor sets the fields once. Overloads without a component
 * substitute DataBindingUtil's default component.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.finance.market.module_login.widgets.LoadingTextView;
import com.finance.market.module_login.R;

public abstract class LoginSetPwdAcBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbEye;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final LoadingTextView tvNext;

  /**
   * Views arrive from the subclass in this parameter order; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected LoginSetPwdAcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbEye, EditText etPwd, ImageView ivBack, ImageView ivClear, LinearLayout llAgreement, TextView tvAgreement, TextView tvErrorDesc, LoadingTextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEye = cbEye;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.llAgreement = llAgreement;
    this.tvAgreement = tvAgreement;
    this.tvErrorDesc = tvErrorDesc;
    this.tvNext = tvNext;
  }

  /**
   * root provides layout params; the inflated view joins root only if attachToRoot is true.
   */
  @NonNull
  public static LoginSetPwdAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginSetPwdAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginSetPwdAcBinding>inflateInternal(inflater, R.layout.login_set_pwd_ac, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment: the caller adds the returned root to a container itself.
   */
  @NonNull
  public static LoginSetPwdAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginSetPwdAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginSetPwdAcBinding>inflateInternal(inflater, R.layout.login_set_pwd_ac, null, false, component);
  }

  /**
   * Wraps an already inflated root of login_set_pwd_ac using the default component.
   */
  public static LoginSetPwdAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSetPwdAcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (LoginSetPwdAcBinding)bind(component, view, R.layout.login_set_pwd_ac);
  }
}
