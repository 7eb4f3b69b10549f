/*
 * Holds typed references to the five id views of the wealth_dialog_auth layout: a confirm control,
 * a description, a title, and close and header images. Static inflate and bind methods reach
 * ViewDataBinding helpers keyed by that layout id and return this abstract type, whose fields a
 * concrete subclass fills once through the protected constructor.
 */
package com.finance.market.module_wealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_wealth.R;

public abstract class WealthDialogAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView title;

  /**
   * btnConfirm, des and title are all TextView, so the argument order must match the fields
   * exactly or texts and clicks land on the wrong view.
   */
  protected WealthDialogAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView des, ImageView ivClose, ImageView ivHeader, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.des = des;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.title = title;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static WealthDialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WealthDialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared inflate path, still used by the three-argument overload despite being deprecated.
    return ViewDataBinding.<WealthDialogAuthBinding>inflateInternal(inflater, R.layout.wealth_dialog_auth, root, attachToRoot, component);
  }

  @NonNull
  public static WealthDialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the caller attaches getRoot(), for
    // example as a dialog's content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WealthDialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WealthDialogAuthBinding>inflateInternal(inflater, R.layout.wealth_dialog_auth, null, false, component);
  }

  public static WealthDialogAuthBinding bind(@NonNull View view) {
    // Wraps a view already inflated from wealth_dialog_auth, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WealthDialogAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (WealthDialogAuthBinding)bind(component, view, R.layout.wealth_dialog_auth);
  }
}
