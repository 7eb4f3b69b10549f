/*
 * Links TotalAssetContainerAc's three @BindView fields to their views by id, and sets them to null
 * again on unbind. Utils.findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.finance.market.module_fund.business.asset;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.module_fund.R;
import com.finance.market.widgets.tab.PagerSlidingTabStrip;

public class TotalAssetContainerAc_ViewBinding implements Unbinder {
  private TotalAssetContainerAc target;

  @UiThread
  public TotalAssetContainerAc_ViewBinding(TotalAssetContainerAc target) {
    // The one-argument form uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalAssetContainerAc_ViewBinding(TotalAssetContainerAc target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.pagerTabs = Utils.findRequiredViewAsType(source, R.id.pager_tabs, "field 'pagerTabs'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalAssetContainerAc target = this.target;
    // Unbinding works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.pagerTabs = null;
    target.viewPager = null;
  }
}
