/*
 * Serializable account summary: user name, phone, identity, total assets amount, and a list of
 * held-asset action entries.
 */
package com.finance.market.module_mine.model;

import com.bank.baseframe.actions.bean.ActionBean;

import java.io.Serializable;
import java.util.List;

public class AccountInfo implements Serializable {

    //用户的名字
    public String userName;
    //首页的用户的电话号码
    public String connectPhone;
    //用户的身份
    public String certIdentity;
    //总资产金额
    public String totalAssetsAmount;
    public List<ActionBean> holdAssetsList;

}
