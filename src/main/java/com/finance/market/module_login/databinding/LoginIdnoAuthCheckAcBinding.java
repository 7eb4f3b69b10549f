/*
 * Holds typed references to the seven views of the login_idno_auth_check_ac layout and provides
 * static inflate and bind factories. The views include the ID input, a clear icon, an error text
 * and a LoadingTextView next button. Each overload without a component passes DataBindingUtil's
 * default component to its deprecated twin. The twin calls ViewDataBinding.inflateInternal or bind
 * with this layout id.
 */
package com.finance.market.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_login.R;
import com.finance.market.module_login.widgets.LoadingTextView;

public abstract class LoginIdnoAuthCheckAcBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdentifyNum;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvIdentifyNum;

  /**
   * This is the module's LoadingTextView, not a plain TextView. The subclass casts slot 7 to this
   * type, so the view in the layout must be one.
   */
  @NonNull
  public final LoadingTextView tvNext;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvRealNameTitle;

  /**
   * Parameters follow the alphabetical order of field names, not the order of views in the layout.
   * A subclass must pass its views in exactly this order.
   */
  protected LoginIdnoAuthCheckAcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etIdentifyNum, ImageView ivClear, TextView tvErrorDesc,
      TextView tvIdentifyNum, LoadingTextView tvNext, TextView tvRealName, TextView tvRealNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdentifyNum = etIdentifyNum;
    this.ivClear = ivClear;
    this.tvErrorDesc = tvErrorDesc;
    this.tvIdentifyNum = tvIdentifyNum;
    this.tvNext = tvNext;
    this.tvRealName = tvRealName;
    this.tvRealNameTitle = tvRealNameTitle;
  }

  @NonNull
  public static LoginIdnoAuthCheckAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginIdnoAuthCheckAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LoginIdnoAuthCheckAcBinding>inflateInternal(inflater, R.layout.login_idno_auth_check_ac, root, attachToRoot, component);
  }

  @NonNull
  public static LoginIdnoAuthCheckAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginIdnoAuthCheckAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false return an unattached view whose layout params are not resolved
    // against any parent.
    return ViewDataBinding.<LoginIdnoAuthCheckAcBinding>inflateInternal(inflater, R.layout.login_idno_auth_check_ac, null, false, component);
  }

  public static LoginIdnoAuthCheckAcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginIdnoAuthCheckAcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a login_idno_auth_check_ac layout.
    return (LoginIdnoAuthCheckAcBinding)bind(component, view, R.layout.login_idno_auth_check_ac);
  }
}
