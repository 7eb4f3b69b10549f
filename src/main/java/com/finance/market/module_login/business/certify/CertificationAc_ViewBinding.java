/*
 * Assigns the four views of CertificationAc to its fields by id and clears them again on unbind.
 * Utils.findRequiredViewAsType fails at once if an id is missing or the view has the wrong type.
 */
package com.finance.market.module_login.business.certify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.module_login.R;

public class CertificationAc_ViewBinding implements Unbinder {
  private CertificationAc target;

  @UiThread
  public CertificationAc_ViewBinding(CertificationAc target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationAc_ViewBinding(CertificationAc target, View source) {
    this.target = target;

    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etIdentifyNum = Utils.findRequiredViewAsType(source, R.id.et_identify_num, "field 'etIdentifyNum'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationAc target = this.target;
    // Calling unbind a second time throws. target is nulled first so that any later call trips
    // this check, then every field is reset so the activity keeps no stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRealName = null;
    target.etIdentifyNum = null;
    target.tvConfirm = null;
    target.tvSkip = null;
  }
}
