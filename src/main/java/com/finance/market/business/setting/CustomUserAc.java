/*
 * Lets the user type a mid and a dynamicSignKey and store both through UserConfig under the keys
 * "mid" and "dynamicSignKey". BaseTitleAc inflates the layout named by getLayoutId. The four views
 * are filled in by CustomUserAc_ViewBinding, and initEvents attaches the save and clear handlers
 * to them. Saving needs both fields to be non-empty; it then writes the values, shows a toast and
 * closes the screen, while clearing only empties the inputs. The lifecycle overrides wrap each
 * super call with NBS tracing calls and change nothing else.
 */
package com.finance.market.business.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.bank.baseframe.base.BaseTitleAc;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.R;
import com.finance.market.common.R2;
import com.finance.market.common.store.UserConfig;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * @ClassName CustomUserAc
 * @Description //自定义用户 mid 和 dynamicSignKey
 */
@NBSInstrumented
public class CustomUserAc extends BaseTitleAc {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected int getLayoutId() {
        return R.layout.common_custom_user_ac;
    }

    /**
     * These fields are assigned by CustomUserAc_ViewBinding and set back to null by its unbind, so
     * they are usable only between binding and unbind.
     */
    @BindView(R2.id.et_mid)
    AppCompatEditText etMid;
    @BindView(R2.id.et_token)
    AppCompatEditText etToken;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    @BindView(R2.id.tv_clear)
    TextView tvClear;

    @Override
    protected void initEvents() {
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Both inputs must be non-empty; if either is blank, nothing is saved and no
                // message appears. The exit call before return keeps every onClickEventEnter
                // matched by one onClickEventExit.
                if (StringUtils.isEmpty(etMid.getText().toString()) || StringUtils.isEmpty(etToken.getText().toString())) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                UserConfig.putString("mid", etMid.getText().toString());
                UserConfig.putString("dynamicSignKey", etToken.getText().toString());
                showToast("保存成功");
                // finish comes after both putString calls and the toast, so the screen closes only
                // once both values have been handed to UserConfig.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Only the text boxes are emptied; values already saved in UserConfig stay until a
                // later save overwrites them.
                etMid.setText("");
                etToken.setText("");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {
        setTitle("自定义用户信息");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // startTracing runs before super.onCreate so the base class setup falls inside the trace,
        // and activityCreateEndIns marks its end afterwards.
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
        // The stop is reported before super with no closing call, unlike onStart, which also
        // records an end after super.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
