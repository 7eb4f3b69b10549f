/*
 * Investment item with title, amount, badge text and description; getters expose only the title
 * and amount.
 */
package com.finance.market.module_mine.model.mine;

/**
 * desc:库房的各项参数model
 */
public class MineInvestItemInfo {

    //参数名称
    public String investItemTitle;
    //参数金额
    public String investItemAmount;

    //角标文案
    public String investItemAction;
    //参数描述
    public String investItemDesc;

    public String getInvestItemTitle() {
        return investItemTitle;
    }

    public String getInvestItemAmount() {
        return investItemAmount;
    }
}
