/*
 * Serializable holder of recharge display text: a title, a right-side description, tips and an
 * assets link.
 */
package com.finance.market.module_wealth.model;

import java.io.Serializable;

public class RechargeInfo implements Serializable {
    public String shunyiAssetsUrl;
    public String title;
    public String rightDesc;
    public String tips;
}
