/*
 * Screen for binding a bank card. initData creates and attaches a BankCardBindPresenter, fills in
 * the phone field, and asks for page info and account info. Input events in initEvents go to the
 * presenter: support-list and confirm taps, a card-number check when the card field loses focus,
 * and SMS resend and code entry from an SmsKeyboardView. Its public setters and getters let other
 * code show user and bank details and read the card number, phone and bank name.
 */
package com.finance.market.module_mine.business.bankcard;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bank.baseframe.base.BaseTitleAc;
import com.bank.baseframe.utils.android.SoftKeyboardUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.NumSpaceTextWatcher;
import com.blankj.ALog;
import com.finance.market.common.store.UserConfig;
import com.finance.market.module_mine.R;
import com.finance.market.module_mine.R2;
import com.finance.market.module_mine.model.bankcard.BindBankCardPageInfo;
import com.finance.market.widget.keyboard.interfaces.OnEnterNumberListener;
import com.finance.market.widget.keyboard.interfaces.OnSendSmsListener;
import com.finance.market.widget.keyboard.view.SmsKeyboardView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@Route(path = "/mine/BankCardBindAc")
@NBSInstrumented
public class BankCardBindAc extends BaseTitleAc {
    public NBSTraceUnit _nbs_trace;

    @BindView(R2.id.tv_support_bank_card)
    TextView tvSupportBankCard;
    @BindView(R2.id.tv_real_name)
    TextView tvRealName;
    @BindView(R2.id.tv_identify_card_num)
    TextView tvIdentifyCardNum;
    @BindView(R2.id.et_bank_card_num)
    AppCompatEditText etBankCardNum;
    @BindView(R2.id.cl_bank_card_num)
    ConstraintLayout clBankCardNum;
    @BindView(R2.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R2.id.cl_bank_name)
    ConstraintLayout clBankName;
    @BindView(R2.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    public SmsKeyboardView smsKeyboardView;
    BankCardBindPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_bank_card_bind_ac;
    }

    @Override
    protected void initEvents() {
        tvSupportBankCard.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            mPresenter.clickSupportBankCard();
        });

        // The watcher may insert spaces into the field, and getBankCardNum removes every space
        // before the number is used.
        etBankCardNum.addTextChangedListener(new NumSpaceTextWatcher(etBankCardNum, 4, null));
        // The card number is checked only when the field loses focus. A number that passes
        // isLegalBankCardNum(false) goes to requestBankCardNumSupport; any other number hides the
        // bank-name row and asks for the full number.
        etBankCardNum.setOnFocusChangeListener((view, hasFocus) -> {
            ALog.d("hasFocus:" + hasFocus);
            if (!hasFocus) {
                if (mPresenter.isLegalBankCardNum(false)) {
                    mPresenter.requestBankCardNumSupport(false);
                } else {
                    setBankName("");
                    showToast("请输入完整银行卡号");
                }
            }
        });

        tvConfirm.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            mPresenter.clickConfirm();
        });

        // setPhone receives the phone text as it stands when initEvents runs, and later edits to
        // etPhone are not passed on here. A resend tap asks the presenter for a new code, and a
        // finished entry goes to requestConfirmBind as the code.
        smsKeyboardView = new SmsKeyboardView(this).setPhone(getPhone());
        smsKeyboardView.setOnSendSmsListener(new OnSendSmsListener() {
            @Override
            public void onResendSms() {
                ALog.d("showSmsInputPopup onResendSms:");
                mPresenter.requestSmsCode();
            }
        }).setOnEnterNumberListener(new OnEnterNumberListener() {
            @Override
            public void onNumberResult(String number) {
                ALog.d("onNumberResult:" + number);
                mPresenter.requestConfirmBind(number);
            }
        });
    }

    @Override
    protected void initData() {
        setTitle("绑定银行卡");
        mPresenter = new BankCardBindPresenter();
        // Attached before any request is made, so the presenter already holds this view when the
        // calls below run.
        mPresenter.attachView(this);

        // Filled in from UserConfig but still editable, and getPhone reads whatever the field
        // holds.
        etPhone.setText(UserConfig.getPhone());
        mPresenter.requestBindBankCardPageInfo();
        mPresenter.requestAccountInfo();
    }

    public void setUserInfo(String realName, String identifyCardNum) {
        tvRealName.setText(realName);
        tvIdentifyCardNum.setText(identifyCardNum);
    }

    public void setBankName(String bankName) {
        // A null or empty name hides the whole bank-name row rather than showing a blank value.
        // Each visibility change is also reported to VdsAgent.
        if (StringUtils.isNotEmpty(bankName)) {
            tvBankName.setText(bankName);
            clBankName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(clBankName, View.VISIBLE);
        } else {
            tvBankName.setText("");
            clBankName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(clBankName, View.GONE);
        }
    }

    public void setPageInfo(BindBankCardPageInfo pageInfo) {
        // Without a saved card number, the card field takes focus and the soft keyboard opens.
        // Otherwise the saved number fills the field and passes through the text watcher.
        if (pageInfo == null || StringUtils.isEmpty(pageInfo.bankCardNum)) {
            etBankCardNum.requestFocus();
            SoftKeyboardUtils.showSoftKeyboard(BankCardBindAc.this);
        } else {
            if (StringUtils.isNotEmpty(pageInfo.bankCardNum)) {
                etBankCardNum.setText(pageInfo.bankCardNum);
            }
        }
    }

    public String getBankCardNum() {
        // Example: '1234 5678 9012 3456' becomes '1234567890123456'. An empty field gives an empty
        // string.
        String cardNum = etBankCardNum.getText().toString();
        if (StringUtils.isNotEmpty(cardNum)) {
            return cardNum.replace(" ", "");
        }
        return "";
    }

    public String getPhone() {
        return etPhone.getText().toString();
    }

    public String getBankName() {
        return tvBankName.getText().toString();
    }


    public void showSmsInputPopup() {
        // The system keyboard is hidden first so it does not stay open over the SMS keyboard view.
        SoftKeyboardUtils.hideSoftKeyboard(this);
        smsKeyboardView.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call in the matching NBS hooks. Tracing starts
        // before super.onCreate, so the trace also covers the base class's setup.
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
