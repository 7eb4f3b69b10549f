/*
 * Result of submitting a card binding: a bind flag and an error message.
 */
package com.finance.market.module_mine.model.bankcard;

/**
 * desc:  提交绑定银行卡的返回接口的data数据结构
 */

public class BindBankCardResultInfo {
    //是否绑定结果
    public String isBind;
    public String errMsg;
}
