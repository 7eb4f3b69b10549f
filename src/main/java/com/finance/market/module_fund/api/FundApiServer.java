/*
 * Declares the fund backend endpoints as a Retrofit interface, used through
 * BaseFundApiPresenter.apiServer. Each method returns an RxJava Observable of a BaseResponse that
 * wraps that endpoint's payload type. GET endpoints send their parameter map as the query string
 * through @QueryMap. POST endpoints send it as the request body through @Body, encoded by whatever
 * converter the shared Retrofit instance uses.
 */
package com.finance.market.module_fund.api;

import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_fund.model.asset.TotalAssetInfo;
import com.finance.market.module_fund.model.bouns.BounsPageInfo;
import com.finance.market.module_fund.model.bouns.FundAccountInfo;
import com.finance.market.module_fund.model.coupon.CouponFilterType;
import com.finance.market.module_fund.model.coupon.CouponInfo;
import com.finance.market.module_fund.model.income.TotalIncomeInfo;
import com.finance.market.module_fund.model.withdraw.BankCardInfo;
import com.finance.market.module_fund.model.withdraw.WithdrawInfo;
import com.finance.market.module_fund.model.withdraw.WithdrawResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit creates the implementation of this interface at runtime. With the RxJava adapter, a
 * call goes out only when its Observable is subscribed, which addDisposable in the presenter does.
 */
public interface FundApiServer {

    /**
     * 提现状态面板接口
     */
    @GET("/ter-fin-wealth/app/fund/withdraw/index")
    Observable<BaseResponse<WithdrawInfo>> getWithdrawInfo(@QueryMap Map<String, String> params);

    /**
     * 提现-短信接口
     */
    @POST("/ter-fin-wealth/app/fund/withdraw/send/sms")
    Observable<BaseResponse<Object>> postWithdrawSms(@Body Map<String, String> params);

    /**
     * 带验证码的提现接口
     */
    @POST("/ter-fin-wealth/app/fund/withdraw/apply")
    Observable<BaseResponse<WithdrawResult>> postWithdrawApply(@Body Map<String, String> params);

    /** 绑定银行卡*/
    @POST("/ter-fin-wealth/app/fund/bankcard/build")
    Observable<BaseResponse<Object>> bindBankcard(@Body Map<String, String> params);

    /** 基金-账户-银行卡列表*/
    @GET("/ter-fin-wealth/app/fund/bankcard/list")
    Observable<BaseResponse<List<BankCardInfo>>> requestBankCardList(@QueryMap Map<String, String> params);

    /** 查询用户基金账户余额- 收益-账户信息：*/
    @GET("/ter-fin-wealth/app/fund/queryBalance")
    Observable<BaseResponse<FundAccountInfo>> requestAccountBalance(@QueryMap Map<String, String> params);

    /** 查询用户账单-账户-记录*/
    @GET("/ter-fin-wealth/app/fund/query/bill/record")
    Observable<BaseResponse<BounsPageInfo>> requestBillRecords(@QueryMap Map<String, String> params);

    /** 提交优惠券码*/
    @POST("/ter-fin-wealth/app/voucher/voucherActive")
    Observable<BaseResponse<Object>> postCouponCode(@Body Map<String, String> params);

    /*** 优惠券激活（领用） */
    @POST("/ter-fin-wealth/app/voucher/voucherActiveNew")
    Observable<BaseResponse<Map<String, String>>> requestCouponActivate(@Body Map<String, String> params);

    /** 卡券-优惠券列表*/
    @GET("/ter-fin-wealth/app/assets/cpn/getMyList")
    Observable<BaseResponse<List<CouponInfo>>> requestCouponList(@QueryMap Map<String, String> params);

    /** 卡券-优惠券列表（新）*/
    @GET("/ter-fin-wealth/app/assets/cpn/listnew")
    Observable<BaseResponse<List<CouponInfo>>> requestCouponListNew(@QueryMap Map<String, String> params);

    /** 卡券-优惠券属性筛选*/
    @GET("/ter-fin-wealth/app/assets/cpn/propitem")
    Observable<BaseResponse<CouponFilterType>> requestCouponPropitem(@QueryMap Map<String, String> params);

    /** 卡券-优惠券已使用/已过期列表*/
    @GET("/ter-fin-wealth/app/assets/cpn/usedexpired")
    Observable<BaseResponse<List<CouponInfo>>> requestCouponUsedexpired(@QueryMap Map<String, String> params);

    /** 总资产信息*/
    @GET("/ter-fin-wealth/app/assets/v2/totalAssets")
    Observable<BaseResponse<TotalAssetInfo>> requestTotalAssetInfo(@QueryMap Map<String, String> params);

    /** 累计收益信息*/
    @GET("/ter-fin-wealth/app/assets/v2/totalProfit")
    Observable<BaseResponse<TotalIncomeInfo>> requestTotalIncomeInfo(@QueryMap Map<String, String> params);
}
