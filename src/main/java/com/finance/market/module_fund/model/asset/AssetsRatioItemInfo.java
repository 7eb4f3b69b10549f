/*
 * Holds the title, ratio and color of one asset share as strings; only the color has a getter.
 */
package com.finance.market.module_fund.model.asset;

public class AssetsRatioItemInfo {
    public String assetsTitle;
    public String assetsRatio;
    public String assetsColor;

    public String getAssetsColor() {
        return assetsColor;
    }
}
