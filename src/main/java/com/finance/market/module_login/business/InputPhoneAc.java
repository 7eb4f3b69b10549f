/*
 * Screen where the user types a phone number to begin login. A formatting text watcher keeps the
 * next button disabled until the blank-stripped input has at least 11 characters, and a click
 * validates the number before asking InputPhoneViewModel whether it is registered. The view model
 * answers through LiveData observed in initData: errMsgData drives the inline error, activityData
 * the banner and the close-dialog tip, and isRegisterData chooses the next route. The close button
 * either shows a retention dialog or finishes, depending on a stored date. The remaining lifecycle
 * overrides wrap the super calls with NBS tracing calls.
 */
package com.finance.market.module_login.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.helper.input.InputLengthListener;
import com.bank.baseframe.helper.input.PhoneFormatTextWatcher;
import com.bank.baseframe.utils.android.DateUtil;
import com.bank.baseframe.utils.java.RegularUtil;
import com.bank.baseframe.utils.java.StringUtils;
import com.bumptech.glide.Glide;
import com.finance.market.common.store.AppConfig;
import com.finance.market.module_login.R;
import com.finance.market.module_login.business.base.BaseLoginAc;
import com.finance.market.module_login.databinding.LoginInputPhoneAcBinding;
import com.finance.market.module_login.widgets.LoadingTextView;
import com.finance.market.module_login.widgets.LoginDetainDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

@Route(path = "/login/InputPhoneAc")
@NBSInstrumented
public class InputPhoneAc extends BaseLoginAc<InputPhoneViewModel, LoginInputPhoneAcBinding> {
    public NBSTraceUnit _nbs_trace;

    // 切换账号，置空手机号
    @Autowired(name = "swithAccount")
    boolean swithAccount = true;

    @Override
    protected int getLayoutId() {
        return R.layout.login_input_phone_ac;
    }

    @Override
    protected void initEvents() {
        // Starts disabled so an empty field cannot be submitted; the text watcher below turns it
        // on once enough digits are typed.
        mViewDataBinding.tvLoading.setEnabled(false);
        mViewDataBinding.ivClose.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Compares today's date with the timestamp stored under key_login_detain_dialog. When
            // nothing is stored the default 0 is the epoch, which never matches today, so the
            // dialog is shown.
            if (!DateUtil.isTheSameDate(new Date(System.currentTimeMillis()),
                    new Date(AppConfig.getLong("key_login_detain_dialog", 0L))))
            {
                // 登录挽留
                LoginDetainDialog dialog = new LoginDetainDialog(getViewContext());
                // activityData may still be null if the banner request has not returned, in which
                // case the dialog keeps its own description.
                if (mViewModel.activityData.getValue() != null) {
                    dialog.setDesc(mViewModel.activityData.getValue().getTips());
                }
                dialog.show();
            } else {
                // Only this branch leaves the page; the dialog branch keeps it open.
                finish();
            }
        });

        mViewDataBinding.ivClearInput.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            mViewDataBinding.etPhone.setText("");
        });

        mViewDataBinding.etPhone.addTextChangedListener(
                new PhoneFormatTextWatcher(mViewDataBinding.etPhone, new InputLengthListener() {
            @Override
            public void inputLength(int length) {
                // The clear icon is shown only while there is text, and any edit hides a previous
                // error message.
                mViewDataBinding.ivClearInput.setVisibility(length == 0 ? View.GONE : View.VISIBLE);
                mViewDataBinding.tvErrorMsg.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mViewDataBinding.tvErrorMsg, View.GONE);
                if (length == 0) {
                    mViewDataBinding.tvLoading.setEnabled(false);
                } else {
                    // The watcher may insert separators, so the length is checked on the
                    // blank-stripped text. For example, "138 0013 8000" has 13 characters but 11
                    // after stripping, which enables the button; 10 digits would keep it disabled.
                    String phone = StringUtils.replaceBlank(mViewDataBinding.etPhone.getText().toString());
                    if (phone.length() < 11) {
                        mViewDataBinding.tvLoading.setEnabled(false);
                    } else {
                        mViewDataBinding.tvLoading.setEnabled(true);
                    }
                }
            }
        }));

        mViewDataBinding.tvLoading.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Blanks are removed before validation, so the regex sees digits only.
            String phone = StringUtils.replaceBlank(mViewDataBinding.etPhone.getText().toString());
            // An empty number gets a toast, while a malformed one gets the inline error below. The
            // button is normally disabled when empty, so this toast is a guard.
            if (StringUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return ;
            }

            if (!RegularUtil.isPhone(phone)) {
                mViewDataBinding.tvErrorMsg.setText("请输入正确手机号");
                mViewDataBinding.tvErrorMsg.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mViewDataBinding.tvErrorMsg, View.VISIBLE);
                return;
            }
            // The view model runs the same empty and format checks again before it sends the
            // request.
            mViewModel.requestCheckLoginPhone(phone);
        });
    }

    @Override
    protected void initData() {
        // The request is started before the observers are registered. This works because LiveData
        // delivers the latest value to an observer once it becomes active.
        mViewModel.requestLoginActivityImage();

        mViewModel.errMsgData.observe(this, s -> {
            if (StringUtils.isNotEmpty(s)) {
                mViewDataBinding.tvErrorMsg.setText(s);
            }
            // A null or empty message hides the error view. In that case the old text is left in
            // place but not shown.
            int visibility = StringUtils.isNotEmpty(s) ? View.VISIBLE : View.GONE;
            mViewDataBinding.tvErrorMsg.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mViewDataBinding.tvErrorMsg, visibility);
        });

        mViewModel.activityData.observe(this, loginActivityResult -> {
            // The banner is shown only when the result carries a non-empty image URL; a null
            // result or an empty URL hides it.
            if (loginActivityResult != null && StringUtils.isNotEmpty(loginActivityResult.getActivityImageUrl())) {
                Glide.with(this).load(loginActivityResult.getActivityImageUrl()).into(mViewDataBinding.ivOperationBanner);
                mViewDataBinding.ivOperationBanner.setVisibility(View.VISIBLE);
            } else {
                mViewDataBinding.ivOperationBanner.setVisibility(View.GONE);
            }
        });

        // Routes on the raw isRegistered value from the server. The mobile extra is the field's
        // text as displayed, not the blank-stripped form.
        mViewModel.isRegisterData.observe(this, s -> {
            // 验证码登录/注册
            if ("0".equals(s)) {
                ARouter.getInstance().build("/login/InputVerifyCodeAc")
                        .withString("mobile", mViewDataBinding.etPhone.getText().toString())
                        .withInt("pageType", 0)
                        .navigation(this);
            } else if ("1".equals(s)) { // 密码登录（忘记密码）
                ARouter.getInstance().build("/login/LoginPwdInputAc")
                        .withString("mobile", mViewDataBinding.etPhone.getText().toString())
                        .navigation(this);

            }else {
                // Any other value, including null, opens the verification-code page with pageType
                // 3.
                ARouter.getInstance().build("/login/InputVerifyCodeAc")
                        .withString("mobile", mViewDataBinding.etPhone.getText().toString())
                        .withInt("pageType", 3)
                        .navigation(this);

            }
        });
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Puts the cursor in the phone field each time the screen returns to the foreground.
        mViewDataBinding.etPhone.requestFocus();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Nullable
    @Override
    public LoadingTextView getNextButton() {
        // Exposes the next-step LoadingTextView through the BaseLoginAc hook.
        return mViewDataBinding.tvLoading;
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras rather than the
        // ones that first launched the page.
        setIntent(intent);
        if (swithAccount) {
            mViewDataBinding.etPhone.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before the base onCreate and is closed by activityCreateEndIns after it,
        // so the base setup falls inside the traced span.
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
