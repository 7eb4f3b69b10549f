/*
 * Binds the RecyclerView of BankCardListAc by id from the given root view, by default the window's
 * decor view, and releases it in unbind. unbind can succeed only once; a second call throws
 * because target has already been cleared.
 */
package com.finance.market.module_mine.business.bankcard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.module_mine.R;

public class BankCardListAc_ViewBinding implements Unbinder {
  private BankCardListAc target;

  @UiThread
  public BankCardListAc_ViewBinding(BankCardListAc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListAc_ViewBinding(BankCardListAc target, View source) {
    this.target = target;

    target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rvBankCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is nulled after target is released, so the activity stops holding the view.
    target.rvBankCard = null;
  }
}
