/*
 * Combines intro text, a learn-more link, an asset guide block and a product logo with its link.
 */
package com.finance.market.module_wealth.model.bank;

public class BankPlusIntroduceInfo {
    public String introDesc;
    public String knowMoreUrl;
    public BankPlusAssetInfo guide;
    public ProductIntro product;

    public class ProductIntro {
        public String logo;
        public String url;


    }
}
