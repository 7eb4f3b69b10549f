/*
 * Binds TotalIncomeFm's five view fields by looking up each id in the given root view, and clears
 * them again on unbind. The constructor fails if a view is missing or has the wrong type. unbind
 * may run only once.
 */
package com.finance.market.module_fund.business.asset;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bank.baseframe.widgets.view.DINTextView;
import com.finance.market.module_fund.R;

public class TotalIncomeFm_ViewBinding implements Unbinder {
  private TotalIncomeFm target;

  @UiThread
  public TotalIncomeFm_ViewBinding(TotalIncomeFm target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent or the view
    // type does not match.
    target.tvTotalIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_income_title, "field 'tvTotalIncomeTitle'", TextView.class);
    target.ivTotalIncomeTip = Utils.findRequiredViewAsType(source, R.id.iv_total_income_tip, "field 'ivTotalIncomeTip'", ImageView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", DINTextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvIncomeDetail = Utils.findRequiredViewAsType(source, R.id.rv_income_detail, "field 'rvIncomeDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalIncomeFm target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds these views after unbinding.
    target.tvTotalIncomeTitle = null;
    target.ivTotalIncomeTip = null;
    target.tvTotalIncome = null;
    target.llTop = null;
    target.rvIncomeDetail = null;
  }
}
