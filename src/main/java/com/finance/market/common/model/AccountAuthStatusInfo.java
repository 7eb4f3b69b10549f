/*
 * Holds a user's verification and bank-card binding state as strings, plus display data. The two
 * boolean checks treat only the string "1" as true. The name and identity getters return ""
 * instead of null.
 */
package com.finance.market.common.model;

import com.bank.baseframe.utils.java.StringUtils;

public class AccountAuthStatusInfo {

    public String isIdentify;
    public String bindState;
    public String realName;
    public String maskIdentity;
    public String gradeImageUrl;
    public String gradeJumpUrl;
    public String bindStateDesc;

    public boolean isIdentify() {
        return StringUtils.isEquals("1", isIdentify);
    }

    public boolean isBindBankCard() {
        return StringUtils.isEquals("1", bindState);
    }

    public String getRealName() {
        return realName == null ? "" : realName;
    }

    public String getMaskIdentity() {
        return maskIdentity == null ? "" : maskIdentity;
    }
}
