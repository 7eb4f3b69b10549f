/*
 * Base activity that runs two camera-based checks and hands their results to a subclass's web
 * page. The liveness path is `startFaceMegLive`, then permissions, then `requestBizToken` on the
 * presenter, which calls back `startPreDetect`; the SDK then reports through
 * `onPreStart`/`onPreFinish` and `onDetectFinish`, and the verify result reaches JS via
 * `callJsGetLiveDetctInfo`. The ID-card path is `startFaceIdCard`, then a license check or
 * download, then the scan activity, then `onActivityResult`, then an upload, then
 * `callJsGetIDCardInfo`. The activity and `BaseFacePresenter` call each other in both directions,
 * and subclasses supply the web view.
 */
package com.finance.market.business.face;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bank.baseframe.base.BaseTitleAc;
import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.view.X5WebView;
import com.blankj.ALog;
import com.megvii.idcardlib.activity.IDCardDetectActivity;
import com.megvii.idcardlib.utils.Configuration;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.ValueCallback;

import io.reactivex.functions.Consumer;

public abstract class BaseFaceAc extends BaseTitleAc implements DetectCallback,
        PreCallback {
    /**
     * Created lazily on the first license check and reused, so the license fetched in the
     * background is the one checked afterwards.
     */
    private IDCardQualityLicenseManager mIdCardLicenseManager;
    /**
     * Exists only from `onCreate` on; `setBankType` guards against an earlier call, but the other
     * methods do not.
     */
    private BaseFacePresenter mPresenter;
    /**
     * Request code that lets `onActivityResult` pick out results from the ID-card scan page.
     */
    private static final int INTO_ID_CARD_SCAN_PAGE = 100;
    /**
     * Stays null until `startFaceMegLive` runs, so `startPreDetect` and `onPreFinish` depend on
     * that call having happened first.
     */
    private MegLiveManager megLiveManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new BaseFacePresenter();
        // Attaching the view lets the presenter call back into this activity, for example
        // `startPreDetect` and the JS bridge methods.
        mPresenter.attachView(this);
    }

    public void startFaceMegLive() {
        if (megLiveManager == null) {
            megLiveManager = MegLiveManager.getInstance();
            megLiveManager.setManifestPack(this, "com.finance.market");
        }
        try {
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits a single `true` only when every requested permission is granted,
            // so denying either the camera or storage permission shows the denial toast.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    ALog.d("accept 权限:" + aBoolean);
                    if (aBoolean) {
                        // On success the presenter later calls `startPreDetect` with the token it
                        // receives, which continues the liveness flow.
                        mPresenter.requestBizToken();
                    } else {
                        showToast("权限被拒绝");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * `type` picks the card side; the presenter treats 1 as the portrait side and 2 as the emblem
     * side when it reads the upload result.
     */
    public void startFaceIdCard(int type) {
        try {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    ALog.d("accept 权限:" + aBoolean);
                    if (aBoolean) {
                        initFaceIdCard(type);
                    } else {
                        showToast("相机权限被拒绝");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initFaceIdCard(int type) {
        // The type is stored on the presenter before scanning, because the upload callback reads
        // it afterwards to decide which fields to fill.
        mPresenter.mIdCardType = type;
        Configuration.setIsVertical(this, false);
        Configuration.setCardType(this, type);
        startGetLicense();
    }

    public void startGetLicense() {
        if (mIdCardLicenseManager == null) {
            mIdCardLicenseManager = new IDCardQualityLicenseManager(this);
        }

        // A zero default means a throwing license check is handled the same as having no license,
        // and the code falls back to a network fetch.
        long ret = 0;
        try {
            ret = mIdCardLicenseManager.checkCachedLicense();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // A positive result from the cached check is the only case that goes straight to scanning.
        if (ret > 0) {
            Intent intent = new Intent(this, IDCardDetectActivity.class);
            startActivityForResult(intent, INTO_ID_CARD_SCAN_PAGE);
        } else {
            // The loading indicator stays up until `getLicense` finishes its network call.
            showLoading();
            // License is fetched over the network, so it must run off the UI thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        getLicense();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Runs on the worker thread; it registers the manager, fetches a license for this device's
     * UUID and checks the cache again. If that check is still not positive, it only hides the
     * loading indicator, so the user gets no scan and no toast.
     */
    private void getLicense() {
        Manager manager = new Manager(this);
        manager.registerLicenseManager(mIdCardLicenseManager);
        final String uuid = Configuration.getUUID(this);
        String licenseExpand = mIdCardLicenseManager.getContext(uuid);
        manager.takeLicenseFromNetwork(licenseExpand);
        hideLoading();
        long ret = mIdCardLicenseManager.checkCachedLicense();
        if (ret > 0) {
            // Starting an activity and showing a toast are UI actions, so they are posted back to
            // the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(BaseFaceAc.this, IDCardDetectActivity.class);
                    startActivityForResult(intent, INTO_ID_CARD_SCAN_PAGE);
                    showToast("授权成功");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful return from the scan page is processed; cancelled scans and other
        // request codes are ignored here.
        if (requestCode == INTO_ID_CARD_SCAN_PAGE && resultCode == Activity.RESULT_OK) {
            byte[] portrait_binary_array = intent.getByteArrayExtra("idcardimg_bitmap");
            if (portrait_binary_array != null) {
                // The uploaded bytes are the scanned card image, and the presenter turns the
                // server reply into the JS card info.
                mPresenter.uploadIdCard(portrait_binary_array);
            }
        }
    }

    @Override
    public void onPreStart() {
        ALog.d("onPreStart");
        // Loading is shown while the SDK prepares, and `onPreFinish` hides it on every outcome.
        showLoading();
    }

    @Override
    public void onPreFinish(String token, int errorCode, String errorMessage) {
        ALog.d("onPreFinish errorCode:" + errorCode + ",errorMessage:" + errorMessage + ",token:"
                + token);
        hideLoading();
        // Only error code 1000 moves on to live detection; any other code shows the SDK message,
        // or nothing when that message is empty.
        if (errorCode == 1000) {
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(this);
        } else {
            if (StringUtils.isNotEmpty(errorMessage)) {
                showToast(errorMessage);
            }
        }
    }

    @Override
    public void onDetectFinish(String token, int errorCode, String errorMessage, String imageData) {
        ALog.d("onDetectFinish errorCode:" + errorCode + ",---errorMessage:" + errorMessage + "---token:"
                + token);
        // Only code 1000 submits the detection data for verification; every other code shows a
        // generic retry toast.
        if (errorCode == 1000) {
            // `imageData` is turned into bytes with the platform default charset before it is
            // uploaded.
            mPresenter.requestMegLiveAppVerifyResult(token, imageData.getBytes());
        } else {
            showToast("人脸比对失败，请重试");
        }
    }

    /**
     * @param bizToken 服务器返回的 bizToken
     */
    public void startPreDetect(String bizToken) {
        // Passing `this` as the callback routes the SDK's progress to `onPreStart` and
        // `onPreFinish`; `megLiveManager` must already be set by `startFaceMegLive`.
        megLiveManager.preDetect(this, bizToken, "cn", "https://api.megvii.com", this);
    }


    /**
     * 调用JS方法返回 IDCard 信息
     *
     * @param json
     */
    public void callJsGetIDCardInfo(String json) {
        LogUtils.d("callJsGetIDCardInfo json:" + json);
        try {
            // `json` is inserted unquoted, so the page function receives it as an object literal,
            // not a string.
            getWebView().evaluateJavascript("getIDCardInfo(" + json + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    ALog.d("evaluateJavascript getIDCardInfo value:" + value);
                }
            });
        } catch (Exception e) {
            ALog.e("callJsGetIDCardInfo e.getMessage:" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 调用JS方法返回 LiveDetct 信息
     *
     * @param json
     */
    public void callJsGetLiveDetctInfo(String json) {
        LogUtils.d("callJsGetLiveDetctInfo json:" + json);
        try {
            // Like the ID-card call, the JSON is passed to the page function as a literal
            // argument.
            getWebView().evaluateJavascript("getLiveDetctInfo(" + json + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    ALog.d("evaluateJavascript getLiveDetctInfo value:" + value);
                }
            });
        } catch (Exception e) {
            ALog.e("callJsGetLiveDetctInfo e.getMessage:" + e.getMessage());
            e.printStackTrace();
        }

    }

    public void callJsGetPhotos(String json) {
        LogUtils.d("callJsGetPhotos json:" + json);
        try {
            // Unlike the other two bridge calls, the JSON is wrapped in single quotes, so
            // `getPhotos` receives it as a string.
            String param = "getPhotos('" + json + "')";
            getWebView().evaluateJavascript(param, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    ALog.d("evaluateJavascript callJsGetPhotos value:" + value);
                }
            });
        } catch (Exception e) {
            ALog.e("callJsGetPhotos e.getMessage:" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Subclasses supply the page whose JS functions the three bridge methods call.
     */
    public abstract X5WebView getWebView();

    /**
     * Forwards to the presenter, where the bank type chooses the server and decides whether an
     * identity check is needed first; it does nothing before `onCreate`.
     */
    public void setBankType(int bankType){
        if(mPresenter!=null){
            mPresenter.setBankType(bankType);
        }
    }

    public BaseFacePresenter getFacePresenter(){
        return mPresenter;
    }
}
