/*
 * Shows the account security screen and wires one row, the reset-password entry. initEvents looks
 * the row up by id and attaches a click handler that routes to one of two login-module screens.
 * Users with a verified real name go to an identity check screen, which receives their stored
 * phone and masked real name. Everyone else goes straight to a verification-code input screen with
 * the phone. Both routes pass pageType 2. The lifecycle overrides only wrap the superclass calls
 * with NBS tracing begin and end calls.
 */
package com.finance.market.module_mine.business.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.BaseTitleAc;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.finance.market.module_mine.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class AccountSecretAc extends BaseTitleAc {
    public NBSTraceUnit _nbs_trace;
    private LinearLayout llResetPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_account_secret_ac;
    }

    @Override
    protected void initEvents() {
        // Looked up manually instead of through a bound field, so the row can be used only from
        // initEvents onward.
        llResetPwd = findViewById(R.id.ll_reset_pwd);
        llResetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The VdsAgent call and the NBS enter and exit calls bracket the handler. Neither
                // branch returns early, so onClickEventExit is reached after every click.
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (UserConfig.isRealName()) {
                    // Verified users confirm their identity with name and phone first. The mobile
                    // extra falls back to an empty string when no phone is stored.
                    ARouter.getInstance().build("/login/IdNoAuthCheckAc")
                            .withString("mobile", AppConfig.getString("phone",""))
                            .withString("name", UserConfig.getMaskRealName())
                            .withInt("pageType", 2)
                            .navigation(AccountSecretAc.this);
                } else {
                    // Unverified users have no name to check, so they go directly to code entry.
                    ARouter.getInstance()
                            .build("/login/InputVerifyCodeAc")
                            .withInt("pageType", 2)
                            .withString("mobile", AppConfig.getString("phone",""))
                            .navigation(AccountSecretAc.this);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {
        setTitle("账户安全");
    }

    @Override
    protected void onCreate(Bundle bundle) {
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
