/*
 * Wires the views of a BounsListAc screen to its fields and click handling, and releases them
 * again. The one-argument constructor looks everything up under the activity window's decor view.
 * The two-argument constructor stores the target, fills the view fields, and hooks the info icon
 * and the withdraw view to target.onViewClicked through debouncing listeners. Each listener wraps
 * that call in instrumentation enter and exit calls. unbind may run only once after construction:
 * it clears every bound field and detaches both listeners.
 */
package com.finance.market.module_fund.business.bouns;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.bank.baseframe.widgets.view.DINTextView;
import com.finance.market.module_fund.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class BounsListAc_ViewBinding implements Unbinder {
    private BounsListAc target;

    /**
     * Kept so unbind can detach the info icon's click listener.
     */
    private View view7f0b00ae;

    /**
     * Kept so unbind can detach the withdraw view's listener, since that view has no field on the
     * target.
     */
    private View view7f0b0293;

    @UiThread
    public BounsListAc_ViewBinding(BounsListAc target) {
        // Binds against the whole window content, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BounsListAc_ViewBinding(final BounsListAc target, View source) {
        this.target = target;

        View view;
        // A findRequired lookup throws if the id is missing under source, and the AsType form also
        // throws if the view is of another class. A layout change that drops or retypes one of
        // these views therefore fails here, at construction.
        target.tvAmountBouns = Utils.findRequiredViewAsType(source, R.id.tv_amount_bouns, "field 'tvAmountBouns'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_bouns_info, "field 'imgBounsInfo' and method 'onViewClicked'");
        target.imgBounsInfo = Utils.castView(view, R.id.img_bouns_info, "field 'imgBounsInfo'", ImageView.class);
        view7f0b00ae = view;
        // The debouncing listener suppresses rapid repeat clicks. Both views share one handler, so
        // onViewClicked must tell them apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The enter call before the handler and the exit call after it frame the click so
                // the instrumentation can measure it.
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvRewarded = Utils.findRequiredViewAsType(source, R.id.tv_rewarded, "field 'tvRewarded'", DINTextView.class);
        target.tvRewarding = Utils.findRequiredViewAsType(source, R.id.tv_rewarding, "field 'tvRewarding'", DINTextView.class);
        target.tvRewardedDesc = Utils.findRequiredViewAsType(source, R.id.tv_rewarded_desc, "field 'tvRewardedDesc'", TextView.class);
        target.tvRewardingDesc = Utils.findRequiredViewAsType(source, R.id.tv_rewarding_desc, "field 'tvRewardingDesc'", TextView.class);
        target.rvBouns = Utils.findRequiredViewAsType(source, R.id.rv_bouns, "field 'rvBouns'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", CommonSwipeRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
        view7f0b0293 = view;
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
        BounsListAc target = this.target;
        // A second unbind finds target already null and fails fast here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmountBouns = null;
        target.imgBounsInfo = null;
        target.tvRewarded = null;
        target.tvRewarding = null;
        target.tvRewardedDesc = null;
        target.tvRewardingDesc = null;
        target.rvBouns = null;
        target.swipeRefreshLayout = null;
        target.nestedScrollView = null;

        // Removing the listeners drops the anonymous classes that hold the final target reference,
        // so the activity is no longer reachable through these views.
        view7f0b00ae.setOnClickListener(null);
        view7f0b00ae = null;
        view7f0b0293.setOnClickListener(null);
        view7f0b0293 = null;
    }
}
