/*
 * Unchecked exception whose message shows the rejected URL, or a placeholder when it is null or
 * empty.
 */
package com.finance.market.component.network.retrofiturlmanager;

import android.text.TextUtils;

/**
 * URL 非法异常
 */
public class InvalidUrlException extends RuntimeException {
    public InvalidUrlException(String url) {
        super("You've configured an invalid url : " + (TextUtils.isEmpty(url) ? "EMPTY_OR_NULL_URL" : url));
    }
}
