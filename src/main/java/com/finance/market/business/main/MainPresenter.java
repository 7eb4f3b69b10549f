/*
 * Runs the main screen's three server requests, each registered with addDisposable and answered
 * through a BaseObserver. Version info is cached in mVersionBean, so a non-forced check goes to
 * the server only until a result has been stored. The result is normalized and handed to the
 * activity's dealWithVersion. Common config goes straight into AppConfig. The phone check clears
 * the stored user and posts a logout event when the server reports isRegistered "2".
 */
package com.finance.market.business.main;

import com.bank.baseframe.utils.android.AppUtils;
import com.bank.baseframe.utils.java.Base64Util;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.common.model.CommonConfigInfo;
import com.finance.market.common.model.VersionBean;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.network.base.BaseApiPresenter;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.event.LoggingStatusEvent;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BaseApiPresenter<MainActivity> {

    // 版本信息
    private VersionBean mVersionBean;

    /**
     * 查询版本信息
     * @param isChecked true==强制检查最新的版本
     */
    public void requestVersionInfo(boolean isChecked){
        ALog.d("requestVersionInfo checkNew:" + isChecked + ",mVersionBean:" + mVersionBean);
        // Example: onResume passes false, so after the first stored result it returns here. The
        // network receiver passes true and always sends the request.
        if(!isChecked && null != mVersionBean){
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("channel", "android");
        params.put("appVersion", AppUtils.getVersionName(mIView));
        // The TreeMap keeps the parameters sorted by key before getCommonParams adds the shared
        // ones.
        addDisposable(apiServer.versionCheck(getCommonParams(params)),
                new BaseObserver<VersionBean>(mIView,false) {
                    @Override
                    public void onSuccess(BaseResponse<VersionBean> response) {
                        // Caches the result. A null result leaves the cache empty, so the next
                        // non-forced call asks again.
                        mVersionBean = response.getResult();
                        if(null == mVersionBean){
                            return;
                        }
                        // An empty description or download URL is set to "" before the activity
                        // receives the bean.
                        if (StringUtils.isEmpty(mVersionBean.latestVersionDesc)) {
                            mVersionBean.latestVersionDesc = "";
                        }
                        if (StringUtils.isEmpty(mVersionBean.latestVersionUrl)) {
                            mVersionBean.latestVersionUrl = "";
                        }
                        MainPresenter.this.mIView.dealWithVersion(mVersionBean);
                    }

                    // Errors are ignored; the cache keeps whatever it held before, so an empty
                    // cache means the next call retries.
                    @Override
                    public void onError(String errCode, String errMsg) {
                    }
                });

    }

    /**
     * 请求通用配置信息
     */
    public void requestCommonConfigInfo(){
        TreeMap<String, String> params = new TreeMap<>();
        addDisposable(apiServer.requestCommonConfig(getCommonParams(params)),
                new BaseObserver<CommonConfigInfo>(mIView, false) {
                    @Override
                    public void onSuccess(BaseResponse<CommonConfigInfo> response) {
                        // The result is stored as it arrives, with no null check.
                        AppConfig.putCommonConfig(response.getResult());
                    }
                });
    }

    public void requestLoginCheckPhone() {
        // Without a logged-in user there is no phone to check, so no request is sent.
        if (!UserConfig.isLogined()) {
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        // Whitespace is stripped and the phone number Base64-encoded. Unlike the other two
        // requests, these parameters do not go through getCommonParams.
        params.put("mobile", Base64Util.base64Encode(StringUtils.replaceBlank(UserConfig.getPhone())));
        addDisposable(apiServer.requestLoginCheckPhone(params),
                new BaseObserver<Map<String,String>>() {
                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> response) {
                        Map<String, String> resultMap = response.getResult();
                        // Only an "isRegistered" value of "2" logs the user out; a null map, a
                        // missing key or any other value leaves the session alone.
                        if (null != resultMap && resultMap.containsKey("isRegistered")
                                && "2".equals(resultMap.get("isRegistered"))) {
                            UserConfig.clearUserInfo();
                            // Posted after clearing, so subscribers handling the event see the
                            // cleared user info.
                            EventBus.getDefault().post(new LoggingStatusEvent(0));
                        }
                    }
                });
    }
}
