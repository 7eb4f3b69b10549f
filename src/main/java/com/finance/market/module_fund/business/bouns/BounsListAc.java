/*
 * Shows the user's reward balance and a paged list of reward records. The presenter is created in
 * initData, and every onResume calls loadData(true), so each return to the screen refreshes both
 * the balance and page 1. Pull-to-refresh and the empty-view retry trigger the same refresh;
 * scrolling the outer NestedScrollView to its bottom loads the next page when the presenter allows
 * it. The presenter reports back through onRefreshAccount and onRefreshBounsList. The remaining
 * lifecycle overrides only wrap the base calls with instrumentation hooks.
 */
package com.finance.market.module_fund.business.bouns;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.BaseTitleAc;
import com.bank.baseframe.helper.adapter.CommonRecycleViewDivider;
import com.bank.baseframe.utils.android.AppUtils;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.bank.baseframe.widgets.statusview.StatusView;
import com.bank.baseframe.widgets.statusview.StatusViewBuilder;
import com.bank.baseframe.widgets.view.DINTextView;
import com.finance.market.common.store.UserConfig;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.R2;
import com.finance.market.module_fund.adapter.BounsListAdapter;
import com.finance.market.module_fund.model.bouns.BounsInfo;
import com.finance.market.module_fund.model.bouns.FundAccountInfo;
import com.finance.market.widget.popview.ArrowUpWhiteTipsPopup;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * Route path under which the router can open this screen by name.
 */
@Route(path = "/fund/BounsListAc")
@NBSInstrumented
public class BounsListAc extends BaseTitleAc {

    @BindView(R2.id.tv_rewarding)
    DINTextView tvRewarding;
    @BindView(R2.id.tv_rewarded)
    DINTextView tvRewarded;
    @BindView(R2.id.tv_rewarding_desc)
    TextView tvRewardingDesc;
    @BindView(R2.id.rv_bouns)
    RecyclerView rvBouns;
    @BindView(R2.id.tv_rewarded_desc)
    TextView tvRewardedDesc;
    @BindView(R2.id.swipeRefreshLayout)
    CommonSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R2.id.tv_amount_bouns)
    TextView tvAmountBouns;
    @BindView(R2.id.img_bouns_info)
    ImageView imgBounsInfo;

    /**
     * Switches the record list between loading, empty and content states.
     */
    protected StatusView mStatusView;
    private BounsListAdapter bounsListAdapter;
    private BonusListPresenter mPresenter;
    /**
     * Kept across taps so that a second tap can close the same popup.
     */
    private ArrowUpWhiteTipsPopup mTipsPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.fund_bouns_ac;
    }

    @Override
    protected void initEvents() {
        // The right-hand title action dials the fixed number through AppUtils.phoneCall.
        setRightText("联系客服");
        setRightClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The VdsAgent and NBSActionInstrumentation calls surround the click with
                // instrumentation; dialing is the only action.
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                AppUtils.phoneCall(BounsListAc.this, "4000000000");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads page 1 and the balance; hideLoading then stops the
                // spinner.
                mPresenter.loadData(true);
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view's single child holds all the content, so the bottom is reached
                // when scrollY equals child height minus viewport height. For example, 2400 px of
                // content in an 1800 px view reaches bottom at scrollY 600.
                View childView = v.getChildAt(0);
                // load the next page once scrolled to the bottom
                if (scrollY == (childView.getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (mPresenter != null) {
                        // The flags block a second request while one is in flight and stop
                        // requests after the last page.
                        if (mPresenter.isCanLoadMore() && !mPresenter.isLoading()) {
                            mPresenter.loadData(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        setTitle("平台返现");
        mPresenter = new BonusListPresenter();
        mPresenter.attachView(this);

        // Vertical list with a 1 dp divider in the bg_common color between rows.
        rvBouns.setLayoutManager(new LinearLayoutManager(this));
        rvBouns.addItemDecoration(new CommonRecycleViewDivider(this,
                LinearLayoutManager.VERTICAL,
                ScreenUtils.dip2px(1f),
                ContextCompat.getColor(this, R.color.bg_common),
                true));
        bounsListAdapter = new BounsListAdapter(this);
        rvBouns.setAdapter(bounsListAdapter);

        // Status states apply to the list view with id rv_bouns.
        mStatusView = StatusView.init(this, R.id.rv_bouns);
        mStatusView.config(new StatusViewBuilder.Builder().setOnEmptyRetryClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mStatusView.showLoadingView();
            mPresenter.loadData(true);
        }).build());
        // Only the loading state is shown here; the request itself is issued from onResume.
        mStatusView.showLoadingView();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Every resume, including a return from the withdraw or card-binding screens, refetches
        // the balance and page 1.
        mPresenter.loadData(true);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Both targets act only after the account info has loaded; earlier taps are ignored.
     */
    @OnClick({R2.id.img_bouns_info, R2.id.tv_withdraw})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_bouns_info) {
            if (mPresenter.accountInfo != null) {
                showTipsPopup(view, mPresenter.accountInfo.tipDesc);
            }
        } else if (view.getId() == R.id.tv_withdraw) {
            if (mPresenter.getAccountInfo() != null) {
                // A user without real-name status goes to certification first. Otherwise
                // isBindCard "1" opens withdrawal, and any other value opens card binding.
                if (!UserConfig.isRealName()) {
                    ARouter.getInstance().build("/login/CertificationAc").navigation();
                } else if (mPresenter.getAccountInfo().isBindCard.equals("1")) {
                    ARouter.getInstance()
                            .build("/fund/WithdrawAc")
                            .navigation(this);
                } else {
                    ARouter.getInstance()
                            .build("/mine/BankCardBindAc")
                            .navigation(this);
                }
            }
        }
    }

    /**
     * Toggles the popup: a tap while it is showing dismisses it and returns. Otherwise the popup
     * is created once, given the text and shown under the tapped view.
     */
    public void showTipsPopup(View view, String desc) {
        if (mTipsPopup != null && mTipsPopup.isShowing()) {
            mTipsPopup.dismiss();
            return;
        } else if (mTipsPopup == null) {
            mTipsPopup = new ArrowUpWhiteTipsPopup(this);
        }
        mTipsPopup.setDesc(desc);
        mTipsPopup.showAsViewDown(view);
    }

    /**
     * Fills the header figures directly from the account info; the presenter has already replaced
     * an empty rewardAmount with "0.00".
     */
    public void onRefreshAccount(FundAccountInfo accountInfo) {
        tvAmountBouns.setText(accountInfo.rewardAmount);
        tvRewarded.setText(accountInfo.rewarded);
        tvRewardedDesc.setText(accountInfo.rewardedDesc);
        tvRewarding.setText(accountInfo.rewarding);
        tvRewardingDesc.setText(accountInfo.rewardingDesc);
    }

    /**
     * Receives the whole accumulated list, not only the new page, so the adapter data is replaced
     * each time. An empty or null list shows the empty view with its retry action.
     */
    public void onRefreshBounsList(List<BounsInfo> allData) {
        if (ArraysUtils.isEmpty(allData)) {
            mStatusView.showEmptyView();
        } else {
            mStatusView.showContentView();
            bounsListAdapter.setListData(allData);
        }
    }

    /**
     * Also stops the pull-to-refresh spinner whenever the base class hides its loading state; the
     * null check covers the case where the layout field is unset.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Trace unit field for the tracing instrumentation; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * This and the following lifecycle overrides call the base method between instrumentation
     * begin and end calls and add no other behavior.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The return value is passed through from the base class unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
