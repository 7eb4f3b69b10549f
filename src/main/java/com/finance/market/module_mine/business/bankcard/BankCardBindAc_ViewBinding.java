/*
 * Binds the views of BankCardBindAc. The constructor looks up each field's view by id under a root
 * view and assigns it to the activity. unbind sets those fields back to null and drops the
 * activity, so one instance serves a single bind and unbind cycle.
 */
package com.finance.market.module_mine.business.bankcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.module_mine.R;

public class BankCardBindAc_ViewBinding implements Unbinder {
  private BankCardBindAc target;

  @UiThread
  public BankCardBindAc_ViewBinding(BankCardBindAc target) {
    // With no root given, the search runs from the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardBindAc_ViewBinding(BankCardBindAc target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has another type, so a layout
    // lacking any of these nine views fails here rather than later.
    target.tvSupportBankCard = Utils.findRequiredViewAsType(source, R.id.tv_support_bank_card, "field 'tvSupportBankCard'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvIdentifyCardNum = Utils.findRequiredViewAsType(source, R.id.tv_identify_card_num, "field 'tvIdentifyCardNum'", TextView.class);
    target.etBankCardNum = Utils.findRequiredViewAsType(source, R.id.et_bank_card_num, "field 'etBankCardNum'", AppCompatEditText.class);
    target.clBankCardNum = Utils.findRequiredViewAsType(source, R.id.cl_bank_card_num, "field 'clBankCardNum'", ConstraintLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.clBankName = Utils.findRequiredViewAsType(source, R.id.cl_bank_name, "field 'clBankName'", ConstraintLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardBindAc target = this.target;
    // A second unbind throws, because the first one cleared target. The local copy lets the fields
    // be nulled after the reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSupportBankCard = null;
    target.tvRealName = null;
    target.tvIdentifyCardNum = null;
    target.etBankCardNum = null;
    target.clBankCardNum = null;
    target.tvBankName = null;
    target.clBankName = null;
    target.etPhone = null;
    target.tvConfirm = null;
  }
}
