/*
 * Retrofit service listing the mine module's backend calls: asset overview, menu, banners,
 * holdings, securities account, coupon count, and the bank-card flow of page info, card-number
 * check, SMS code, binding, default card and card list. Each method returns an Observable of
 * BaseResponse around its model. GET calls send the map as query parameters and POST calls send it
 * as the body.
 */
package com.finance.market.module_mine.api;

import com.finance.market.common.model.AccountAuthStatusInfo;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_mine.model.AccountInfo;
import com.finance.market.module_mine.model.BankPlusInfo;
import com.finance.market.module_mine.model.CouponTotalInfo;
import com.finance.market.module_mine.model.bankcard.BankCardInfo;
import com.finance.market.module_mine.model.bankcard.BankCardNumSupportInfo;
import com.finance.market.module_mine.model.bankcard.BindBankCardPageInfo;
import com.finance.market.module_mine.model.bankcard.BindBankCardResultInfo;
import com.finance.market.module_mine.model.bankcard.BindBankCardStateInfo;
import com.finance.market.module_mine.model.mine.MineAssetInfo;
import com.finance.market.module_mine.model.mine.MineMenuItemInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Paths start with '/', so Retrofit resolves them against the host root of the base URL. Two pairs
 * share an endpoint: bankcard/build backs both requestBindBankCardConfirm and
 * requestChangeDefaultBankCard, and account/info backs both requestBindBankCardState and
 * requestAccountInfo. The chosen method decides which model the response is parsed into.
 */
public interface MineApiServer {
    //基本信息
    @GET("/ter-fin-wealth/app/assets/v2/info")
    Observable<BaseResponse<MineAssetInfo>> requestMineAssetsInfo(@QueryMap Map<String, String> map);

    //个人金融菜单
    @GET("/ter-fin-wealth/app/assets/v2/menu")
    Observable<BaseResponse<List<MineMenuItemInfo>>> requestMineMenus(@QueryMap Map<String, String> map);

    //运营banner
    @GET("/ter-fin-wealth/app/portal/operation/banner")
    Observable<BaseResponse<List<BannerInfo>>> requestBannerInfo(@QueryMap Map<String, String> map);

    //持仓
    @GET("/ter-fin-wealth/app/assets/bankPlus")
    Observable<BaseResponse<BankPlusInfo>> requestBankPlusList(@QueryMap Map<String, String> map);

    //我的证券账户
    @GET("/ter-fin-wealth/app/assets/info")
    Observable<BaseResponse<AccountInfo>> requestAssetsInfo(@QueryMap Map<String, String> map);

    //绑定银行卡 页面信息 初始化绑卡页面
    @GET("/ter-fin-wealth/app/fund/bankcard/page/index")
    Observable<BaseResponse<BindBankCardPageInfo>> requestBindBankCardPageInfo(@QueryMap Map<String, String> map);

    //绑定银行卡 校验银行卡号是否支持
    @POST("/ter-fin-wealth/app/fund/bankcard/query/bank/InfoByPost")
    Observable<BaseResponse<BankCardNumSupportInfo>> requestBankCardNumSupport(@Body Map<String, String> map);

    //绑定银行卡 发送验证码
    @POST("/ter-fin-wealth/app/fund/bankcard/send/sms")
    Observable<BaseResponse<String>> requestBankCardSmsCode(@Body Map<String, String> map);

    //确认绑定银行卡
    @POST("/ter-fin-wealth/app/fund/bankcard/build")
    Observable<BaseResponse<BindBankCardResultInfo>> requestBindBankCardConfirm(@Body Map<String, String> map);

    //设置默认银行卡
    @POST("/ter-fin-wealth/app/fund/bankcard/build")
    Observable<BaseResponse<Object>> requestChangeDefaultBankCard(@Body Map<String, String> map);

    //银行卡查询列表
    @GET("/ter-fin-wealth/app/fund/bankcard/list")
    Observable<BaseResponse<List<BankCardInfo>>> requestBankCardList(@QueryMap Map<String, String> map);

    //绑定银行卡状态查询
    @GET("/ter-fin-wealth/app/account/info")
    Observable<BaseResponse<BindBankCardStateInfo>> requestBindBankCardState(@QueryMap Map<String, String> map);

    //用户信息查询
    @GET("/ter-fin-wealth/app/account/info")
    Observable<BaseResponse<AccountAuthStatusInfo>> requestAccountInfo(@QueryMap Map<String, String> map);

    //查询优惠券
    @GET("/ter-fin-wealth/app/assets/cpn/getMyCpnCount")
    Observable<BaseResponse<CouponTotalInfo>> requestCouponTotalCount(@QueryMap Map<String, String> map);
}
