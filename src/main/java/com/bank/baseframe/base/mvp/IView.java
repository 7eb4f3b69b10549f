/*
 * Operations a presenter may call on its screen: liveness check, toasts, loading indicator,
 * navigation, a context for dialogs, and finishing.
 */
package com.bank.baseframe.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * <p>description: IView定义了公有方法，可以根据业务需求自行更改定义
 */
public interface IView {
    boolean isRunning();

    void showToast(String message);

    void showLoading();

    void hideLoading();


    void startAc(Class activity, Bundle bundle);

    void startAc(Class activity);

    void startAc(Intent intent);


    //这个返回的View的Context对于弹窗很有用
    Context getViewContext();

    void finish();
}
