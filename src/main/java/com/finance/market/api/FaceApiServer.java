package com.finance.market.api;

import com.finance.market.common.model.face.BizTokenInfo;
import com.finance.market.common.model.face.UploadIdCardImgInfo;
import com.finance.market.common.model.face.UploadMegLiveInfo;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.component.network.retrofiturlmanager.RetrofitUrlManager;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * 身份证识别与活体检测接口，走银行后台（域名 bankBaseUrl）
 */
public interface FaceApiServer {

    /**
     * 活体检测的 biz_token
     */
    @Headers({RetrofitUrlManager.DOMAIN_NAME_HEADER + "bankBaseUrl"})
    @GET("/ter-fin-wealth/app/face/bizToken")
    Observable<BaseResponse<BizTokenInfo>> requestBizToken(@QueryMap Map<String, String> params);

    /**
     * 上传身份证照片，返回识别出的证件信息
     */
    @Headers({RetrofitUrlManager.DOMAIN_NAME_HEADER + "bankBaseUrl"})
    @Multipart
    @POST("/ter-fin-wealth/app/face/idCardImg")
    Observable<BaseResponse<UploadIdCardImgInfo>> uploadIdCardImg(@QueryMap Map<String, String> params, @Part("image") RequestBody image);

    /**
     * 提交活体检测数据，返回比对结果
     */
    @Headers({RetrofitUrlManager.DOMAIN_NAME_HEADER + "bankBaseUrl"})
    @Multipart
    @POST("/ter-fin-wealth/app/face/verify")
    Observable<BaseResponse<UploadMegLiveInfo>> requestMegLiveAppVerifyResult(@QueryMap Map<String, String> params, @Part("image") RequestBody image);
}
