/*
 * Base URLs of the market service for each environment, chosen by BaseConstant.getQiShangAppRunUrl
 * from the app's current URL, with DEV as the fallback.
 */
package com.finance.market.component.network.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定义银行运行模式  <p>
 */
public class BankQiShangRunModel  {

    public static final String PRO = "http://market.bank-two.example";
    public static final String UAT = "http://market-uat.bank-two.example"; //uat环境
    public static final String DEV = "http://market-dev.bank-two.example"; //dev环境

    @Retention(RetentionPolicy.SOURCE)
    public @interface RunModel {
    }
}
