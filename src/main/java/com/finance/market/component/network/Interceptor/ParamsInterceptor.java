/*
 * Rewrites outgoing OkHttp requests so their parameters carry the defaults and signature from
 * ParamUtils.addDefaultParamsAndSign. For a GET request, the query string is read into a sorted
 * map, extended and written back. For a POST request with a JSON body, the body is parsed into a
 * map, extended and serialized again. Requests that already hold a sign parameter, POSTs with no
 * body or a multipart body, and other methods go on unchanged.
 */
package com.finance.market.component.network.Interceptor;

import com.finance.market.component.network.param.ParamUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 参数公用拦截器
 */

public class ParamsInterceptor implements Interceptor {

    private static final String HEADER_KEY_USER_AGENT = "User-Agent";

    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        if (METHOD_GET.equals(request.method())) {
            HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
            HttpUrl httpUrl = httpUrlBuilder.build();

            TreeMap<String, String> queryParams = new TreeMap<>();

            Set<String> paramNames = httpUrl.queryParameterNames();
            // A sign key that is already present means the parameters were signed before, so
            // signing again is skipped.
            if(paramNames.contains("sign")) {
                //已有签名，忽略
                return chain.proceed(request);
            }
            //转map
            for (String paramName : paramNames) {
                // TreeMap keeps the keys sorted, so a=1&c=2&b=3 is handed on in the order a, b, c;
                // when a name repeats, queryParameter keeps only its first value.
                queryParams.put(paramName, httpUrl.queryParameter(paramName));
            }

            HttpUrl.Builder ub = httpUrl.newBuilder();

            queryParams = ParamUtils.addDefaultParamsAndSign(queryParams);
            //添加 or 修改 参数值
            Set<String> keys = queryParams.keySet();
            for (String key : keys) {
                // setQueryParameter replaces every existing value of the key, so changed
                // parameters overwrite the originals instead of being added a second time.
                ub.setQueryParameter(key, queryParams.get(key));
            }

            requestBuilder.url(ub.build());

        } else if (METHOD_POST.equals(request.method())) {
            RequestBody oldBody = request.body();
            // A POST without a body has nothing to parse or sign.
            if (oldBody == null) {
                return chain.proceed(requestBuilder.build());
            }
            if (oldBody instanceof MultipartBody) {
                //不对文件上传操作进行处理
                return chain.proceed(requestBuilder.build());
            }
            TreeMap<String, String> paramsMap = null;
            // The body is copied into an okio Buffer and read as UTF-8 text so that Gson can parse
            // it as a JSON object.
            Buffer buffer = new Buffer();
            oldBody.writeTo(buffer);
            String body = buffer.readUtf8();
            Gson gson = new Gson();
            Type type = new TypeToken<TreeMap>() {
            }.getType();
            // Gson returns null for an empty body. The next branch turns that into an empty map,
            // so the defaults and signature are still added.
            paramsMap = gson.fromJson(body, type);
            if (paramsMap == null) {
                paramsMap = new TreeMap<>();
            } else {
                // A body that already holds sign is forwarded as the untouched original request.
                if(paramsMap.containsKey("sign")){
                    return chain.proceed(request);
                }
            }
            //追加参数
            paramsMap = ParamUtils.addDefaultParamsAndSign(paramsMap);
            //生成新的body
            RequestBody newbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(paramsMap));
            // post() swaps in the signed JSON body and keeps the URL and headers.
            requestBuilder.post(newbody);
        }

        Response response = chain.proceed(requestBuilder.build());
        return response;
    }
}
