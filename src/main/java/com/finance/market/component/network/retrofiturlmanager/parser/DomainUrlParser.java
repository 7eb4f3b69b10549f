/*
 * Rewrites a request URL onto a domain URL: the scheme, host and port come from the domain URL,
 * and the path becomes the domain URL's path segments followed by the original ones. init must run
 * before parseUrl, because it creates the LRU cache that parseUrl reads, which holds up to 100
 * built paths keyed by the two paths joined.
 */
package com.finance.market.component.network.retrofiturlmanager.parser;

import android.text.TextUtils;

import com.finance.market.component.network.retrofiturlmanager.RetrofitUrlManager;
import com.finance.market.component.network.retrofiturlmanager.cache.Cache;
import com.finance.market.component.network.retrofiturlmanager.cache.LruCache;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public class DomainUrlParser implements UrlParser {
    private Cache<String, String> mCache;

    @Override
    public void init(RetrofitUrlManager manager) {
        //缓存url,没必要每次都拼接
        mCache = new LruCache<>(100);
    }

    @Override
    public HttpUrl parseUrl(HttpUrl domainUrl, HttpUrl url) {
        if (domainUrl == null) {
            return url;
        }
        HttpUrl.Builder builder = url.newBuilder();
        // On a miss, for example with domain path /v2 and url path /user/info, the old segments
        // are dropped and v2, user, info are appended, giving /v2/user/info.
        if (TextUtils.isEmpty(mCache.get(getKey(domainUrl, url)))) {
            for (int i = 0; i < url.pathSize(); i++) builder.removePathSegment(0);//删除旧的
            List<String> oldPathSegments = new ArrayList<>();
            oldPathSegments.addAll(domainUrl.encodedPathSegments());
            //构建全路径,此时有"/"
            oldPathSegments.addAll(url.encodedPathSegments());
            for (String encodedPathSegment : oldPathSegments) {
                builder.addEncodedPathSegment(encodedPathSegment);
            }
        } else {
            builder.encodedPath(mCache.get(getKey(domainUrl, url)));//当前缓存中存在 取出使用
        }
        // Query, fragment and other parts stay those of the original url, because the builder
        // started from it.
        HttpUrl build = builder.scheme(domainUrl.scheme())
                .host(domainUrl.host())
                .port(domainUrl.port())
                .build();
        if (TextUtils.isEmpty(mCache.get(getKey(domainUrl, url)))) {
            mCache.put(getKey(domainUrl, url), build.encodedPath());//缓存中不存在 添加进入
        }
        return build;
    }

    private String getKey(HttpUrl domainUrl, HttpUrl url) {
        return domainUrl.encodedPath() + url.encodedPath();
    }
}
