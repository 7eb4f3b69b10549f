/*
 * Network half of the face and ID-card checks for `BaseFaceAc`. Each request first points the
 * `bankBaseUrl` domain at one of two servers according to the bank type, then posts through
 * `apiServer` with the common parameters. Results go back to the activity either as
 * `startPreDetect` or as JSON for the page's JS functions. The state is shared across calls:
 * `uploadIdCard` saves the card holder's name and number, which `requestBizToken` requires when
 * the bank type is 0. For that bank type the card must therefore be scanned before liveness
 * starts.
 */
package com.finance.market.business.face;

import androidx.annotation.Nullable;

import com.bank.baseframe.utils.java.Base64Util;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.api.BaseFaceApiPresenter;
import com.finance.market.common.model.face.BizTokenInfo;
import com.finance.market.common.model.face.JsIdCardInfo;
import com.finance.market.common.model.face.JsLiveDetectResultInfo;
import com.finance.market.common.model.face.UploadIdCardImgInfo;
import com.finance.market.common.model.face.UploadMegLiveInfo;
import com.finance.market.component.network.base.BaseConstant;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.component.network.retrofiturlmanager.RetrofitUrlManager;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseFacePresenter extends BaseFaceApiPresenter<BaseFaceAc> {

    /**
     * Set only from a successful token response and passed straight to the activity to start
     * pre-detection.
     */
    public String mBizToken; //bizToken 返回值用于活体检测
    /**
     * Written by the activity before a scan; the upload callback uses 1 for portrait-side fields
     * and 2 for emblem-side fields, and any other value leaves `ShootType` unset.
     */
    public int mIdCardType;
    // 银行类型，1 与其他值使用不同的后台地址；0 时需先完成身份验证
    private int mBankType = 0;
    /**
     * Optional; when non-empty it is sent as `type` with the token and verify requests, but not
     * with the card upload.
     */
    private String mType;//场景化数据集

    /**
     * Filled only by card uploads whose reply carries a non-empty `idcard_number`.
     */
    private String mIdCardName, mIdCardNumber; //要验证的身份证信息

    /**
     * 请求人脸识别 服务器返回码
     */
    public void requestBizToken() {
        // Example: with bank type 0 and no scanned card, this shows a toast and sends nothing;
        // with bank type 1 the request goes out, and name and number are added only if present.
        if (mBankType == 0 && (StringUtils.isEmpty(mIdCardName) || StringUtils.isEmpty(mIdCardNumber))) {
            mIView.showToast("请先进行身份验证");
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mbSubject", "90");
        if (StringUtils.isNotEmpty(mIdCardName)) {
            params.put("idcard_name", mIdCardName);
        }
        if (StringUtils.isNotEmpty(mIdCardNumber)) {
            params.put("idcard_number", mIdCardNumber);
        }
        if (StringUtils.isNotEmpty(mType)) {
            params.put("type", mType);
        }
        // The base URL is switched just before the call, so the request reaches the server for the
        // current bank type.
        refreshBankServerBaseUrl();
        addDisposable(apiServer.requestBizToken(getCommonParams(params)), new BaseObserver<BizTokenInfo>(mIView) {
            @Override
            public void onSuccess(BaseResponse<BizTokenInfo> baseResponse) {
                // A null result ends the flow silently: no token is stored and pre-detection does
                // not start.
                if (baseResponse.getResult() != null) {
                    mBizToken = baseResponse.getResult().biz_token;
                    mIView.startPreDetect(mBizToken);
                }
            }

            @Override
            public void onErrorMsg(@Nullable String errorMsg) {
                super.onErrorMsg(errorMsg);
            }
        });
    }

    /**
     * 上传身份证照片获取身份认证
     *
     * @param portrait_binary_array 身份证照片
     */
    public void uploadIdCard(byte[] portrait_binary_array) {
        refreshBankServerBaseUrl();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mbSubject", "90");
        // The raw image bytes form the request body with a multipart media type.
        RequestBody avatar_image = RequestBody.create(MediaType.parse("multipart/form-data"), portrait_binary_array);
        addDisposable(apiServer.uploadIdCardImg(getCommonParams(params), avatar_image), new BaseObserver<UploadIdCardImgInfo>(mIView) {
            @Override
            public void onSuccess(BaseResponse<UploadIdCardImgInfo> baseResponse) {
                UploadIdCardImgInfo info = baseResponse.getResult();
                JsIdCardInfo jsIdCardInfo = new JsIdCardInfo();
                // The JS payload always carries the Base64 image, even when the server returned no
                // parsed info.
                jsIdCardInfo.IDCardImage = Base64Util.base64Encode(portrait_binary_array);
                ALog.d("uploadIdCard mIdCardType: " + mIdCardType);
                if (1 == mIdCardType) {
                    jsIdCardInfo.ShootType = "portrait";
                    if (info != null) {
                        jsIdCardInfo.Name = info.name;
                        jsIdCardInfo.IDCardNo = info.idcard_number;
                        jsIdCardInfo.Address = info.address;
                    }
                    ALog.d("uploadIdCard onSuccess:---mIdCardNumber:" + mIdCardNumber + "---mIdCardName:" + mIdCardName);
                } else if (2 == mIdCardType) {
                    jsIdCardInfo.ShootType = "nationalEmblem";
                    if (info != null) {
                        jsIdCardInfo.Angecy = info.issued_by;
                        jsIdCardInfo.ValidityStart = info.valid_date_start;
                        jsIdCardInfo.ValidityEnd = info.valid_date_end;
                    }
                }
                // The stored identity changes only when the reply carries a card number; for
                // example, an emblem-side reply without one keeps the values from the earlier
                // portrait scan.
                if (info != null && StringUtils.isNotEmpty(info.idcard_number)) {
                    mIdCardNumber = info.idcard_number;
                    mIdCardName = info.name;
                }
                // The page is called on every success, even when `info` is null and only the image
                // and shoot type are set.
                mIView.callJsGetIDCardInfo(jsIdCardInfo.toJsonString());
            }

            @Override
            public void onErrorMsg(@Nullable String errorMsg) {
                super.onErrorMsg(errorMsg);
                ALog.d("uploadIdCard error:" + errorMsg);
            }
        });
    }

    /**
     * 提交活体检测结果进行认证
     *
     * @param biz_token 请求人脸识别 服务器返回码
     * @param image     bytes 人脸识别数据
     */
    public void requestMegLiveAppVerifyResult(String biz_token, byte[] image) {
        refreshBankServerBaseUrl();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("mbSubject", "90");
        params.put("biz_token", biz_token);
        if (StringUtils.isNotEmpty(mType)) {
            params.put("type", mType);
        }
        RequestBody avatar_image = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        addDisposable(apiServer.requestMegLiveAppVerifyResult(getCommonParams(params), avatar_image), new BaseObserver<UploadMegLiveInfo>(mIView) {
            @Override
            public void onSuccess(BaseResponse<UploadMegLiveInfo> baseResponse) {
                JsLiveDetectResultInfo jsLiveDetectResultInfo = new JsLiveDetectResultInfo();
                // A successful reply always reports "1", whether or not a best image came back.
                jsLiveDetectResultInfo.LiveDetectResult = "1";
                UploadMegLiveInfo info = baseResponse.getResult();
                if (info != null) {
                    if (StringUtils.isNotEmpty(info.image_best)) {
                        jsLiveDetectResultInfo.ImageBest = info.image_best;
                    }
                }
                mIView.showToast("活体检测结果认证成功");
                mIView.callJsGetLiveDetctInfo(jsLiveDetectResultInfo.toJsonString());
            }

            @Override
            public void onErrorMsg(@Nullable String errorMsg) {
                super.onErrorMsg(errorMsg);
                ALog.d("requestMegLiveAppVerifyResult error:" + errorMsg);
                // On failure the page still gets a result, "0", so it is told about both outcomes.
                JsLiveDetectResultInfo jsLiveDetectResultInfo = new JsLiveDetectResultInfo();
                jsLiveDetectResultInfo.LiveDetectResult = "0";
                mIView.callJsGetLiveDetctInfo(jsLiveDetectResultInfo.toJsonString());
            }
        });
    }

    /**
     * Affects both the identity precheck in `requestBizToken` and the server choice in
     * `refreshBankServerBaseUrl`.
     */
    public void setBankType(int bankType) {
        mBankType = bankType;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * 按银行类型设置后台服务地址
     */
    private void refreshBankServerBaseUrl() {
        // Bank type 1 selects one run URL; every other value, including the default 0, selects the
        // other.
        if (mBankType == 1) {
            RetrofitUrlManager.getInstance().putDomain("bankBaseUrl", BaseConstant.getDonghaiAppRunUrl());
        } else {
            RetrofitUrlManager.getInstance().putDomain("bankBaseUrl", BaseConstant.getQiShangAppRunUrl());
        }
    }

}
