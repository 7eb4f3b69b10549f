/*
 * Drives the SMS-code login screen. The phone and code fields feed a text watcher that enables the
 * next button only when both pass silent checks. A click re-checks them with toasts before asking
 * LoginPresenter to log in. The inherited BaseSmsCodePresenter owns the input checks and code
 * sending, while LoginPresenter, created in initData, owns the login call and the agreement text
 * and dialog.
 */
package com.finance.market.module_login.business;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.module_login.R;
import com.finance.market.module_login.R2;
import com.finance.market.module_login.business.base.BaseSmsCodeFm;

/**
 * 登录部分
 */
public class LoginFm extends BaseSmsCodeFm {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R2.id.et_sym_code)
    AppCompatEditText etSymCode;
    @BindView(R2.id.rl_sym_login)
    RelativeLayout rlSymLogin;
    @BindView(R2.id.cb_agreement)
    AppCompatCheckBox cbAgreement;
    @BindView(R2.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R2.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R2.id.tv_next)
    TextView tvNext;


    /**
     * Created and attached in initData; the click lambdas read it only when tapped, so they rely
     * on initData having run by then.
     */
    private LoginPresenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.login_fm;
    }

    @Override
    protected void initEvents() {
        setCommonViewEvents();
        ivClose.setOnClickListener(v -> finish());
        etPhone.addTextChangedListener(mTextWatcherListener);
        etSymCode.addTextChangedListener(mTextWatcherListener);

        tvNext.setOnClickListener(v -> {
            // Consent is checked first, so an unticked box stops the flow with a toast even when
            // both inputs are valid.
            if (!cbAgreement.isChecked()) {
                showToast("请同意协议");
                return;
            }

            //先进行是否信息的基本校验验证
            if (!(mBaseSmsCodePresenter.isLegalPhone(getInputPhone())
                    && mBaseSmsCodePresenter.isLegalSmsCode(getInputSmsCode()))) {
                return;
            }
            mPresenter.requestUserLogin();
        });
        tvAgreement.setOnClickListener(v -> mPresenter.clickAgreement());
    }

    @Override
    protected void initData() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        // Shows the raw agreement format text until requestRegisterAgreement returns and
        // setAgreementView fills in the server description.
        tvAgreement.setText(Html.fromHtml(getString(R.string.login_register_agreement_format)));
        mPresenter.requestRegisterAgreement();
    }

    /**
     * Built at construction, so it is already set when initEvents registers it on both fields.
     */
    private TextWatcher mTextWatcherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Passing false keeps these checks silent, so typing never raises toasts; an empty
            // phone or empty code keeps the button disabled.
            if (mBaseSmsCodePresenter.isLegalPhone(getInputPhone(), false)
                    && mBaseSmsCodePresenter.isLegalSmsCode(getInputSmsCode(), false)) {
                tvNext.setEnabled(true);
            } else {
                tvNext.setEnabled(false);
            }
        }
    };


    @Override
    public String getInputPhone() {
        return etPhone.getText().toString();
    }


    public String getInputSmsCode() {
        return etSymCode.getText().toString();
    }


    public void setAgreementView(String agreementDesc) {
        // An empty description hides the whole agreement row instead of showing the bare format
        // text.
        if (StringUtils.isNotEmpty(agreementDesc)) {
            tvAgreement.setText(Html.fromHtml(String.format(getString(R.string.login_register_agreement_format), agreementDesc)));
            llAgreement.setVisibility(View.VISIBLE);
        } else {
            llAgreement.setVisibility(View.GONE);
        }
    }
}
