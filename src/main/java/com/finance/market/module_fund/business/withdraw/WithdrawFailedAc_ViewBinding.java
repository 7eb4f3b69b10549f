/*
 * Binds the error text view of a WithdrawFailedAc screen and gives its retry view a debounced
 * click listener that calls target.onViewClicked with no argument. unbind nulls the field,
 * detaches the listener and throws if it is called a second time.
 */
package com.finance.market.module_fund.business.withdraw;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.finance.market.module_fund.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WithdrawFailedAc_ViewBinding implements Unbinder {
  private WithdrawFailedAc target;

  private View tvBtnRewithdrawView;

  @UiThread
  public WithdrawFailedAc_ViewBinding(WithdrawFailedAc target) {
    // Searches the window's decor view, so both ids must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawFailedAc_ViewBinding(final WithdrawFailedAc target, View source) {
    this.target = target;

    View view;
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_rewithdraw, "method 'onViewClicked'");
    tvBtnRewithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        // Unlike the other bindings, the handler takes no argument because this screen has only
        // one clickable view.
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawFailedAc target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvError = null;

    tvBtnRewithdrawView.setOnClickListener(null);
    tvBtnRewithdrawView = null;
  }
}
