/*
 * Chooses a host for each OkHttp request. processRequest runs in the interceptor that with() adds:
 * it uses the domain named in the Domain-Name header, or else the global domain, and
 * DomainUrlParser combines the chosen HttpUrl with the request URL to make the new URL. A single
 * eager instance holds the named domains in a map along with the global domain. Both are read and
 * written only in synchronized methods, so the UI thread and OkHttp threads see the same values.
 */
package com.finance.market.component.network.retrofiturlmanager;

import com.finance.market.component.network.retrofiturlmanager.parser.DomainUrlParser;
import com.finance.market.component.network.retrofiturlmanager.parser.UrlParser;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 运行时切换请求的域名：请求头 Domain-Name 指定的域名优先，否则用全局域名，都没有则不变
 */
public class RetrofitUrlManager {
    /**
     * 接口上 @Headers({DOMAIN_NAME_HEADER + "名称"}) 指定该接口使用 putDomain 存入的域名
     */
    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> mDomainNameHub = new HashMap<>();
    private final UrlParser mUrlParser = new DomainUrlParser();
    private HttpUrl mGlobalDomain;

    private RetrofitUrlManager() {
        mUrlParser.init(this);
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        UrlUtils.checkNotNull(builder, "builder cannot be null");
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl domain;
        Request.Builder newBuilder = request.newBuilder();
        // The header is removed so it never reaches the server. A name that was never put gives
        // null, and the request then keeps its URL; the global domain is not used as a fallback
        // for it.
        if (domainName != null) {
            newBuilder.removeHeader(DOMAIN_NAME);
            domain = fetchDomain(domainName);
        } else {
            domain = getGlobalDomain();
        }
        if (domain == null) {
            return newBuilder.build();
        }
        return newBuilder.url(mUrlParser.parseUrl(domain, request.url())).build();
    }

    public synchronized void setGlobalDomain(String globalDomain) {
        mGlobalDomain = UrlUtils.checkUrl(UrlUtils.checkNotNull(globalDomain, "globalDomain cannot be null"));
    }

    public synchronized HttpUrl getGlobalDomain() {
        return mGlobalDomain;
    }

    public synchronized void putDomain(String domainName, String domainUrl) {
        UrlUtils.checkNotNull(domainName, "domainName cannot be null");
        mDomainNameHub.put(domainName, UrlUtils.checkUrl(UrlUtils.checkNotNull(domainUrl, "domainUrl cannot be null")));
    }

    public synchronized HttpUrl fetchDomain(String domainName) {
        return mDomainNameHub.get(domainName);
    }
}
