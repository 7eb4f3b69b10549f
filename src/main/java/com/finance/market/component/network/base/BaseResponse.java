/*
 * The common reply shape of the API, read by Gson. With no setters, a field keeps false or null
 * when the reply lacks its key.
 */
package com.finance.market.component.network.base;

import java.io.Serializable;

/**
 * 接口返回的统一结构：success为true时result为业务数据，否则code、msg说明错误
 */
public class BaseResponse<T> implements Serializable {
    private boolean success;
    private String code;
    private String msg;
    private T result;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
