/*
 * Holds typed references to the three text views of the login_detain_dialog layout and provides
 * static inflate and bind factories. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin. Those twins end in
 * ViewDataBinding.inflateInternal or bind with this layout id, which create the concrete binding.
 */
package com.finance.market.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_login.R;

public abstract class LoginDetainDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFinish;

  /**
   * Receives views the subclass has already found. The parameters are in alphabetical order of
   * field name, so callers must pass them in that order. _localFieldCount is how many observable
   * fields the subclass tracks.
   */
  protected LoginDetainDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContinue, TextView tvDesc, TextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
    this.tvFinish = tvFinish;
  }

  @NonNull
  public static LoginDetainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDetainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout params.
    return ViewDataBinding.<LoginDetainDialogBinding>inflateInternal(inflater, R.layout.login_detain_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LoginDetainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginDetainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the layout root unattached, and its layout params are not
    // built against any parent.
    return ViewDataBinding.<LoginDetainDialogBinding>inflateInternal(inflater, R.layout.login_detain_dialog, null, false, component);
  }

  public static LoginDetainDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginDetainDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a login_detain_dialog layout; bind picks the binding
    // class from the layout id.
    return (LoginDetainDialogBinding)bind(component, view, R.layout.login_detain_dialog);
  }
}
