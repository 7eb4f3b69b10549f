/*
 * Base URLs of the account-opening service for each environment. BaseConstant.getDonghaiAppRunUrl
 * picks one by matching the app's current AppRunModel URL and falls back to DEV.
 */
package com.finance.market.component.network.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定义银行运行模式  <p>
 */
public class BankDongHaiRunModel {

    public static final String PRO = "https://openaccount.bank-one.example/openaccount";
    public static final String UAT = "http://openaccount-uat.bank-one.example/openaccount"; //uat环境
    public static final String DEV = "http://openaccount-dev.bank-one.example/openaccount"; //dev环境

    @Retention(RetentionPolicy.SOURCE)
    public @interface RunModel {
    }
}
