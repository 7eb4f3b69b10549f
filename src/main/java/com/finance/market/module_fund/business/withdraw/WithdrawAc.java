/*
 * Withdrawal screen where the user enters an amount, picks or adds a bank card, fills in the
 * bank's city and branch, and confirms with an SMS code. WithdrawPresenter is created in initData
 * and reloads the withdraw info on every onResume; the result comes back through onRefreshView and
 * onRefreshCard. On each edit the amount field is reformatted with commas, capped at the account
 * balance, and used to choose the fee hint. The withdraw button asks the presenter to send an SMS,
 * and the code typed on SmsKeyboardView goes to onWithdraw together with the amount.
 */
package com.finance.market.module_fund.business.withdraw;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.BaseTitleAc;
import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.android.NumberUtils;
import com.bank.baseframe.utils.android.SoftKeyboardUtils;
import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.bumptech.glide.Glide;
import com.finance.market.common.store.UserConfig;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.R2;
import com.finance.market.module_fund.model.withdraw.BankCardInfo;
import com.finance.market.module_fund.model.withdraw.WithdrawInfo;
import com.finance.market.widget.keyboard.interfaces.OnEnterNumberListener;
import com.finance.market.widget.keyboard.interfaces.OnSendSmsListener;
import com.finance.market.widget.keyboard.view.SmsKeyboardView;
import com.finance.market.widget.popview.selectpop.SelectListView;
import com.finance.market.widget.popview.selectpop.adaper.SelectItemAdapter;

import java.util.List;

@Route(path = "/fund/WithdrawAc")
public class WithdrawAc extends BaseTitleAc {

    @BindView(R2.id.tv_btn_withdraw)
    TextView tvBtnWithdraw;
    @BindView(R2.id.tv_fee_rule)
    TextView tvFeeRule;
    @BindView(R2.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R2.id.edt_txt_amount)
    EditText edtTxtAmount;
    @BindView(R2.id.tv_bankcard)
    TextView tvBankcard;
    @BindView(R2.id.tv_amount_limit)
    TextView tvAmountLimit;
    @BindView(R2.id.tv_unit)
    TextView tvUnit;
    @BindView(R2.id.tv_withdraw_fee_hint)
    TextView tvWithdrawFeeHint;
    @BindView(R2.id.ll_bank_city)
    LinearLayout llBankCity;
    @BindView(R2.id.img_clear)
    ImageView imgClear;
    /**
     * Popup listing bank cards. An entry with an empty bankCardId stands for adding a new card.
     */
    public SelectListView selectListView;
    /**
     * Starts with the logged-in user's phone. onRefreshCard or showSmsKeyboard replaces it when
     * they receive a non-empty phone.
     */
    public SmsKeyboardView smsKeyboardView;
    private WithdrawPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fund_withdraw_ac;
    }

    @Override
    protected void initEvents() {
        /*
         * 文本框的各种监听事件
         */
        edtTxtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                imgClear.setVisibility(StringUtils.isNotEmpty(s.toString()) ? View.VISIBLE : View.GONE);
                // The setText below fires this watcher again. The reformat runs only when the
                // comma-stripped text differs from NumberUtils.touzi_ed_values22. The cursor is
                // then placed at the length of the formatted string.
                if (!NumberUtils.touzi_ed_values22.equals(edtTxtAmount.getText().toString().trim().replaceAll(",", ""))) {
                    // 设置数字
                    edtTxtAmount.setText(NumberUtils.addComma(edtTxtAmount.getText().toString().trim().replaceAll(",", ""), edtTxtAmount));
                    // 移动光标
                    edtTxtAmount.setSelection(NumberUtils.addComma(edtTxtAmount.getText().toString().trim().replaceAll(",", ""), edtTxtAmount)
                            .length());
                    //不允许超过可提现金额
                    validateAmount(NumberUtils.trimCommaAndUnitAndZero(s.toString()));
                }
                // The fee hint is refreshed on every edit, including edits that skip the reformat.
                updateLabelText(NumberUtils.trimCommaAndUnitAndZero(s.toString()));
            }

        });
        selectListView = new SelectListView<BankCardInfo>(this)
                .setOnEditItemListener(new SelectItemAdapter.OnEditItemListener<BankCardInfo>() {
                    @Override
                    public void onEditItem(ViewHolder helper, BankCardInfo item, int position) {
                        // A row with a card id shows the bank name, card suffix and logo, with the
                        // default bank icon as placeholder until the logo loads. Any other row is
                        // drawn as the add-card entry.
                        if (StringUtils.isNotEmpty(item.bankCardId)) {
                            helper.setText(SelectItemAdapter.ID_TEXT, item.bankName + "(" + item.getBankCardNumSuf() + ")");
                            Glide.with(WithdrawAc.this).load(item.bankLogoUrl)
                                    .placeholder(R.mipmap.ic_fund_bank_default).into((ImageView) helper.getView(SelectItemAdapter.ID_ICON));
                        } else {
                            Glide.with(WithdrawAc.this).load(R.mipmap.ic_fund_add).into((ImageView) helper.getView(SelectItemAdapter.ID_ICON));
                            helper.setText(SelectItemAdapter.ID_TEXT, "添加银行卡");
                        }
                    }

                    @Override
                    public void onItemSelected(BankCardInfo item, int position) {
                        // Picking a real card binds it through the presenter. Picking the add
                        // entry opens the card-binding screen, and onResume reloads the data when
                        // this screen comes back. Either way the popup is dismissed.
                        if (StringUtils.isNotEmpty(item.bankCardId)) {
                            mPresenter.bindBankcard(item);
                        } else {
                            ARouter.getInstance().build("/mine/BankCardBindAc").navigation(WithdrawAc.this);
                        }
                        selectListView.dismiss();
                    }

                    @Override
                    public boolean isChecked(BankCardInfo item, int position) {
                        // A row is checked only when its id equals the card held in the
                        // presenter's withdraw info, so the add entry is never checked.
                        if (StringUtils.isNotEmpty(item.bankCardId) && mPresenter.getWithdrawInfo() != null && mPresenter.getWithdrawInfo
                                ().bankCard != null) {
                            return item.bankCardId.equals(mPresenter.getWithdrawInfo().bankCard.bankCardId);
                        }
                        return false;
                    }
                });
        smsKeyboardView = new SmsKeyboardView(this).setPhone(UserConfig.getPhone());
        smsKeyboardView.setOnSendSmsListener(new OnSendSmsListener() {
            @Override
            public void onResendSms() {
                // A resend uses the amount in the field at that moment, not the amount from the
                // first SMS.
                mPresenter.sendWithdrawSms(getAmount());
            }
        }).setOnEnterNumberListener(new OnEnterNumberListener() {
            @Override
            public void onNumberResult(String number) {
                ALog.d("onNumberResult");
                // number is the code typed on the SMS keyboard. It goes to the presenter with the
                // current amount.
                mPresenter.onWithdraw(getAmount(), number);
            }
        });

        // The city is chosen from a dialog instead of being typed. TYPE_NULL below keeps the soft
        // keyboard from editing the field, so its text comes from setBankCity.
        etBankCity.setOnClickListener(view -> {
            SoftKeyboardUtils.hideSoftKeyboard(this);
            mPresenter.showCitySelectDialog();
        });
        etBankCity.setInputType(EditorInfo.TYPE_NULL);
    }

    @Override
    protected void initData() {
        setTitle("提现");
        mPresenter = new WithdrawPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the balance and card, for example after a card is
        // bound on another screen.
        mPresenter.loadData();
    }

    @OnClick({R2.id.tv_change_card, R2.id.img_clear, R2.id.tv_withdraw_all, R2.id.tv_btn_withdraw})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_change_card) {
            mPresenter.requestBankList();
        } else if (view.getId() == R.id.img_clear) {
            edtTxtAmount.setText("");
        } else if (view.getId() == R.id.tv_withdraw_all) {
            if (mPresenter.getWithdrawInfo() != null) {
                if (StringUtils.isNotEmpty(mPresenter.getWithdrawInfo().accountBalance)) {
                    // Setting the balance fires the text watcher, so this value is comma-formatted
                    // and checked like typed input.
                    edtTxtAmount.setText(mPresenter.getWithdrawInfo().accountBalance);
                }
            }
        } else if (view.getId() == R.id.tv_btn_withdraw) {
            // This sends only the SMS for the current amount. The withdrawal itself starts when a
            // code is entered on smsKeyboardView.
            mPresenter.sendWithdrawSms(getAmount());
        }
    }

    public void onRefreshView(WithdrawInfo withdrawInfo) {
        tvArriveTime.setText(withdrawInfo.arriveTime);
        tvFeeRule.setText(withdrawInfo.rule);
        edtTxtAmount.setHint("可提现" + withdrawInfo.accountBalance + "元");
        // Recomputed because new withdraw info can change the fee thresholds while the typed
        // amount stays the same.
        updateLabelText(getAmount());
        onRefreshCard(withdrawInfo.bankCard);
    }

    public void onRefreshCard(BankCardInfo bankCardInfo) {
        if (bankCardInfo != null) {
            if (mPresenter.getWithdrawInfo() != null) {
                // The card is written back into the presenter's withdraw info, so isChecked and
                // later reads see the newly chosen card.
                mPresenter.getWithdrawInfo().bankCard = bankCardInfo;
            }
            tvBankcard.setText(bankCardInfo.bankName + " | 尾号" + bankCardInfo.getBankCardNumSuf());
            tvAmountLimit.setText("提现限额：" + bankCardInfo.withdrawLimit);
            // City and branch are overwritten only when the card carries them; otherwise the
            // earlier field values stay. Province and city are joined without a separator.
            if (StringUtils.isNotEmpty(bankCardInfo.provinceName)) {
                setBankCity(bankCardInfo.provinceName + bankCardInfo.cityName);
            }
            if (StringUtils.isNotEmpty(bankCardInfo.branch)) {
                etBankBranch.setText(bankCardInfo.branch);
            }
            if (smsKeyboardView != null) {
                if (StringUtils.isNotEmpty(bankCardInfo.phone)) {
                    smsKeyboardView.setPhone(bankCardInfo.phone);
                }
            }
        }
    }

    public void showPop(List<BankCardInfo> bankCards) {
        SoftKeyboardUtils.hideSoftKeyboard(this);//收起键盘
        selectListView.setList(bankCards).show();
    }

    private void updateLabelText(String s) {
        tvUnit.setText(NumberUtils.calcUnit(s));
        // An empty amount counts as 0. Example with minWithdraw 10 and singleFeeFreeLower 1000: an
        // amount of 5 shows the minimum hint, 500 shows the single fee, and 1000 or more shows a
        // fee of 0.00.
        Double amount = Double.valueOf(StringUtils.isEmpty(s) ? "0" : s);
        if (amount < NumberUtils.toDouble(mPresenter.info.minWithdraw)) {
            tvWithdrawFeeHint.setText(Html.fromHtml(String.format(getString(R.string.fund_withdraw_min_amount_format), NumberUtils
                    .formateAmount(mPresenter.info.minWithdraw))));
        } else if (amount < NumberUtils.toDouble(mPresenter.info.singleFeeFreeLower)) {
            // 单笔收费 费率
            tvWithdrawFeeHint.setText(Html.fromHtml(String.format(getString(R.string.fund_withdraw_single_fee_format), NumberUtils.formateAmount
                    (mPresenter.info.singleFee))));
        } else if (amount >= NumberUtils.toDouble(mPresenter.info.singleFeeFreeLower)) {
            tvWithdrawFeeHint.setText(Html.fromHtml(String.format(getString(R.string.fund_withdraw_free_fee_format), "0.00")));
        } else {
            tvWithdrawFeeHint.setText("");
        }
    }

    /**
     * Example: for a balance of "1,000.00" the commas are removed before parsing, so an entry of
     * 1500 exceeds 1000. The field is then reset to the balance text, which fires the watcher
     * again. A parse failure, such as an empty entry, or missing withdraw info is only logged.
     */
    private void validateAmount(String s) {
        try {
            if (Float.parseFloat(s) > Float.parseFloat(NumberUtils.trimCommaAndUnitAndZero(mPresenter.getWithdrawInfo().accountBalance.replace
                    (",", "")))) {
                edtTxtAmount.setText(mPresenter.getWithdrawInfo().accountBalance);
                ToastUtils.getInstance().show("提现金额过大，已重置为可提现最大金额");
            }
        } catch (Exception e) {
            ALog.e(e.getMessage());
        }
    }

    public void showSmsKeyboard(String phone) {
        if (StringUtils.isNotEmpty(phone)) {
            smsKeyboardView.setPhone(phone);
        }
        // A non-empty phone replaces the number shown; an empty one keeps the previous number.
        smsKeyboardView.show();
    }

    private String getAmount() {
        // The amount without commas and unit, used for the fee hint, the SMS request and the
        // withdrawal call.
        return NumberUtils.trimCommaAndUnitAndZero(edtTxtAmount.getText().toString());
    }

    // 支行名称
    @BindView(R2.id.et_bank_branch)
    AppCompatEditText etBankBranch;
    // 开户银行所在的城市
    @BindView(R2.id.et_bank_city)
    AppCompatEditText etBankCity;

    public void setBankCity(String city) {
        if (etBankCity != null) {
            etBankCity.setText(city);
        }
    }

    /**
     * 获取开户行支行信息
     */
    public String getBankBranch() {
        // Returns the branch as it currently stands in the field, whether typed or filled from the
        // card in onRefreshCard.
        return etBankBranch.getEditableText().toString();
    }

    /**
     * 获取开户行城市信息
     */
    public String getBankCity() {
        // Returns the city text, which is filled through setBankCity.
        return etBankCity.getEditableText().toString();
    }

}
