/*
 * Serializable update-check result. The three constants are string codes of the same type as
 * updateState, and the remaining fields describe the newest version and where to get it.
 */
package com.finance.market.common.model;

import java.io.Serializable;

public class VersionBean implements Serializable {

    public static final String UPDATE_NONE="0"; //无更新
    public static final String UPDATE_FORCE="1";//强制更新
    public static final String UPDATE_OPTIONAL="2";//选择更新

    public String updateState;
    public String latestVersion;
    public String latestVersionDesc;//版本描述
    public String latestVersionUrl;

}
