/*
 * View model for the login and registration pages. It holds one LiveData per server call:
 * registration check, banner, SMS send and verify, agreement, login, real-name status, password
 * setting and ID-card check. Methods that take a phone number validate it first through
 * checkPhone, which toasts when the number is empty and posts to errMsgData when it is malformed.
 * They then build a TreeMap of parameters, mostly Base64-encoded after blanks are stripped, and
 * subscribe with addDisposable and a BaseObserver whose onSuccess publishes to the matching
 * LiveData. Successful login or registration goes through doLoginSuccess, which saves the user and
 * phone and broadcasts LoggingStatusEvent(1).
 */
package com.finance.market.module_login.business;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.Base64Util;
import com.bank.baseframe.utils.java.RegularUtil;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.AccountAuthStatusInfo;
import com.finance.market.common.model.CommonAgreementInfo;
import com.finance.market.common.model.login.UserInfo;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.event.LoggingStatusEvent;
import com.finance.market.module_login.api.BaseLoginViewModel;
import com.finance.market.module_login.model.LoginActivityResult;
import com.growingio.android.sdk.collection.GrowingIO;

import io.reactivex.Observable;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class InputPhoneViewModel extends BaseLoginViewModel {

    /**
     * Shared error channel. It is fed by the local validators, by server errorMsg fields and by
     * the "timeout" case in requestSetPassword; null clears it.
     */
    public MutableLiveData<String> errMsgData = new MutableLiveData<>();

    /**
     * Carries the server's isRegistered string unchanged; InputPhoneAc treats "0", "1" and
     * everything else differently.
     */
    public MutableLiveData<String> isRegisterData = new MutableLiveData<>();

    public MutableLiveData<LoginActivityResult> activityData = new MutableLiveData<>();

    /**
     * Only ever set to true, and only after a successful send; a failure posts nothing here.
     */
    public MutableLiveData<Boolean> smsSendData = new MutableLiveData<>();

    /**
     * Receives the raw verification result map, which may be null if the server returns no result.
     */
    public MutableLiveData<Map<String, String>> smsVerifyData = new MutableLiveData<>();

    public MutableLiveData<CommonAgreementInfo> agreementData = new MutableLiveData<>();

    public MutableLiveData<UserInfo> loginData = new MutableLiveData<>();

    public MutableLiveData<UserInfo> setPwdData = new MutableLiveData<>();

    public MutableLiveData<AccountAuthStatusInfo> isRealNameData = new MutableLiveData<>();

    public MutableLiveData<Map<String, String>> idNoAuthData = new MutableLiveData<>();

    public InputPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 判断手机号是否已注册
     */
    public void requestCheckLoginPhone(String phone) {
        // Stops on an invalid number before any parameters are built, so no request is sent.
        if (!checkPhone(phone)) {
            return;
        }
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("mobile", Base64Util.base64Encode(StringUtils.replaceBlank(phone)));
        addDisposable(apiServer.requestLoginCheckPhone(treeMap), new BaseObserver<Map<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<Map<String, String>> baseResponse) {
                Map<String, String> result = baseResponse.getResult();
                if (result != null) {
                    // A non-empty errorMsg takes priority over isRegistered. If the result has
                    // neither key, nothing is posted and the UI stays as it was.
                    if (result.containsKey("errorMsg") && StringUtils.isNotEmpty(result.get("errorMsg"))) {
                        errMsgData.setValue(result.get("errorMsg"));
                    } else if (result.containsKey("isRegistered")) {
                        isRegisterData.setValue(result.get("isRegistered"));

                    }
                } else {
                    // A null result clears the error, which hides the error view in InputPhoneAc
                    // without moving on to another page.
                    errMsgData.setValue(null);
                }
            }
        });
    }

    /**
     * 获取操作位
     */
    public void requestLoginActivityImage() {
        // Sends no parameters. A null result is passed through, and the activity then hides the
        // banner.
        TreeMap<String, String> treeMap = new TreeMap<>();
        addDisposable(apiServer.requestLoginActivityImage(treeMap), new BaseObserver<LoginActivityResult>() {
            @Override
            public void onSuccess(BaseResponse<LoginActivityResult> baseResponse) {
                activityData.setValue(baseResponse.getResult());
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendSmsCode(String phone) {

        if (!checkPhone(phone)) {
            return;
        }
        TreeMap<String, String> treeMap = new TreeMap<>();
        // This endpoint takes the number under mobileEncrypt rather than the mobile key used by
        // the check and verify calls.
        treeMap.put("mobileEncrypt", Base64Util.base64Encode(StringUtils.replaceBlank(phone)));

        addDisposable(apiServer.requestRegisterSendSms(treeMap), new BaseObserver<String>() {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                smsSendData.setValue(true);
            }
        });
    }

    /**
     * 校验验证码
     */
    public void smsCodeVerify(String mPhone, String smsCode) {
        if (!checkPhone(mPhone)) {
            return;
        }

        // The phone is checked first, so an invalid number returns before the code is looked at.
        if (StringUtils.isEmpty(smsCode)) {
            ToastUtils.getInstance().show("验证码不能为空");
            return;
        }

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("mobile", Base64Util.base64Encode(StringUtils.replaceBlank(mPhone)));
        // Both the number and the code are Base64-encoded here. requestLogin sends the code as it
        // is.
        treeMap.put("smsCode", Base64Util.base64Encode(smsCode));

        addDisposable(apiServer.requestValidateCode(treeMap), new BaseObserver<Map<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<Map<String, String>> baseResponse) {
                Map<String, String> result = baseResponse.getResult();
                smsVerifyData.setValue(result);
            }
        });
    }

    /**
     * 获取协议
     */
    public void requestRegisterAgreement() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        addDisposable(apiServer.requestRegisterAgreement(treeMap), new BaseObserver<CommonAgreementInfo>() {
            @Override
            public void onSuccess(BaseResponse<CommonAgreementInfo> baseResponse) {
                agreementData.setValue(baseResponse.getResult());
            }

            // Posting null on failure lets observers react in the same way as to a missing result
            // instead of waiting with no answer.
            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                agreementData.setValue(null);
            }
        });
    }

    /**
     * 登录
     * @param loginType 0 验证码登录 1 密码登录
     */
    public void requestLogin(String mPhone, String secret, int loginType) {
        if (!checkPhone(mPhone)) {
            return;
        }

        if (StringUtils.isEmpty(secret)) {
            // The toast text follows loginType: 0 asks for the code, and any other value asks for
            // the password.
            ToastUtils.getInstance().show(loginType == 0 ? "请输入验证码" : "请输入登录密码");
            return;
        }

        TreeMap<String, String> treeMap = new TreeMap<>();

        Observable<BaseResponse<UserInfo>> observable1 = null;

        // Only 0 selects the SMS path. Any other loginType, for example 2, falls through to
        // password login.
        if (loginType == 0) {
            treeMap.put("mobileEncrypt", Base64Util.base64Encode(StringUtils.replaceBlank(mPhone)));
            treeMap.put("smsCode", secret);
            observable1 = apiServer.requestLoginOrRegister(treeMap);
        } else {
            treeMap.put("mobile", Base64Util.base64Encode(StringUtils.replaceBlank(mPhone)));
            treeMap.put("password", Base64Util.base64Encode(secret));
            observable1 = apiServer.requestPwdLogin(treeMap);
        }

        addDisposable(observable1, new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(BaseResponse<UserInfo> baseResponse) {
                UserInfo info = baseResponse.getResult();

                // A non-empty errorMsg in the body counts as a failure even though the call
                // succeeded at the transport level.
                if (info != null && StringUtils.isNotEmpty(info.errorMsg)) {
                    errMsgData.setValue(info.errorMsg);
                } else {
                    GrowingIO.getInstance().track("loginSuccess");

                    // doLoginSuccess runs before loginData is set, so the user is stored and the
                    // event is posted before loginData observers react. loginData is set even when
                    // info is null.
                    doLoginSuccess(info, mPhone);
                    loginData.setValue(info);
                }
            }
        });
    }

    /**
     * 判断是否实名认证
     */
    public void requestIsRealName(String mPhone) {
        if (!checkPhone(mPhone)) {
            return;
        }

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("mobile", Base64Util.base64Encode(StringUtils.replaceBlank(mPhone)));

        addDisposable(apiServer.requestAccountAuthStatus(treeMap), new BaseObserver<AccountAuthStatusInfo>() {
            @Override
            public void onSuccess(BaseResponse<AccountAuthStatusInfo> baseResponse) {
                AccountAuthStatusInfo result = baseResponse.getResult();
                isRealNameData.setValue(result);
            }
        });

    }

    /**
     * 设置或重置密码
     */
    public void requestSetPassword(String mPhone, String pwd, String safeCode, int pageType) {
        if (!checkPhone(mPhone)) {
            return;
        }

        // safeCode is required and is sent unencoded. The password is blank-stripped before
        // encoding, so any spaces in it are removed.
        if (StringUtils.isEmpty(safeCode)) {
            ToastUtils.getInstance().show("safeCode 不能为空");
            return;
        }

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("mobile", Base64Util.base64Encode(StringUtils.replaceBlank(mPhone)));
        treeMap.put("password", Base64Util.base64Encode(StringUtils.replaceBlank(pwd)));
        treeMap.put("safeCode", safeCode);

        addDisposable(apiServer.requestSetPassword(treeMap), new BaseObserver<UserInfo>() {
            @Override
            public void onSuccess(BaseResponse<UserInfo> baseResponse) {
                UserInfo info = baseResponse.getResult();

                if (info != null && StringUtils.isNotEmpty(info.errorMsg)) {
                    errMsgData.setValue(info.errorMsg);
                } else {
                    // setPwdData is published for every non-error result, before the branch on
                    // pageType.
                    setPwdData.setValue(info);

                    // pageType 0 is registration: it shows a toast, records the event, logs the
                    // user in and opens CertificationAc.
                    if (pageType == 0) {
                        ToastUtils.getInstance().showSuccess("注册成功");

                        GrowingIO.getInstance().track("registerSuccess");

                        doLoginSuccess(info, mPhone);

                        ARouter.getInstance().build("/login/CertificationAc").navigation();
                    } else if (pageType == 2 || pageType == 4) {
                        GrowingIO.getInstance().track("resetPassword");

                        if (pageType == 2) {
                            EventBus.getDefault().post(new LoggingStatusEvent(4));
                        } else {
                            ARouter.getInstance().build("/login/LoginPwdInputAc")
                                    .withString("mobile", mPhone)
                                    .navigation();
                        }

                        ToastUtils.getInstance().showSuccess("密码设置成功");
                    } else {
                        // Any other pageType only logs the user in, without a toast or navigation.
                        doLoginSuccess(info, mPhone);
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                super.onError(code, message);
                // Only error code "9" is mapped to an inline message ("timeout"); other codes get
                // just the base handling.
                if ("9".equals(code)) {
                    errMsgData.setValue("timeout");
                }
            }
        });
    }

    /**
     * 身份证号认证
     */
    public void requestIdNoAuth(String mPhone, String idCardNo) {
        if (!checkPhone(mPhone)) {
            return;
        }

        // The phone is validated before the ID number, so a bad phone hides any ID error.
        if (!checkIdNo(idCardNo)) {
            return;
        }

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("mobile", Base64Util.base64Encode(StringUtils.replaceBlank(mPhone)));
        treeMap.put("idCardNo", Base64Util.base64Encode(StringUtils.replaceBlank(idCardNo)));

        addDisposable(apiServer.requestIdNoAuth(treeMap), new BaseObserver<Map<String, String>>() {
            @Override
            public void onSuccess(BaseResponse<Map<String, String>> baseResponse) {
                Map<String, String> result = baseResponse.getResult();
                idNoAuthData.setValue(result);
            }
        });
    }

    /**
     * Does nothing unless the result carries a non-empty mid. Otherwise it saves the user, writes
     * the blank-stripped phone to both AppConfig and UserStoreHelper, and broadcasts
     * LoggingStatusEvent(1).
     */
    private void doLoginSuccess(UserInfo info, String phone) {
        if (info != null && StringUtils.isNotEmpty(info.mid)) {
            UserConfig.saveUser(info);
            AppConfig.putString("phone", StringUtils.replaceBlank(phone));
            UserStoreHelper.setValue("phone", StringUtils.replaceBlank(phone));
            EventBus.getDefault().post(new LoggingStatusEvent(1));
        }
    }

    /**
     * Returns true only for a non-empty number that passes RegularUtil.isPhone after blanks are
     * stripped. An empty number produces a toast, while a malformed one goes to errMsgData so it
     * appears inline.
     */
    private boolean checkPhone(String mPhone) {
        if (StringUtils.isEmpty(mPhone)) {
            ToastUtils.getInstance().show("手机号不能为空");
            return false;
        } else {
            if (!RegularUtil.isPhone(StringUtils.replaceBlank(mPhone))) {
                errMsgData.setValue("请输入正确的手机号");
                return false;
            }
        }

        return true;
    }

    /**
     * Follows the same pattern as checkPhone: an empty ID triggers a toast, and a value rejected
     * by RegularUtil.isIDacard after blank stripping is posted to errMsgData.
     */
    private boolean checkIdNo(String id) {
        if (StringUtils.isEmpty(id)) {
            ToastUtils.getInstance().show("请输入身份证号");
            return false;
        } else {
            if (!RegularUtil.isIDacard(StringUtils.replaceBlank(id))) {
                errMsgData.setValue("请输入正确的身份证号");
                return false;
            }
        }

        return true;
    }

}
