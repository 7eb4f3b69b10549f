/*
 * For a logged-in user, turns a web address into a signed GET request to the app server's union
 * login endpoint, carrying the hashed sign key and the address as parameters. getLoginedUserWapURL
 * decides whether to rewrite and collects the parameters in a sorted map. ParamUtils then adds its
 * default parameters and signature, and getGetUrl joins everything into a query string.
 */
package com.finance.market.component.scheme;

import android.text.TextUtils;

import com.bank.baseframe.utils.java.MD5Utils;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.network.base.BaseConstant;
import com.finance.market.component.network.param.ParamUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

@NBSInstrumented
public class UnionLoginUtils {

    /**
     * 根据用户登录状态获取登录后的对应wapurl
     */
    public static String getLoginedUserWapURL(String wapurl) {
        //参数非法判断
        if (StringUtils.isEmpty(wapurl)) {
            return null;
        }
        // The input comes back unchanged for app links, non-http text, logged-out users, and
        // addresses already pointing at the union login endpoint, so a rewritten URL is never
        // wrapped twice.
        if (wapurl.startsWith(SchemeUrlSet.SCHEME_PRE)) {
            return wapurl;
        }
        if (!wapurl.startsWith("http")) {
            return wapurl;
        }
        //用户未登录
        if (!UserConfig.isLogined()) {
            return wapurl;
        }
        //已是联合登录url
        if (wapurl.contains("ter-fin-wealth/app/register/union/login/finWealth")) {
            return wapurl;
        }
        TreeMap<String, String> params = new TreeMap<>();
        // The sign key is sent only as its MD5 hash.
        params.put("appSessionToken", MD5Utils.string2MD5(UserConfig.getLoginUserSignKey()));

        // 联登之前编码wapurl
        ALog.i("联合登陆前URL：" + wapurl);
        try {
            // If UTF-8 encoding fails, the raw address is stored instead. getGetUrl encodes every
            // String value again, so the address reaches the server encoded twice.
            params.put("url", URLEncoder.encode(wapurl, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            params.put("url", wapurl);
            e.printStackTrace();
            ALog.e(e);
        }
        ALog.i("编码后的URL：" + params.get("url"));

        //加签
        params = ParamUtils.addDefaultParamsAndSign(params);

        String baseUrl = BaseConstant.getAppRunUrl() + "/ter-fin-wealth/app/register/union/login/finWealth";
        wapurl = UnionLoginUtils.getGetUrl(baseUrl, params);
        // the full url carries the session token, so only the endpoint is logged
        ALog.i("联合登陆URL：" + baseUrl);

        return wapurl;
    }

    /**
     * Returns null for an empty base URL, and the base URL alone for a null or empty map. Entries
     * with null values are skipped. String values are URL-encoded, Map values are written as JSON
     * text and then encoded, and anything else goes through String.valueOf.
     */
    public static String getGetUrl(String url, Map params) {
        if (TextUtils.isEmpty(url)) {
            ALog.eTag("request URL is Null");
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(url);
        //约定格式
        if (params != null && params.size() > 0) {
            buffer.append("?");
            Set<String> keys = params.keySet();

            //追加参数
            for (String key : keys) {
                Object value = params.get(key);
                if (value == null) {
                    continue;
                }
                buffer.append(key);
                buffer.append("=");
                if (value instanceof String) {
                    try {
                        buffer.append(URLEncoder.encode((String) value, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // On an encoding failure the key is still written, with an empty value.
                        e.printStackTrace();
                    }
                } else if (value instanceof Map) {
                    JSONObject object = new JSONObject((Map) value);
                    try {
                        buffer.append(URLEncoder.encode(!(object instanceof JSONObject) ? object.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) object), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        buffer.append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                buffer.append("&");
            }
            // Drops the last character, normally the trailing '&'. Example: {a=1, b="x y"} builds
            // "base?a=1&b=x+y&" and returns "base?a=1&b=x+y". If every value is null the buffer
            // ends in "?", which is dropped instead, leaving "base".
            return buffer.substring(0, buffer.length() - 1);
        }
        return buffer.toString();
    }

}
