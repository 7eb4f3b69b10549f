/*
 * Withdrawal failure screen: initData sets the title and shows the "errorMsg" extra in tvError,
 * and onViewClicked only finishes the screen.
 */
package com.finance.market.module_fund.business.withdraw;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bank.baseframe.base.BaseTitleAc;
import com.finance.market.module_fund.R;

/**
 * 提现失败：显示服务端给出的原因（extra "errorMsg"），重新提现回到提现页
 */
@Route(path = "/fund/WithdrawFailedAc")
public class WithdrawFailedAc extends BaseTitleAc {
    TextView tvError;

    @Override
    protected int getLayoutId() {
        return R.layout.fund_withdraw_failed_ac;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        setTitle("提现结果");
        // A missing extra gives null, which TextView shows as empty text.
        tvError.setText(getIntent().getStringExtra("errorMsg"));
    }

    /**
     * 重新提现：提现页仍在下面，关闭本页即回到提现页
     */
    public void onViewClicked() {
        finish();
    }
}
