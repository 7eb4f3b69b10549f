/*
 * ButterKnife view binding for `InputSchemeAc`: it finds the scheme input field and the skip text
 * view and stores them in the activity. `unbind` nulls them, and it may be called only once.
 */
package com.finance.market.business.about;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.R;

public class InputSchemeAc_ViewBinding implements Unbinder {
  private InputSchemeAc target;

  @UiThread
  public InputSchemeAc_ViewBinding(InputSchemeAc target) {
    // The default root is the window decor view, so both ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputSchemeAc_ViewBinding(InputSchemeAc target, View source) {
    this.target = target;

    // A required lookup: an absent or wrongly typed view fails binding instead of producing a null
    // field.
    target.mEt = Utils.findRequiredViewAsType(source, R.id.et_scheme, "field 'mEt'", AppCompatEditText.class);
    target.mTvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'mTvSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSchemeAc target = this.target;
    // The cleared `target` marks the bindings as released, so a repeated `unbind` is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEt = null;
    target.mTvSkip = null;
  }
}
