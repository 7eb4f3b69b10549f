/*
 * Groups the device identifiers (IMEI, device id, MAC) in one holder.
 */
package com.finance.market.common.model;

public class DeviceUniqueInfo {
    public String imei;
    public String deviceId;
    public String mac;
}
