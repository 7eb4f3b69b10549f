/*
 * Holds the app's current base URL in a mutable static field that starts at production. Each bank
 * getter maps that URL to the matching environment of its bank.
 */
package com.finance.market.component.network.base;

import com.bank.baseframe.utils.java.StringUtils;

/**
 * 基本常量
 */
public class BaseConstant {

    /**
     * 默认正式环境
     */
    public static @AppRunModel.RunModel
    String BASE_URL = AppRunModel.PRO;


    public static String getAppRunUrl() {
        return BASE_URL;
    }

    public static void setRunModel(@AppRunModel.RunModel String runModel) {
        // Takes effect for later getter calls. Any value other than the production or UAT
        // constants makes both bank getters return their DEV URLs.
        BASE_URL = runModel;
    }

    /**
     * 齐商baseurl
     *
     * @return
     */
    public static String getQiShangAppRunUrl() {
        // For example, with BASE_URL set to AppRunModel.DEBUG neither comparison matches, so
        // BankQiShangRunModel.DEV is returned.
        if (StringUtils.isEquals(AppRunModel.PRO, BASE_URL)) {
            return BankQiShangRunModel.PRO;
        } else if (StringUtils.isEquals(AppRunModel.UAT, BASE_URL)) {
            return BankQiShangRunModel.UAT;
        } else {
            return BankQiShangRunModel.DEV;
        }
    }

    /**
     * 银行baseurl
     *
     * @return
     */
    public static String getDonghaiAppRunUrl() {
        if (StringUtils.isEquals(AppRunModel.PRO, BASE_URL)) {
            return BankDongHaiRunModel.PRO;
        } else if (StringUtils.isEquals(AppRunModel.UAT, BASE_URL)) {
            return BankDongHaiRunModel.UAT;
        } else {
            return BankDongHaiRunModel.DEV;
        }
    }
}
