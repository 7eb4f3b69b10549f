/*
 * Chooses the signing key for network data. When the argument is a non-empty String, the logged-in
 * user's sign key from UserConfig is returned if one is stored; every other case falls back to a
 * default key. The default key is fetched lazily from native code through WealthJni and kept in
 * one of two static fields, chosen by whether BaseConstant's run URL equals a fixed URL.
 */
package com.finance.market.component.network.sign;

import com.bank.baseframe.base.ContextHolder;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.common.ndk.WealthJni;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.network.base.BaseConstant;

public class DynamicsSignKeyUtil {

    //正式环境默认的签名
    private static String DEFAULT_NETWORK_DATA_SIGN_PRO = "";
    //开发环境默认的签名
    private static String DEFAULT_NETWORK_DATA_SIGN_DEV = "";

    public static String getNetWorkDataSignCipher(Object object) {
        if (object == null || !(object instanceof String) || StringUtils.isEmpty((String) object)) {
            return getDefaultNetworkDataSign();
        }
        String signKey = UserConfig.getLoginUserSignKey();
        if (StringUtils.isNotEmpty(signKey)) {
            return signKey;
        }
        return getDefaultNetworkDataSign();
    }


    //获取默认签名
    public static String getDefaultNetworkDataSign() {
        // Each field is loaded only while it is empty, so a failed native load leaves it empty and
        // is tried again on the next call.
        if (StringUtils.isEquals(BaseConstant.getAppRunUrl(), "https://app.lender.example")) {
            if (StringUtils.isEmpty(DEFAULT_NETWORK_DATA_SIGN_PRO)) {
                initDefaultNetWorkDataSign();
            }
            return DEFAULT_NETWORK_DATA_SIGN_PRO;
        }else {
            if (StringUtils.isEmpty(DEFAULT_NETWORK_DATA_SIGN_DEV)) {
                initDefaultNetWorkDataSign();
            }
            return DEFAULT_NETWORK_DATA_SIGN_DEV;
        }
    }


    //加载默认的签名
    private static void initDefaultNetWorkDataSign() {
        try {
            WealthJni nativeJni = new WealthJni();
            if (StringUtils.isEquals(BaseConstant.getAppRunUrl(), "https://app.lender.example")) {
                // Both branches call getKey with the same arguments; only the field that receives
                // the result differs.
                DEFAULT_NETWORK_DATA_SIGN_PRO = nativeJni.getKey(ContextHolder.getContext(), 1);
            }else {
                DEFAULT_NETWORK_DATA_SIGN_DEV = nativeJni.getKey(ContextHolder.getContext(), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ALog.d("" + e.getMessage());

        } catch (LinkageError e) {
            // UnsatisfiedLinkError on the first load, NoClassDefFoundError on later ones
            e.printStackTrace();
            ALog.d("" + e.getMessage());

        }
    }
}
