/*
 * Account summary fields, all strings, including isBindCard, which is a string flag rather than a
 * boolean.
 */
package com.finance.market.module_fund.model.bouns;

public class FundAccountInfo {

    public String rewardAmount;
    public String rewarded;
    public String rewardedDesc;
    public String rewarding;
    public String rewardingDesc;
    public String tipDesc;
    public String isBindCard;



}
