/*
 * Shows the real-name certification screen, where the user enters a name and an ID number and the
 * confirm button is enabled only while both pass a check. Tapping confirm hands the request to
 * CertificationPresenter, which reads the two fields back through getInputRealName and
 * getInputIdentifyNum and finishes this screen on success. initData creates the presenter and
 * attaches it. Both fields share one TextWatcher, so editing either one re-runs the same check.
 * Skip simply closes the screen, and the lifecycle overrides wrap each super call in NBS tracing
 * calls.
 */
package com.finance.market.module_login.business.certify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bank.baseframe.base.BaseTitleAc;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.module_login.R;
import com.finance.market.module_login.R2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@Route(path = "/login/CertificationAc")
@NBSInstrumented
public class CertificationAc extends BaseTitleAc {
    /**
     * Public trace unit kept for the NBS instrumentation; nothing in this class reads or writes
     * it.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * 真实姓名
     */
    @BindView(R2.id.et_real_name)
    EditText etRealName;

    /**
     * 证件号码
     */
    @BindView(R2.id.et_identify_num)
    EditText etIdentifyNum;

    /**
     * 确定按钮
     */
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    /**
     * 暂时跳过按钮
     */
    @BindView(R2.id.tv_skip)
    TextView tvSkip;

    { // 输入框变化监听，用来控制确认按钮的状态
        // Assigned in an instance initializer that runs before the constructor body. The field
        // declared further down has no initializer, so this value survives. Adding = null to that
        // declaration would erase it, because initializers run in textual order.
        mTextWatcherListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The ID is checked with showMsg false, so typing never pops a toast. For example,
                // a name plus 17 digits keeps confirm disabled until an 18th digit, x or X is
                // typed. This line relies on mPresenter, which is only set in initData.
                if (StringUtils.isNotEmpty(getInputRealName()) && mPresenter.isLegalIdentifyNo(getInputIdentifyNum(), false)) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        };
    }

    private TextWatcher mTextWatcherListener;
    private CertificationPresenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.login_certification_ac;
    }

    @Override
    protected void initEvents() {
        // Confirm does no checks of its own; the presenter reads the current field text through
        // the getters below.
        tvConfirm.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mPresenter.requestRealNameAuth();
        });
        etRealName.addTextChangedListener(mTextWatcherListener);
        etIdentifyNum.addTextChangedListener(mTextWatcherListener);
        tvSkip.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });
    }

    @Override
    protected void initData() {
        // The presenter must exist before any text change, because the watcher calls
        // mPresenter.isLegalIdentifyNo.
        mPresenter = new CertificationPresenter();
        mPresenter.attachView(this);
        setTitle("实名认证");
    }

    /**
     * 获取用户输入的真实姓名值
     */
    public String getInputRealName() {
        return etRealName.getText().toString();
    }

    /**
     * 获取用户输入的证件号码
     */
    public String getInputIdentifyNum() {
        return etIdentifyNum.getText().toString();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class setup falls inside the
        // traced span.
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
