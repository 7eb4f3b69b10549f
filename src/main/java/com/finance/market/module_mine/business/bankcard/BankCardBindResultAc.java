/*
 * Shows the outcome of a failed card binding, opened by BankCardBindPresenter either with an
 * argErrMsg extra or with none. initData sets the title and shows the error line only when that
 * extra is non-empty. The retry button just finishes this screen, which returns to the screen
 * below it. The lifecycle overrides wrap their super calls with tracing hooks and add no screen
 * logic.
 */
package com.finance.market.module_mine.business.bankcard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bank.baseframe.base.BaseTitleAc;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.module_mine.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 绑卡结果
 */
@NBSInstrumented
public class BankCardBindResultAc extends BaseTitleAc {

    /**
     * Trace handle for the instrumentation; this class never reads it.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Bound but never written here, so it shows whatever text the layout gives it.
     */
    @BindView(R.id.tv_failed_msg)
    TextView tvFailedMsg;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_again)
    TextView tvAgain;


    /**
     * Error text from the intent; null when the caller passed no extra.
     */
    private String mArgErrMsg;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_bank_card_bind_result_ac;
    }

    @Override
    protected void initEvents() {
        // The click is reported to the tracking agent before the screen closes.
        tvAgain.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });

    }

    @Override
    protected void initData() {
        setTitle("绑卡结果");

        // Must run before the check below, because mArgErrMsg stays null until the intent is read.
        getIntentData();
        if (StringUtils.isNotEmpty(mArgErrMsg)) {
            // The server text is shown after a fixed prefix, for example the prefix followed by a
            // message such as "card expired".
            tvErrorMsg.setText("错误原因：" + mArgErrMsg);
            tvErrorMsg.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvErrorMsg, View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden line takes no space in the layout.
            tvErrorMsg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvErrorMsg, View.GONE);

        }
    }

    private void getIntentData() {
        mArgErrMsg = getIntent().getStringExtra("argErrMsg");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the timed
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
