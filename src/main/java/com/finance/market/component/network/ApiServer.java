/*
 * Declares the Retrofit endpoints the app calls; each method returns an RxJava Observable that
 * sends the request once subscribed. Three endpoints return BaseResponse wrappers suited to
 * BaseObserver; the GET ones send their map as query parameters and the POST one sends it as a
 * serialized body.
 */
package com.finance.market.component.network;

import com.finance.market.common.model.CommonConfigInfo;
import com.finance.market.common.model.VersionBean;
import com.finance.market.component.network.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiServer {

    /**
     * 版本检查
     *
     * @param params
     * @return 版本信息
     */
    @GET("/ter-fin-wealth/app/portal/version/check")
    Observable<BaseResponse<VersionBean>> versionCheck(@QueryMap Map<String, String> params);


    /**
     * 首页公用配置参数
     *
     * @param params
     * @return 公用配置
     */
    @GET("/ter-fin-wealth/app/common/info")
    Observable<BaseResponse<CommonConfigInfo>> requestCommonConfig(@QueryMap Map<String, String> params);


    /**
     * 获取手机号是否注册
     */
    @POST("/ter-fin-wealth/app/account/checkMobile")
    Observable<BaseResponse<Map<String, String>>> requestLoginCheckPhone(@Body Map<String, String> params);


    @GET
    Observable<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);
}
