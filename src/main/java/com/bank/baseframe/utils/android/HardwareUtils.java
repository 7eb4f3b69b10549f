/*
 * Collects device and subscriber identifiers: telephony IDs (device ID, IMEI, IMSI), a MAC
 * address, the Android ID, the build model and brand, a system serial property, and an
 * app-generated random ID kept in default SharedPreferences. Several reads are wrapped in
 * try/catch and fall back to an empty string or null, so callers must handle both. The MAC lookup
 * chains getWifiMacAddress, displayMac and replaceInvalidMac. It tries the WifiManager value first
 * and falls back to scanning network interfaces for wlan0.
 */
package com.bank.baseframe.utils.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bank.baseframe.utils.java.MD5Utils;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

/**
 * 硬件相关工具类。
 */
public class HardwareUtils {

    /**
     * sim卡唯一标识。
     */
    public static String getDeviceId(Context context) {
        String strDeviceId = "";

        if (context == null) {
            return strDeviceId;
        }

        // Without READ_PHONE_STATE, the empty string is returned without touching
        // TelephonyManager. A failure in getDeviceId is logged and also gives the empty string,
        // while a null from getDeviceId is passed through.
        int iHasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (iHasPermission == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                strDeviceId = tm.getDeviceId();
            } catch (Exception e) {
                LogUtils.e("获取deviceId失败");
            }
        }

        return strDeviceId;
    }


    /**
     * 获取当前手机的MAC地址。
     */
    public static String getMacAddress(Context context) {
        if (context == null) return "";

        try {
            String strHardwareUniqueID = "";

            // The WifiManager value is tried only on Wi-Fi. From either source, a value must
            // survive replaceInvalidMac and contain ':' to be accepted.
            if (NetUtils.isWifi(context)) {
                strHardwareUniqueID = getWifiMacAddress(context);
                strHardwareUniqueID = replaceInvalidMac(strHardwareUniqueID);
            }

            if (StringUtils.isNotEmpty(strHardwareUniqueID) && StringUtils.isExistSubString(strHardwareUniqueID, ":")) {
                return strHardwareUniqueID;
            }

            // 使用其他方法获取到的MAC地址
            if (Build.VERSION.SDK_INT >= 9) {
                // Returns an enumeration of all the interfaces.
                Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
                // Only the interface named wlan0 with a non-null hardware address is used, and the
                // loop stops at the first match. If none matches, the string from the Wi-Fi step,
                // possibly empty, is checked again below and rejected again, ending with "".
                while (nis.hasMoreElements()) {
                    NetworkInterface ni = nis.nextElement();
                    if (null == ni.getHardwareAddress()) {
                        continue;
                    }

                    // label(locale) network:wlan0
                    if (StringUtils.isEquals("wlan0", ni.getName())) {
                        strHardwareUniqueID = displayMac(ni.getHardwareAddress());
                        strHardwareUniqueID = replaceInvalidMac(strHardwareUniqueID);
                        break;
                    }
                }
            }

            if (StringUtils.isNotEmpty(strHardwareUniqueID) && StringUtils.isExistSubString(strHardwareUniqueID, ":")) {
                return strHardwareUniqueID;
            }
        } catch (Exception ex) {
        }

        // Any exception during the lookup also ends here with the empty string.
        return "";
    }

    /**
     * 替换无效MAC地址。
     */
    private static String replaceInvalidMac(String hardwareUniqueID) {
        if (hardwareUniqueID == null) return "";

        // These fixed values, and anything containing "00-00", are treated as no address and
        // become "". A null input also becomes "".
        if (StringUtils.isEquals("02:00:00:00:00:00", hardwareUniqueID)) {
            hardwareUniqueID = "";
        } else if (StringUtils.isEquals("020000000000", hardwareUniqueID)) {
            hardwareUniqueID = "";
        } else if (StringUtils.isExistSubString(hardwareUniqueID, "00-00")) {
            hardwareUniqueID = "";
        }

        return hardwareUniqueID;
    }

    /**
     * 获取wifi的MAC地址。
     */
    private static String getWifiMacAddress(Context context) {
        try {
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wi = wifiMgr.getConnectionInfo();
            // The address is read only while Wi-Fi is enabled, and it is lower-cased. Every other
            // case returns null, which replaceInvalidMac maps to "".
            if (wifiMgr.isWifiEnabled()) {
                String macAddress = wi.getMacAddress();
                if (macAddress != null) {
                    return macAddress.toLowerCase();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Give the Mac Address format
     *
     * @return String, Mac Address
     */
    private static String displayMac(byte[] input) {
        StringBuffer res = new StringBuffer();
        for (int i = 0; i < input.length; i++) {
            // Converts a signed byte to the range 0..255. The byte -16 becomes 240, hex "f0". A
            // value below 16, such as 10, gives "a", which is padded to "0a". The bytes {0x0a,
            // 0xf0} therefore format as "0a:f0".
            int nTmp = input[i] >= 0 ? input[i] : 256 + input[i];
            String stmp = Integer.toHexString(nTmp);

            if (StringUtils.isNotEmpty(stmp) && 1 == stmp.length()) {
                stmp = "0" + stmp;
            }

            res.append(stmp);
            if (i != input.length - 1) {
                res.append(":");
            }
        }
        return res.toString();
    }

    /**
     * 手机唯一标识。
     */
    public static String getUUID(Context context) {
        // The first call stores an MD5 of a random UUID under HARDWARE_UNIQUE_ID, and later calls
        // return the stored value, so it stays stable until app data is cleared. commit() writes
        // synchronously on the calling thread.
        String strRandomId = PreferenceManager.getDefaultSharedPreferences(context).getString("HARDWARE_UNIQUE_ID", "");
        if (StringUtils.isNotEmpty(strRandomId)) return strRandomId;

        final String strDeviceID = MD5Utils.ecodeByMD5(UUID.randomUUID().toString());

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("HARDWARE_UNIQUE_ID", strDeviceID).commit();

        return strDeviceID;
    }

    /**
     * 获取本机IMSI(国际移动用户号码标识)
     */
    public static String getIMSI(Context context) {
        String imsi = null;
        // Returns null, not "", when READ_PHONE_STATE is missing. There is no try/catch here, so
        // an exception from TelephonyManager reaches the caller.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return imsi;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        imsi = tm.getSubscriberId();
        return imsi;
    }

    /**
     * 获取ANDROID_ID
     */
    public static String getAndroidID(Context context) {
        String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }


    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取设备品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取硬件序列号
     * 注意这里获取的是反射获取，有时获取的值为 unknown
     */
    public static String getSerialNumber() {
        String serialNumber = null;

        try {
            // Reads the ro.serialno system property through reflection on SystemProperties, and
            // any reflection failure leaves null. The Class object passed as the receiver to
            // invoke is ignored, since get is static.
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serialNumber = (String) get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return serialNumber;
    }

    /**
     * 读取设备的IMEI（International Mobile Equipment Identity）。
     */
    public static String getIMEI(Context context) {
        String imei = "";

        try {
            TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Below API 21, getDeviceId is used. From 21 on, getImei is looked up by reflection;
            // on a release without that method the exception is printed and "" is returned.
            if (Build.VERSION.SDK_INT < 21) {
                imei = tel.getDeviceId();
            } else {
                Method method = tel.getClass().getMethod("getImei");
                imei = (String) method.invoke(tel);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The identifier is written to the debug log on every call.
        ALog.d("getIMEI " + imei);

        return imei;
    }

}
