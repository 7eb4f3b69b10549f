/*
 * Retrofit interface for the home module's backend calls, each returning an RxJava Observable of a
 * BaseResponse wrapper. Banner and page-list requests take their parameters as a query map; the
 * module list and account status take none.
 */
package com.finance.market.module_home.api;

import com.finance.market.common.model.AccountAuthStatusInfo;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_home.model.HomePageInfo;
import com.finance.market.module_home.model.HomePageModule;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface HomeApiServer {
    @GET("/ter-fin-wealth/app/portal/operation/banner")
    Observable<BaseResponse<List<BannerInfo>>> requestBannerInfo(@QueryMap Map<String,String> params);

    @GET("/ter-fin-wealth/app/portal/home/pageList")
    Observable<BaseResponse<List<HomePageInfo>>> requestHomePageList(@QueryMap Map<String,String> params);

    @GET("/ter-fin-wealth/app/portal/home/modelList")
    Observable<BaseResponse<HomePageModule>> requestHomePageModules();

    @GET("/ter-fin-wealth/app/account/info")
    Observable<BaseResponse<AccountAuthStatusInfo>> requestAccountAuthStatus();

    /**
     * 获取列表式模块更新数据
     */
    @POST("/ter-fin-wealth/app/portal/home/modelDetail")
    Observable<BaseResponse<Map<Integer,Object>>> requestHomePageSubModuleInfo(@Body Map<String, List<String>> map);
}
