/*
 * Exposes native app features to JavaScript in the H5Ac web page. Each @JavascriptInterface method
 * either returns a string right away (user, app and platform info) or forwards the request to the
 * hosting H5Ac. Bridge methods are invoked on a WebView background thread, so the calls that touch
 * views or start screens are posted through runOnUiThread. Sharing, app launching, customer
 * service and file download are called directly. The device-info result arrives later and is
 * handed back through a host callback instead of a return value.
 */
package com.finance.market.business.web;

import android.Manifest;
import android.graphics.Color;
import android.webkit.JavascriptInterface;

import com.bank.baseframe.base.BaseTitleAc;
import com.bank.baseframe.utils.android.AppLaunchUtils;
import com.bank.baseframe.utils.android.AppUtils;
import com.bank.baseframe.utils.android.HardwareUtils;
import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.MD5Utils;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.business.face.BaseFaceAc;
import com.finance.market.common.helper.onlineservice.ServiceConsult;
import com.finance.market.common.helper.share.WechatShareHelper;
import com.finance.market.common.model.DeviceUniqueInfo;
import com.finance.market.common.model.CommonShareInfo;
import com.finance.market.common.store.UserConfig;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * js调用java的类
 */
public class H5ForNative {

    /**
     * Host screen that the bridge reads from or forwards to, set once in the constructor; most
     * methods null-check it before use.
     */
    private H5Ac mContext;

    private H5ForNative(H5Ac ac) {
        mContext = ac;
    }

    /**
     * Builds a new bridge on every call rather than sharing one, so each instance is tied to the
     * H5Ac passed in.
     */
    public static H5ForNative getInstance(H5Ac context) {
        H5ForNative h5ForNative = new H5ForNative(context);
        return h5ForNative;
    }

    /**
     * 获取MD5后的用户ID
     */
    @JavascriptInterface
    public String getMd5Mid() {
        // The page receives only the MD5 of the stored user ID. When no ID is stored (null or
        // empty) it gets an empty string, so a logged-out state never produces a hash.
        String uid = UserConfig.getUid();
        if (!StringUtils.isEmpty(uid)) {
            return MD5Utils.ecodeByMD5(uid);
        }

        return "";
    }

    /**
     * 获取app版本号
     */
    @JavascriptInterface
    public String getAppVersion() {
        return AppUtils.getVersionName(mContext);
    }

    /**
     * 获取app名
     */
    @JavascriptInterface
    public String getAppName() {
        return "wealth";
    }

    /**
     * 获取设备操作系统
     */
    @JavascriptInterface
    public String getOST() {
        return "Android";
    }

    /**
     * 当前是否已登录
     *
     * @return 1 已登录
     * 0 未登录
     */
    @JavascriptInterface
    public String isLogined() {
        // Login state comes back as the text "1" or "0", so the page must compare strings.
        return UserConfig.isLogined() ? "1" : "0";
    }

    /**
     * 原生界面关闭
     */
    @JavascriptInterface
    public void closeNativeActivity() {
        ALog.d("closeNativeActivity");
        if (mContext != null) {
            // Finishing the Activity is posted to the main thread because bridge calls arrive on a
            // background thread.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContext.finish();
                }
            });
        }
    }

    /**
     * JavascriptInterface 隐藏标题栏
     */
    @JavascriptInterface
    public void hideTitleBar() {
        ALog.d("JavascriptInterface hideTitleBar");
        if (mContext != null) {
            // The title is hidden only when the host is a BaseTitleAc; otherwise the call is
            // logged and does nothing.
            if (mContext instanceof BaseTitleAc) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mContext.hideTitle();
                    }
                });
            }
        }
    }

    /**
     * JavascriptInterface 身份证识别
     */
    @JavascriptInterface
    public void callNativeIDCardDetect(final String type) {
        ALog.d("JavascriptInterface callNativeIDCardDetect type:" + type);
        if (mContext != null) {
            // Only a BaseFaceAc host can start recognition; any other host ignores the call.
            if (mContext instanceof BaseFaceAc) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Bank type 0 is set before the scan. The type string picks the card side:
                        // "portrait" starts side 1, "nationalEmblem" starts side 2, and any other
                        // value, null included, starts nothing.
                        mContext.setBankType(0);
                        if (StringUtils.isEquals("portrait", type)) {
                            mContext.startFaceIdCard(1);
                        } else if (StringUtils.isEquals("nationalEmblem", type)) {
                            mContext.startFaceIdCard(2);
                        }
                    }
                });
            }
        }
    }

    /**
     * JavascriptInterface 人脸动态检测
     */
    @JavascriptInterface
    public void callNativeLiveDetect() {
        ALog.d("JavascriptInterface callNativeLiveDetect");
        if (mContext != null) {
            if (mContext instanceof BaseFaceAc) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Bank type 0 is set on the host before liveness detection starts, as in
                        // the ID card call above.
                        mContext.setBankType(0);
                        mContext.startFaceMegLive();
                    }
                });
            }
        }
    }

    /**
     * JavascriptInterface 身份证识别（bankType 1）
     */
    @JavascriptInterface
    public void DongHaiCallNativeIDCardDetect(final String type) {
        ALog.d("JavascriptInterface callNativeIDCardDetect type:" + type);
        if (mContext != null) {
            if (mContext instanceof BaseFaceAc) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same side selection as callNativeIDCardDetect; only the bank type set
                        // first differs, 1 instead of 0.
                        mContext.setBankType(1);
                        if (StringUtils.isEquals("portrait", type)) {
                            mContext.startFaceIdCard(1);
                        } else if (StringUtils.isEquals("nationalEmblem", type)) {
                            mContext.startFaceIdCard(2);
                        }
                    }
                });
            }
        }
    }

    /**
     * JavascriptInterface 人脸动态检测
     */
    @JavascriptInterface
    public void DongHaiCallNativeLiveDetect(final String type) {
        ALog.d("JavascriptInterface callNativeLiveDetect type:" + type);
        if (mContext != null) {
            if (mContext instanceof BaseFaceAc) {
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike callNativeLiveDetect, the page's type string and bank type 1 are
                        // stored on the face presenter, not the host, so both are in place before
                        // detection begins.
                        mContext.getFacePresenter().setType(type);
                        mContext.getFacePresenter().setBankType(1);
                        mContext.startFaceMegLive();
                    }
                });
            }
        }
    }


    /**
     * JavascriptInterface 显示标题栏
     */
    @JavascriptInterface
    public void showTitleBar() {
        ALog.d("JavascriptInterface showTitleBar");
        if (mContext != null) {
            // No host-type check is made here: showTitle runs for any non-null host.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContext.showTitle();
                }
            });
        }
    }

    /**
     * 分享微信
     *
     * @param shareTitle
     * @param shareImageUrl
     * @param shareContent
     * @param shareUrl
     */
    @JavascriptInterface
    public void shareToWechat(String shareTitle, String shareImageUrl, String shareContent, String shareUrl) {
        ALog.d("shareToWechat shareTitle:" + shareTitle + ",--shareImageUrl:" + shareImageUrl + ",--shareContent:" + shareContent + ",---shareUrl:" + shareUrl);
        // The four page strings are packed as given, with no null or empty checks, and sent to the
        // share helper with the "Wechat" target. shareToWechatMoments differs only by target.
        CommonShareInfo shareInfo = new CommonShareInfo(shareTitle, shareImageUrl, shareContent, shareUrl);
        WechatShareHelper.shareWeChat(shareInfo, "Wechat");
    }

    /**
     * 分享微信朋友圈
     *
     * @param shareTitle
     * @param shareImageUrl
     * @param shareContent
     * @param shareUrl
     */
    @JavascriptInterface
    public void shareToWechatMoments(String shareTitle, String shareImageUrl, String shareContent, String shareUrl) {
        ALog.d("shareToWechatMoments shareTitle:" + shareTitle + ",--shareImageUrl:" + shareImageUrl + ",--shareContent:" + shareContent + ",---shareUrl:" + shareUrl);
        CommonShareInfo shareInfo = new CommonShareInfo(shareTitle, shareImageUrl, shareContent, shareUrl);
        WechatShareHelper.shareWeChat(shareInfo, "WechatMoments");
    }

    /**
     * js调用，原生界面标题栏返回
     */
    @JavascriptInterface
    public void titleBack() {
        ALog.d("JavascriptInterface titleBack");
        // Back navigation is handed to the host on the main thread; with no host the call does
        // nothing.
        if (mContext == null) return;
        if (mContext instanceof H5Ac) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContext.back();
                }
            });
        }
    }

    @JavascriptInterface
    public void downloadFile(String file, String fileType) {
        ALog.d("JavascriptInterface downloadFile file:" + file);
        if (mContext != null) {
            // Passed straight to the host on the bridge thread, without runOnUiThread, with the
            // URL and type unchanged.
            mContext.downloadFile(file, fileType);
        }
    }

    /**
     * 回调H5设备唯一信息
     */
    @JavascriptInterface
    public void callNativeDeviceUniqueInfo() {
        ALog.d("JavascriptInterface callNativeDeviceUniqueInfo");
        if (mContext == null) return;
        if (mContext instanceof H5Ac) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The permission request and everything after it run on the main thread.
                        RxPermissions rxPermissions = new RxPermissions(mContext);
                        rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                // The info is built and sent whatever granted is, so a denied
                                // permission still produces a reply with whatever HardwareUtils
                                // returns.
                                ALog.d("accept 权限:" + granted);
                                DeviceUniqueInfo deviceUniqueInfo = new DeviceUniqueInfo();
                                deviceUniqueInfo.deviceId = HardwareUtils.getDeviceId(mContext);
                                deviceUniqueInfo.imei = HardwareUtils.getDeviceId(mContext);
                                deviceUniqueInfo.mac = HardwareUtils.getMacAddress(mContext);
                                Gson json = new Gson();
                                // The info is serialized with Gson through the NBS wrapper and
                                // passed to the host's callJsGetDeviceUniqueInfo as the delayed
                                // answer to this call.
                                String deviceInfoJson = NBSGsonInstrumentation.toJson(json, deviceUniqueInfo);
                                mContext.callJsGetDeviceUniqueInfo(deviceInfoJson);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * 启动第三方APP
     *
     * @param appTag          启动关键字
     * @param toastErrorMsg
     */
    @JavascriptInterface
    public void callNativeLaunchOtherApp(String appTag, String toastErrorMsg) {
        ALog.d("callNativeLaunchOtherApp appTag:" + appTag + ", toastErrorMsg:" + toastErrorMsg);
        try {
            // Any exception from opening the app is caught. The page's error text is toasted only
            // when non-empty; otherwise the failure is only printed.
            AppLaunchUtils.openOtherApp(mContext, appTag);
        } catch (Exception e) {
            e.printStackTrace();
            if (StringUtils.isNotEmpty(toastErrorMsg)) {
                ToastUtils.getInstance().show(toastErrorMsg);
            }
        }
    }

    /**
     * 调用自带的客服
     */
    @JavascriptInterface
    public void callCustomerService() {
        ALog.d("JavascriptInterface callCustomerService");
        // The host and the fixed label "H5启动" go to the consult helper.
        ServiceConsult.consultService(mContext, "H5启动");
    }

    /**
     * 启动微信小程序
     *
     * @param userName
     * @param path
     */
    @JavascriptInterface
    public void callNativeLanuchMiniProgram(String userName, String path) {
        ALog.d("callNativeLanuchMiniProgram id:" + userName + ",path:" + path);
        // The mini-program user name and path are passed to the helper unchanged.
        WechatShareHelper.launchMiniProgram(userName, path);
    }

    @JavascriptInterface
    public void callSystemAlbum() {
        ALog.d("callSystemAlbum");
        if (mContext == null) return;
        if (mContext instanceof H5Ac) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opening the album is posted to the main thread like the other screen
                    // actions.
                    mContext.gotoPhotoAlbum();
                }
            });
        }
    }


    @JavascriptInterface
    public void setupCustomStatusBarColor(final String colorStr) {
        ALog.d("setupCustomStatusBarColor colorStr:" + colorStr);
        if (mContext == null) return;
        if (mContext instanceof H5Ac) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB"; for example,
                        // "#FF0000" gives a red bar. An empty, null or malformed string throws,
                        // and the catch keeps that exception off the main thread, leaving the bar
                        // unchanged.
                        mContext.setStatusBarColor(Color.parseColor(colorStr));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
