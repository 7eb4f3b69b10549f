/*
 * Links five fields of TotalAssetFm to views found by id under a root view that the caller
 * supplies, and sets them to null again on unbind. There is no one-argument constructor, since a
 * fragment has no window of its own to search.
 */
package com.finance.market.module_fund.business.asset;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bank.baseframe.widgets.view.DINTextView;
import com.finance.market.module_fund.R;
import com.finance.market.widgets.piechart.PieChartView;

public class TotalAssetFm_ViewBinding implements Unbinder {
  private TotalAssetFm target;

  @UiThread
  public TotalAssetFm_ViewBinding(TotalAssetFm target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.pieChartview = Utils.findRequiredViewAsType(source, R.id.view_pie, "field 'pieChartview'", PieChartView.class);
    target.rvInvest = Utils.findRequiredViewAsType(source, R.id.rv_invest, "field 'rvInvest'", RecyclerView.class);
    target.ivTotalAssetTip = Utils.findRequiredViewAsType(source, R.id.iv_total_asset_tip, "field 'ivTotalAssetTip'", ImageView.class);
    target.tvTotalAsset = Utils.findRequiredViewAsType(source, R.id.tv_total_asset, "field 'tvTotalAsset'", DINTextView.class);
    target.rvRatio = Utils.findRequiredViewAsType(source, R.id.rv_ratio, "field 'rvRatio'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalAssetFm target = this.target;
    // Unbinding works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChartview = null;
    target.rvInvest = null;
    target.ivTotalAssetTip = null;
    target.tvTotalAsset = null;
    target.rvRatio = null;
  }
}
