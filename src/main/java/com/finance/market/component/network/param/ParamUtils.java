/*
 * Builds the common request parameter map: app, OS, time, user and channel fields, then the
 * caller's entries, then a signature over everything. A sorted TreeMap keeps the order of entries
 * fixed for signing.
 */
package com.finance.market.component.network.param;

import android.os.Build;

import com.bank.baseframe.base.ContextHolder;
import com.bank.baseframe.utils.android.AppUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.network.sign.NetworkSignUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * desc : 参数工具类
 */

public class ParamUtils {

    /**
     * 添加通用请求参数 并签名
     * @param params 需要添加签名的请求参数
     */
    public static TreeMap addDefaultParamsAndSign(Map params) {
        // All keys must be mutually comparable (Strings here), or TreeMap.put throws
        // ClassCastException.
        TreeMap treeMap = new TreeMap();
        treeMap.put("appVersion", AppUtils.getVersionName(ContextHolder.getContext()));
        treeMap.put("appCode", "310");
        treeMap.put("osVersion", Build.VERSION.RELEASE);
        treeMap.put("osType", "Android");//设备系统
        treeMap.put("currentTime",System.currentTimeMillis()+"");
        // The user id goes in as "mid" only when the caller did not supply one and a non-empty uid
        // exists.
        if((params == null || !params.containsKey("mid"))&& StringUtils.isNotEmpty(UserConfig.getUid())){
            treeMap.put("mid",UserConfig.getUid());
        }
        treeMap.put("channelName",ChannelUtil.getChannelName());
        treeMap.put("channelCode",ChannelUtil.getChannelCode());
        // Caller entries are copied last, so they override any default with the same key.
        if (params != null && !params.isEmpty()) {
            for (Object key : params.keySet()) {
                treeMap.put(key, params.get(key));
            }
        }
        // The signature covers every entry above; a caller-supplied "sign" key is replaced here.
        treeMap.put("sign", NetworkSignUtil.createClientSignV4(treeMap));
        return treeMap;
    }

}
