/*
 * Builds the request signature string from a TreeMap, whose key order gives the sorted pairs, and
 * hashes it with MD5Utils.md5ByHex.
 */
package com.finance.market.component.network.sign;

import com.bank.baseframe.utils.java.MD5Utils;
import com.bank.baseframe.utils.java.StringUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：按键名排序的非空参数拼成 k1=v1&k2=v2，末尾接 &key=签名密钥，取MD5
 * 已登录（带mid）时密钥为登录返回的动态密钥，否则为默认密钥
 */
public class NetworkSignUtil {

    public static String createClientSignV4(TreeMap params) {
        StringBuilder sb = new StringBuilder();
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            // Skips the sign entry itself and any null or empty value. Example: {a=1, b=, mid=7}
            // gives "a=1&mid=7&key=" followed by the cipher for mid 7, so mid is signed as well as
            // choosing the key.
            if ("sign".equals(key) || value == null || StringUtils.isEmpty(value.toString())) {
                continue;
            }
            sb.append(key).append('=').append(value).append('&');
        }
        sb.append("key=").append(DynamicsSignKeyUtil.getNetWorkDataSignCipher(params.get("mid")));
        return MD5Utils.md5ByHex(sb.toString());
    }
}
