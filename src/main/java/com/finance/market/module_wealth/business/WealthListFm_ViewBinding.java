/*
 * Connects WealthListFm's view fields to views found by id in a root view, and sets click
 * listeners on the tips image and the recharge row that forward to onViewClicked. Each required
 * lookup throws if the view is missing or has the wrong type, and the description string names the
 * field in that error. unbind reverses all of this and may run only once.
 */
package com.finance.market.module_wealth.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.finance.market.module_wealth.R;
import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.youth.banner.Banner;

public class WealthListFm_ViewBinding implements Unbinder {
  private WealthListFm target;

  /**
   * Holds the tips image so unbind can remove its click listener.
   */
  private View view7f0b00b4;

  /**
   * Holds the recharge row so unbind can remove its click listener.
   */
  private View view7f0b00ec;

  @UiThread
  public WealthListFm_ViewBinding(final WealthListFm target, View source) {
    this.target = target;

    View view;
    target.tvWealthDesc = Utils.findRequiredViewAsType(source, R.id.tv_wealth_desc, "field 'tvWealthDesc'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.rvWealthList = Utils.findRequiredViewAsType(source, R.id.rv_wealth_list, "field 'rvWealthList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", CommonSwipeRefreshLayout.class);
    target.tvRechargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_recharge_title, "field 'tvRechargeTitle'", TextView.class);
    // One lookup serves both the field and the click listener, since the view is bound to both.
    view = Utils.findRequiredView(source, R.id.img_tips, "field 'imgTips' and method 'onViewClicked'");
    target.imgTips = Utils.castView(view, R.id.img_tips, "field 'imgTips'", ImageView.class);
    view7f0b00b4 = view;
    // The debouncing listener drops a click that comes too soon after another; the
    // NBSActionInstrumentation calls wrap the forwarded click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvRecharceDesc = Utils.findRequiredViewAsType(source, R.id.tv_recharce_desc, "field 'tvRecharceDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_shunyi, "field 'linearShunyi' and method 'onViewClicked'");
    target.linearShunyi = Utils.castView(view, R.id.linear_shunyi, "field 'linearShunyi'", LinearLayout.class);
    view7f0b00ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WealthListFm target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWealthDesc = null;
    target.banner = null;
    target.appbarLayout = null;
    target.rvWealthList = null;
    target.swipeRefreshLayout = null;
    target.tvRechargeTitle = null;
    target.imgTips = null;
    target.tvRecharceDesc = null;
    target.linearShunyi = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // classes.
    view7f0b00b4.setOnClickListener(null);
    view7f0b00b4 = null;
    view7f0b00ec.setOnClickListener(null);
    view7f0b00ec = null;
  }
}
