package com.finance.market.module_mine.model.bankcard;

public class BindBankCardStateInfo {

    //是否绑定结果 1:绑定，0:未绑定
    public String bindState;
    //是否实名认证 1:已实名、 0:未实名
    public String isIdentify;

    /**
     * UserInfoPresenter shows this only while bindState is "0" and it is non-empty.
     */
    public String bindStateDesc;
}
