/*
 * Retrofit interface declaring the login module's HTTP endpoints, every one under
 * /ter-fin-wealth/app. Each method returns an RxJava Observable of BaseResponse, so a request is
 * sent only when subscribed, as the base presenter and view model do through addDisposable.
 * Subscribing twice sends the request twice. GET methods pass their map as query parameters via
 * @QueryMap. POST methods send the map as the request body via @Body, encoded by the converter
 * ApiRetrofit configures.
 */
package com.finance.market.module_login.api;

import com.finance.market.common.model.AccountAuthStatusInfo;
import com.finance.market.common.model.CommonAgreementInfo;
import com.finance.market.common.model.login.UserInfo;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_login.model.LoginActivityResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * A leading slash in each path makes Retrofit resolve it from the host root of the base URL,
 * dropping any path segment the base URL carries. Response data types range from String and
 * Map<String,String> to model classes such as UserInfo.
 */
public interface LoginApiServer {

  /**
   * 请求注册协议信息
   */
  @GET("/ter-fin-wealth/app/portal/agreement/register")
  Observable<BaseResponse<CommonAgreementInfo>> requestRegisterAgreement(@QueryMap  Map<String,String> paramsMap);

  /**
   * 发送短信接口
   */
  @POST("/ter-fin-wealth/app/register/send/sms")
  Observable<BaseResponse<String>> requestRegisterSendSms (@Body Map<String,String> paramsMap);



  //产品登录-校验短信(验证码)
  @POST("/ter-fin-wealth/app/register/sms/validateCode")
  Observable<BaseResponse<Map<String, String>>> requestValidateCode(@Body Map<String,String> paramsMap);

  /**
   * 产品登录-设置登录密码
   */
  @POST("/ter-fin-wealth/app/password/setPassword")
  Observable<BaseResponse<UserInfo>> requestSetPassword(@Body Map<String,String> paramsMap);

  /**
   * 产品登录-短信登录接口
   */
  @POST("/ter-fin-wealth/app/register/sms/login")
  Observable<BaseResponse<UserInfo>> requestLoginOrRegister(@Body Map<String,String> paramsMap);

  /**
   * 产品登录-密码登录
   */
  @POST("/ter-fin-wealth/app/password/pwdLogin")
  Observable<BaseResponse<UserInfo>> requestPwdLogin(@Body Map<String,String> paramsMap);

  /**
   * 产品登录-登录校验手机号是否已经注册
   */
  @POST("/ter-fin-wealth/app/account/checkMobile")
  Observable<BaseResponse<Map<String,String>>>requestLoginCheckPhone(@Body Map<String,String> paramMap);


  /**
   * 产品登录_查询用户认证状态
   */
  @GET("/ter-fin-wealth/app/account/info")
  Observable<BaseResponse<AccountAuthStatusInfo>> requestAccountAuthStatus(@QueryMap Map<String,String> paramsMap);


  /**
   * 产品登录-实名认证
   */
  @POST("/ter-fin-wealth/app/account/identify/realNameAuth")
  Observable<BaseResponse<String>> requestRealNameAuth(@Body Map<String,String> paramsMap);

  /**
   * 产品登录-实名注册
   */
  @POST("/ter-fin-wealth/app/account/identify/idNoAuth")
  Observable<BaseResponse<Map<String,String>>> requestIdNoAuth(@Body Map<String,String> paramsMap);



  /**
   * 产品登录-获取登录页面弹框信息
   */
  @GET("/ter-fin-wealth/app/account/activity/config")
  Observable<BaseResponse<LoginActivityResult>> requestLoginActivityImage(@QueryMap Map<String,String> paramsMap);


}
