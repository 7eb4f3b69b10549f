/*
 * Event object carrying a card binding result as a string flag.
 */
package com.finance.market.module_mine.event;

/**
 * 银行卡绑定状态
 */
public class BankCardBindEvent {

    //是否绑定结果
    public String isBind;

    public BankCardBindEvent(String isBind) {
        this.isBind = isBind;
    }
}
