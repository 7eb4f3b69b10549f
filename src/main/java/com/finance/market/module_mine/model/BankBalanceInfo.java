/*
 * Serializable per-bank entry pairing display titles with amounts for pending interest, pending
 * principal and received interest, plus a jump URL.
 */
package com.finance.market.module_mine.model;

import java.io.Serializable;

public class BankBalanceInfo implements Serializable {
    public String bankName;
    public String pendingInterestTitle;
    public String pendingPrincipleTitle;
    public String receivedInterestTitle;
    public String pendingInterest;
    public String pendingPrinciple;
    public String receivedInterest;

    public String jumpUrl;

}
