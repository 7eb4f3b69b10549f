/*
 * Shows a screen of bank balances: two summary amounts and a vertical list of bank entries, all
 * filled from one BankPlusInfo. initData creates the presenter, attaches this activity as its view
 * and installs the list adapter. initEvents hooks pull-to-refresh. onResume and every refresh both
 * ask the presenter for the list, and its success callback hands the result to loadData.
 * hideLoading stops the refresh spinner once a request ends. The remaining lifecycle overrides
 * only wrap the superclass calls with NBS tracing begin and end calls.
 */
package com.finance.market.module_mine.business.hold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bank.baseframe.base.BaseTitleAc;
import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.finance.market.module_mine.R;
import com.finance.market.module_mine.R2;
import com.finance.market.module_mine.adapter.BankBalanceAdapter;
import com.finance.market.module_mine.model.BankPlusInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * Registered with ARouter under the path below, so other modules can open it by that string as
 * well as through start().
 */
@NBSInstrumented
@Route(path = "/mine/BankPlusAssetsAc")
public class BankBalanceListAc extends BaseTitleAc{

    public NBSTraceUnit _nbs_trace;
    @BindView(R2.id.swipe_refresh_layout)
    CommonSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.tv_amount)
    TextView tvAmount;
    @BindView(R2.id.img_ele_icon)
    ImageView imgEleIcon;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.rv_bank)
    RecyclerView rvBank;
    private BankBalanceAdapter bankBalanceAdapter;
    /**
     * Assigned only in initData; the refresh listener and onResume use it without a null check.
     */
    private BankBalanceListPresenter bankBalanceListPresenter;

    /**
     * Opens this screen with an explicit intent and no extras; none are needed because the screen
     * loads its own data in onResume.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BankBalanceListAc.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bank_balance_list_ac;
    }

    @Override
    protected void initEvents() {
        swipeRefreshLayout.setOnRefreshListener(()->{
            bankBalanceListPresenter.requestBankPlusList();
        });
    }

    @Override
    protected void initData() {
        setTitle("银行精选");
        bankBalanceListPresenter = new BankBalanceListPresenter();
        bankBalanceListPresenter.attachView(BankBalanceListAc.this);

        bankBalanceAdapter = new BankBalanceAdapter(this);
        rvBank.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBank.setAdapter(bankBalanceAdapter);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Requesting here rather than only in initData reloads the list every time the screen
        // comes back to the foreground.
        bankBalanceListPresenter.requestBankPlusList();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void loadData(BankPlusInfo bankPlusInfo) {
        // A response without a result leaves the values already on screen unchanged.
        if (bankPlusInfo == null) {
            return;
        }
        // Values go to the views as received, with no local formatting or masking.
        tvAmount.setText(bankPlusInfo.totalPendingPrinciple);
        tvBalance.setText(bankPlusInfo.totalElecBalance);
        bankBalanceAdapter.setData(bankPlusInfo.list);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The null check covers calls that arrive before the views are bound or after the unbinder
        // has cleared them.
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class's creation work falls inside
        // the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
