/*
 * Serializable withdrawal settings: balance, min/max amounts, fee values and texts, the arrival
 * time text, the rule text and the default bank card. Amounts and rates are kept as strings, so
 * callers parse them before doing arithmetic.
 */
package com.finance.market.module_fund.model.withdraw;

import java.io.Serializable;

public class WithdrawInfo implements Serializable {
    public String accountBalance; //账户余额
    public String minWithdraw; //最小提现金额
    public String maxWithdraw; //最大提现金额
    public String maxBindBankNum;
    public String singleFee;//单笔提现费用（范围内提现手续费）
    public String singleFeeFreeLower;//百分之n的手续费免除下限金额
    public String handFeeRate;//提现手续费费率
    public String handFeeRateTip;//提现手续费费率说明
    public String arriveTime;//提现时间展示
    public String rule;//提现规则
    public BankCardInfo bankCard;//默认银行卡对象
}
