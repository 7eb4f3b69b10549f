package com.finance.market.module_wealth.api;

import com.finance.market.common.model.AccountAuthStatusInfo;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_wealth.model.DirectInvestInfo;
import com.finance.market.module_wealth.model.ProductInfo;
import com.finance.market.module_wealth.model.WealthTabConfigInfo;
import com.finance.market.module_wealth.model.WealthTypeInfo;
import com.finance.market.module_wealth.model.bank.BankPlusIntroduceInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * @Description 理财api的请求接口
 */
public interface WealthApiServer {
    /**
     * 请求理财首页的信息
     *
     * @return
     */
    @GET("/ter-fin-wealth/app/portal/product/list/V2")
    Observable<BaseResponse<ProductInfo>> requestWealthList(@QueryMap Map<String, String> paramMap);

    /**
     * 请求银行+产品列表
     *
     * @return
     */
    @GET("/ter-fin-wealth/app/portal/product/bankPlusList")
    Observable<BaseResponse<List<WealthTypeInfo>>> requestBankPlusList(@QueryMap Map<String, String> paramMap);

    /**
     * 请求直投信息的接口
     *
     * @return
     */
    @GET("/ter-fin-wealth/app/portal/product/bidArea")
    Observable<BaseResponse<DirectInvestInfo>> requestDirectInfo(@QueryMap Map<String, String> paramMap);

    /**
     * 请求Banner的接口
     *
     * @return
     */
    @GET("/ter-fin-wealth/app/portal/operation/banner")
    Observable<BaseResponse<List<BannerInfo>>> requestBannerInfo(@QueryMap Map<String, String> paramMap);

    /**
     * 请求交易权限的接口
     *
     * @return
     */
    @GET("/ter-fin-wealth/app/account/info")
    Observable<BaseResponse<AccountAuthStatusInfo>> requestAccountAuthStatus();

    /**
     * 请求优选推荐产品的接口
     *
     * @return
     */
    @GET("/ter-fin-wealth/app/portal/bank/optimization/list")
    Observable<BaseResponse<WealthTypeInfo>> requestRecommendProductInfo(@QueryMap Map<String, String> paramMap);

    /**
     * 请求银行产品介绍的接口
     *
     * @return
     */
    @GET("/ter-fin-wealth/app/portal/bank/productInfo")
    Observable<BaseResponse<BankPlusIntroduceInfo>> requestBankProductIntroduceInfo(@QueryMap Map<String, String> paramMap);

    /**
     * 请求理财页面tab栏目的配置信息
     *
     * @return
     */
    @GET("/ter-fin-wealth/app/portal/product/showTab")
    Observable<BaseResponse<WealthTabConfigInfo>> requestWealthTabConfigInfo(@QueryMap Map<String, String> paramMap);
}
