/*
 * Builds one shared Retrofit with Gson parsing and RxJava2 call adapters. Its client first lets
 * RetrofitUrlManager rewrite the host and then runs ParamsInterceptor. getRetrofitService creates
 * API proxies from it.
 */
package com.finance.market.component.network;

import com.finance.market.component.network.Interceptor.ParamsInterceptor;
import com.finance.market.component.network.base.BaseConstant;
import com.finance.market.component.network.retrofiturlmanager.RetrofitUrlManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit单例：公共参数与签名（ParamsInterceptor），域名切换（RetrofitUrlManager）
 */
public class ApiRetrofit {
    /**
     * volatile makes a fully built instance visible to other threads in the double-checked
     * getInstance.
     */
    private static volatile ApiRetrofit sInstance;
    private final Retrofit mRetrofit;

    private ApiRetrofit() {
        // Interceptors run in the order they are added, so ParamsInterceptor sees the URL after
        // any domain rewrite.
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .addInterceptor(new ParamsInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // The base URL is read once, when the first instance is built, and ends in "/" as Retrofit
        // requires; later host changes come only from RetrofitUrlManager.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BaseConstant.getAppRunUrl() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiRetrofit getInstance() {
        if (sInstance == null) {
            synchronized (ApiRetrofit.class) {
                if (sInstance == null) {
                    sInstance = new ApiRetrofit();
                }
            }
        }
        return sInstance;
    }

    public <T> T getRetrofitService(Class<T> service) {
        return mRetrofit.create(service);
    }
}
