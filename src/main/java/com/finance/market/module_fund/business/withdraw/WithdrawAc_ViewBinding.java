/*
 * Looks up the views of a WithdrawAc screen by resource id, stores them in the activity's fields
 * and attaches debounced click listeners to four of them, each forwarding the clicked view to
 * target.onViewClicked. The activity reference and the listener-carrying views are kept so that
 * unbind can later null the activity fields and detach every listener. A second unbind call finds
 * the target already cleared and throws.
 */
package com.finance.market.module_fund.business.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.finance.market.module_fund.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WithdrawAc_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private WithdrawAc target;

  /**
   * Views that carry click listeners are held separately so unbind can detach those listeners even
   * after the activity's own fields are nulled.
   */
  private View imgClearView;

  private View tvBtnWithdrawView;

  private View tvChangeCardView;

  private View tvWithdrawAllView;

  @UiThread
  public WithdrawAc_ViewBinding(WithdrawAc target) {
    // Uses the window's decor view as the search root, so every id must be present somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawAc_ViewBinding(final WithdrawAc target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted description is used in that error message.
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
    target.tvAmountLimit = Utils.findRequiredViewAsType(source, R.id.tv_amount_limit, "field 'tvAmountLimit'", TextView.class);
    target.edtTxtAmount = Utils.findRequiredViewAsType(source, R.id.edtTxt_amount, "field 'edtTxtAmount'", EditText.class);
    // The view is looked up once and then cast, because the same instance is both stored in the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // released, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The instrumentation enter and exit calls wrap the forwarded click so the handler runs
        // between them.
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_withdraw, "field 'tvBtnWithdraw' and method 'onViewClicked'");
    target.tvBtnWithdraw = Utils.castView(view, R.id.tv_btn_withdraw, "field 'tvBtnWithdraw'", TextView.class);
    tvBtnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvWithdrawFeeHint = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_fee_hint, "field 'tvWithdrawFeeHint'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvFeeRule = Utils.findRequiredViewAsType(source, R.id.tv_fee_rule, "field 'tvFeeRule'", TextView.class);
    target.llBankCity = Utils.findRequiredViewAsType(source, R.id.ll_bank_city, "field 'llBankCity'", LinearLayout.class);
    target.etBankCity = Utils.findRequiredViewAsType(source, R.id.et_bank_city, "field 'etBankCity'", AppCompatEditText.class);
    target.etBankBranch = Utils.findRequiredViewAsType(source, R.id.et_bank_branch, "field 'etBankBranch'", AppCompatEditText.class);
    // This view only needs a listener, so it is kept solely in the local reference and no activity
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_change_card, "method 'onViewClicked'");
    tvChangeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'onViewClicked'");
    tvWithdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a later unbind call hits the guard
    // above and throws.
    this.target = null;

    target.tvArriveTime = null;
    target.tvBankcard = null;
    target.tvAmountLimit = null;
    target.edtTxtAmount = null;
    target.imgClear = null;
    target.tvBtnWithdraw = null;
    target.tvWithdrawFeeHint = null;
    target.tvUnit = null;
    target.tvFeeRule = null;
    target.llBankCity = null;
    target.etBankCity = null;
    target.etBankBranch = null;

    // Detaching the listeners removes the anonymous handlers' reference to the activity before the
    // stored views are dropped.
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    tvBtnWithdrawView.setOnClickListener(null);
    tvBtnWithdrawView = null;
    tvChangeCardView.setOnClickListener(null);
    tvChangeCardView = null;
    tvWithdrawAllView.setOnClickListener(null);
    tvWithdrawAllView = null;
  }
}
