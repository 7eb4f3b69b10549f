/*
 * Server-provided settings whose getters replace null with "". Because of this,
 * AppConfig.putCommonConfig always stores strings and never nulls for these three values.
 */
package com.finance.market.common.model;

public class CommonConfigInfo {

    private String channelConnectMobile;
    private String qyHelpCenter;
    private String ydcfProductUrl;

    public String getChannelConnectMobile() {
        return channelConnectMobile == null ? "" : channelConnectMobile;
    }
    public String getQyHelpCenter() {
        return qyHelpCenter == null ? "" : qyHelpCenter;
    }

    public String getYdcfProductUrl() {
        return ydcfProductUrl == null ? "" : ydcfProductUrl;
    }
}
