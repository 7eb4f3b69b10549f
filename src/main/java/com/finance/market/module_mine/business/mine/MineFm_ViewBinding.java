/*
 * Binds the views of the `MineFm` fragment and routes their clicks back to it. The constructor
 * looks up each required view in the inflated `source` tree and stores it in a field of `target`.
 * Six of those views get click listeners that all call the single `target.onViewClicked(View)`, so
 * that method must tell the clicks apart by the view it receives. Each listener call is wrapped in
 * paired instrumentation enter and exit calls. `unbind()` must run after the fragment's views are
 * no longer needed: it nulls every field it set and detaches every listener, so neither side keeps
 * the other alive.
 */
package com.finance.market.module_mine.business.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.bank.baseframe.widgets.view.CircleImageView;
import com.finance.market.module_mine.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Holds `target` plus every view that got a listener, which `unbind()` needs in order to detach
 * them; a null `target` marks the binding as already cleared.
 */
public class MineFm_ViewBinding implements Unbinder {
    private MineFm target;

    /**
     * The first three views are also stored on `target`; `llEyeClickView`, `rlUserInfoClickView`
     * and `llPhoneServiceClickView` are kept only here because the fragment has no field for them.
     */
    private View imgHeadClickView;
    private View rlSettingsClickView;
    private View llRealNameClickView;
    private View llEyeClickView;
    private View rlUserInfoClickView;
    private View llPhoneServiceClickView;

    @UiThread
    public MineFm_ViewBinding(final MineFm target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain `View` first so the same reference can both be cast into the typed
        // field and receive the listener; a view of the wrong class fails in `castView` rather
        // than later.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        imgHeadClickView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not trigger the
        // fragment's handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_settings, "field 'rlSettings' and method 'onViewClicked'");
        target.rlSettings = Utils.castView(view, R.id.rl_settings, "field 'rlSettings'", RelativeLayout.class);
        rlSettingsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.imgEye = Utils.findRequiredViewAsType(source, R.id.img_eye, "field 'imgEye'", ImageView.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", CommonSwipeRefreshLayout.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.tvServicePhone = Utils.findRequiredViewAsType(source, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'llRealName' and method 'onViewClicked'");
        target.llRealName = Utils.castView(view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
        llRealNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
        target.imgRealNameArrow = Utils.findRequiredViewAsType(source, R.id.img_real_name_arrow, "field 'imgRealNameArrow'", ImageView.class);
        // This view is only a click target, so it is found with `findRequiredView` and never cast
        // or assigned to the fragment.
        view = Utils.findRequiredView(source, R.id.ll_eye, "method 'onViewClicked'");
        llEyeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_userInfo, "method 'onViewClicked'");
        rlUserInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone_service, "method 'onViewClicked'");
        llPhoneServiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFm target = this.target;
        // A second `unbind()` call fails here instead of silently doing nothing, because `target`
        // was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below so any re-entrant call also hits the check above.
        this.target = null;

        target.imgHead = null;
        target.tvNick = null;
        target.rlSettings = null;
        target.tvTotalAmount = null;
        target.imgEye = null;
        target.rvMenu = null;
        target.swipeLayout = null;
        target.tvLogin = null;
        target.tvServicePhone = null;
        target.llRealName = null;
        target.tvRealName = null;
        target.imgRealNameArrow = null;

        // Each listener captures `target`, so it is detached before the view reference is dropped;
        // otherwise a view that outlives the fragment would keep the fragment reachable.
        imgHeadClickView.setOnClickListener(null);
        imgHeadClickView = null;
        rlSettingsClickView.setOnClickListener(null);
        rlSettingsClickView = null;
        llRealNameClickView.setOnClickListener(null);
        llRealNameClickView = null;
        llEyeClickView.setOnClickListener(null);
        llEyeClickView = null;
        rlUserInfoClickView.setOnClickListener(null);
        rlUserInfoClickView = null;
        llPhoneServiceClickView.setOnClickListener(null);
        llPhoneServiceClickView = null;
    }
}
