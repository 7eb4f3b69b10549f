/*
 * Static helpers that turn a URL string into an okhttp HttpUrl or reject null references, throwing
 * instead of returning null.
 */
package com.finance.market.component.network.retrofiturlmanager;

import okhttp3.HttpUrl;

/**
 * Url检测工具类
 */
class UrlUtils {

    private UrlUtils() {
        throw new IllegalStateException("do not instantiation me");
    }

    /**
     * 检测URL，避免管理器接受一个非法的URL
     *
     * @param url 需要检测的URL
     */
    static HttpUrl checkUrl(String url) {
        // HttpUrl.parse returns null for strings it cannot parse, including schemes other than
        // http and https.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new InvalidUrlException(url);
        }
        return httpUrl;
    }

    /**
     * Returns the reference unchanged so it can be checked and assigned in one expression.
     */
    static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        } else {
            return reference;
        }
    }
}
