package com.finance.market.component.network.retrofiturlmanager.parser;

import com.finance.market.component.network.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.HttpUrl;

/**
 * 为服务器解析URL
 */
public interface UrlParser {

    /**
     * 初始化UrlParser
     *
     * @param manager RetrofitUrlManager
     */
    void init(RetrofitUrlManager manager);

    /**
     * 解析新的URL
     *
     * @param domainUrl 提供scheme、host、port及前置路径的URL
     * @param url       待替换的原始URL
     * @return 替换后的URL
     */
    HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url);

}
