/*
 * Binds the activity's view fields by id and releases them again, following the ButterKnife
 * Unbinder pattern. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches under a given root. Every lookup is required, so a missing id or a
 * view of the wrong class fails at bind time with a message naming the field. unbind may run only
 * once: it clears the stored target before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.finance.market.module_mine.business.hold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.finance.market.module_mine.R;

public class BankBalanceListAc_ViewBinding implements Unbinder {
  private BankBalanceListAc target;

  @UiThread
  public BankBalanceListAc_ViewBinding(BankBalanceListAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankBalanceListAc_ViewBinding(BankBalanceListAc target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", CommonSwipeRefreshLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.imgEleIcon = Utils.findRequiredViewAsType(source, R.id.img_ele_icon, "field 'imgEleIcon'", ImageView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankBalanceListAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.tvAmount = null;
    target.imgEleIcon = null;
    target.tvBalance = null;
    target.rvBank = null;
  }
}
