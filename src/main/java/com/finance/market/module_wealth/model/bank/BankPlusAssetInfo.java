/*
 * Serializable holder of asset amount text, its description and link, a show setting and a list of
 * guide logos.
 */
package com.finance.market.module_wealth.model.bank;

import java.io.Serializable;
import java.util.List;

public class BankPlusAssetInfo implements Serializable {
    public String assets;
    public String assetsDesc;
    public String assetsUrl;
    public String showAssets;
    public List<GuideInfo> guide;

    public String getFormatAssets() {
        // Removes every "元" from the amount, so "1,000.00元" gives "1,000.00"; null gives "".
        return assets == null ? "" : assets.replace("元", "");
    }


    public class GuideInfo implements Serializable {
        public String logo;
    }
}
