/*
 * ButterKnife view binding for `AboutAc`: it looks up the logo, version text and menu list by id
 * and stores them in the activity's fields. `unbind` clears them again so views are not held after
 * teardown.
 */
package com.finance.market.business.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.R;

public class AboutAc_ViewBinding implements Unbinder {
  private AboutAc target;

  @UiThread
  public AboutAc_ViewBinding(AboutAc target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAc_ViewBinding(AboutAc target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view of the wrong type makes binding fail at once
    // instead of leaving a null field.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAc target = this.target;
    // A second `unbind` throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvVersion = null;
    target.rvMenu = null;
  }
}
