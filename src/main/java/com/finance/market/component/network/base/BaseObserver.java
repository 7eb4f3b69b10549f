/*
 * Subscriber for BaseResponse streams that shows and hides the view's loading indicator and turns
 * outcomes into callbacks or toasts. onNext sends successful responses to the subclass's onSuccess
 * and failures to onError(code, message). onError(Throwable) maps transport and parsing exceptions
 * to codes, and those codes to fixed toast texts. A -500 code while logged in closes all
 * activities and clears the user data instead of reporting the error.
 */
package com.finance.market.component.network.base;

import android.accounts.NetworkErrorException;
import android.net.ParseException;

import com.bank.baseframe.base.AppManager;
import com.bank.baseframe.base.mvp.IView;
import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.android.NumberUtils;
import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.common.store.UserConfig;
import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {
    /**
     * 服务器错误 无法连接服务器
     */
    public static final int NETWORK_ERROR = 100000;
    /**
     * 操作未完成  wifi不稳定、未知服务器错误
     */
    public static final int NOT_TRUE_OVER = 1004;
    /**
     * 连接超时
     */
    public static final int CONNECT_TIMEOUT = 1005;
    /**
     * 连接出错 网络稍后连接
     */
    public static final int CONNECT_ERROR = 1006;
    /**
     * 请求连接出错
     */
    public static final int BAD_NETWORK = 1007;
    /**
     * 数据解析失败
     */
    public static final int PARSE_ERROR = 1008;
    /**
     * May be null, in which case the loading calls and the -500 handling are skipped.
     */
    protected IView mBaseView;
    /**
     * Stays false unless set through the two-argument constructor, so the loading indicator is off
     * by default.
     */
    private boolean mIsShowLoading;

    public BaseObserver() {
        super();
    }

    public BaseObserver(IView baseView) {
        super();
        this.mBaseView = baseView;
    }

    /**
     * @param baseView      view对象
     * @param isShowLoading 是否显示loading
     */
    public BaseObserver(IView baseView, boolean isShowLoading) {
        super();
        this.mBaseView = baseView;
        this.mIsShowLoading = isShowLoading;
    }

    @Override
    protected void onStart() {
        LogUtils.d("request onStart");
        // onStart runs when the subscription begins, before the request goes out, so the indicator
        // covers the whole request.
        if (mIsShowLoading) {
            if (mBaseView != null) {
                mBaseView.showLoading();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ALog.e("request onError :" + e.getMessage());
        e.printStackTrace();
        // Loading is hidden here as well as in onNext, so a failed request also clears the
        // indicator.
        if (mBaseView != null) {
            mBaseView.hideLoading();
        }
        // Order matters. ConnectException is tested first and maps to CONNECT_ERROR, while a
        // SocketTimeoutException is an InterruptedIOException and so reaches the timeout branch.
        if (e instanceof HttpException) {             //   HTTP错误
            onException(BAD_NETWORK, "");
        } else if (e instanceof ConnectException
                || e instanceof NetworkErrorException
                || e instanceof UnknownHostException
                || e instanceof TimeoutException) {   //   连接错误
            onException(CONNECT_ERROR, "");

        } else if (e instanceof InterruptedIOException) {                          //  连接超时
            onException(CONNECT_TIMEOUT, "");
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //  解析错误
            onException(PARSE_ERROR, "");
        } else {
            // A throwable with no mapped type is shown by its toString text, which is the class
            // name followed by the message.
            if (e != null) {
                onErrorMsg(e.toString());
            } else {
                onErrorMsg("未知错误");
            }
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseResponse<T> response) {
        LogUtils.d("request onNext");
        if (mBaseView != null) {
            mBaseView.hideLoading();
        }

        // The success test belongs to BaseResponse; only failed responses are examined below.
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            // The -500 handling needs a view. Without one, the code falls to the branch below and
            // is reported like any other code.
            if (StringUtils.isEquals("-500", response.getCode()) && mBaseView != null) {
                // 账号异常：已登录时清除登录状态并关闭所有页面
                if(UserConfig.isLogined()){
                    AppManager.getAppManager().finishAllActivity();
                    UserConfig.clearUserInfo();
                    return;
                }
                // When no user is logged in, -500 is reported like any other code.
                onError(response.getCode(), response.getMsg());
            } else if (StringUtils.isNotEmpty(response.getCode())) {
                // Any other non-empty code goes to the overridable onError(code, message).
                onError(response.getCode(), response.getMsg());
            } else {
                // With no code at all, a message can only come from a BaseModel result; any other
                // result fails without a toast.
                if (response.getResult() instanceof BaseModel) {
                    BaseModel data = (BaseModel) response.getResult();
                    ALog.d("data.msg:" + data.msg);
                    if (StringUtils.isNotEmpty(data.msg)) {
                        onErrorMsg(data.msg);
                    }
                }
            }
        }
    }


    public abstract void onSuccess(BaseResponse<T> response);

    /**
     * 请求异常
     */
    private void onException(int code, String message) {
        // NOT_TRUE_OVER shows the caller's message as it is, and the other cases show fixed texts.
        // Codes without a case, such as NETWORK_ERROR, show nothing.
        switch (code) {
            case NOT_TRUE_OVER:                       //操作未完成
                onErrorMsg(message);
                break;
            case CONNECT_TIMEOUT:                     //连接超时
                onErrorMsg("连接超时");
                break;
            case CONNECT_ERROR:                       //连接出错
                onErrorMsg("连接错误");
                break;
            case BAD_NETWORK:                         //请求连接出错
                onErrorMsg("请求连接出错");
                break;
            case PARSE_ERROR:                             //解析错误
                onErrorMsg("数据解析失败");
                break;
            default:
                break;
        }
    }

    /**
     * 将错误信息显示弹出
     */

    public void onErrorMsg(String errorMsg) {
        // Empty messages are dropped, which is why onError(code, message) shows no toast when the
        // message is empty.
        if (StringUtils.isNotEmpty(errorMsg)) {
            ToastUtils.getInstance().show(errorMsg);
        }
    }

    /**
     * 服务器返回的错误信息
     *
     * @param code
     * @param message
     */

    public void onError(String code, String message) {
        // A negative code is appended to the message: code -3 with message fail gives fail(:-3),
        // while code 2 gives just fail.
        if (NumberUtils.toInteger(code) < 0 && StringUtils.isNotEmpty(message)) {
            onErrorMsg(message + "(:" + code + ")");
        } else {
            onErrorMsg(message);
        }
    }


}
