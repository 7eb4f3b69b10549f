/*
 * Binds WithdrawSuccessAc's five TextView fields to views found under a source view. It also
 * attaches debounced click listeners for two ids, each of which forwards to target.onViewClicked
 * inside NBS enter/exit tracing calls. unbind reverses all of this exactly once.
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

public class WithdrawSuccessAc_ViewBinding implements Unbinder {
  private WithdrawSuccessAc target;

  private View tvBtnCompleteView;
  private View llPhoneServiceView;

  @UiThread
  public WithdrawSuccessAc_ViewBinding(WithdrawSuccessAc target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSuccessAc_ViewBinding(final WithdrawSuccessAc target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not a TextView;
    // the quoted name identifies the field in that error message.
    target.tvResultTitle1 =
        Utils.findRequiredViewAsType(source, R.id.tv_result_title1, "field 'tvResultTitle1'",
            TextView.class);
    target.tvResultContent1 =
        Utils.findRequiredViewAsType(source, R.id.tv_result_content1, "field 'tvResultContent1'",
            TextView.class);
    target.tvResultTitle2 =
        Utils.findRequiredViewAsType(source, R.id.tv_result_title2, "field 'tvResultTitle2'",
            TextView.class);
    target.tvResultContent2 =
        Utils.findRequiredViewAsType(source, R.id.tv_result_content2, "field 'tvResultContent2'",
            TextView.class);
    target.tvServicePhone =
        Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'",
            TextView.class);
    View view;
    // The view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_btn_complete, "method 'onViewClicked'");
    tvBtnCompleteView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap on complete navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_service, "method 'onViewClicked'");
    llPhoneServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Must be called once. The target is cleared before the fields so that a second call hits the
   * check below and throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithdrawSuccessAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResultTitle1 = null;
    target.tvResultContent1 = null;
    target.tvResultTitle2 = null;
    target.tvResultContent2 = null;
    target.tvServicePhone = null;

    // The listeners capture target, so removing them stops these views from keeping the activity
    // reachable.
    tvBtnCompleteView.setOnClickListener(null);
    tvBtnCompleteView = null;
    llPhoneServiceView.setOnClickListener(null);
    llPhoneServiceView = null;
  }
}
