/*
 * Binds the four views of CustomUserAc to its fields and releases them again. Each lookup uses
 * findRequiredViewAsType, which throws if the id is missing or the view has another type. A layout
 * change that drops one of these ids therefore fails when binding, not later on a click. unbind
 * clears the fields and the stored target.
 */
package com.finance.market.business.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.common.R;

public class CustomUserAc_ViewBinding implements Unbinder {
  private CustomUserAc target;

  @UiThread
  public CustomUserAc_ViewBinding(CustomUserAc target) {
    // When no source view is given, the lookups search the activity window's decor view, which
    // holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomUserAc_ViewBinding(CustomUserAc target, View source) {
    this.target = target;

    target.etMid = Utils.findRequiredViewAsType(source, R.id.et_mid, "field 'etMid'", AppCompatEditText.class);
    target.etToken = Utils.findRequiredViewAsType(source, R.id.et_token, "field 'etToken'", AppCompatEditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomUserAc target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMid = null;
    target.etToken = null;
    target.tvSave = null;
    target.tvClear = null;
  }
}
