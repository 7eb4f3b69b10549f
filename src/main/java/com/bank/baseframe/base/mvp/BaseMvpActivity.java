/*
 * Activity implementation of IView: it tracks whether the activity is still alive, shows toasts,
 * owns a lazily created loading dialog and starts other activities with optional extras.
 */
package com.bank.baseframe.base.mvp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.CommonLoadingDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Description: activity可以继承这个类,返回当前的是否在运行
 */

public class BaseMvpActivity extends AppCompatActivity implements IView {
    private CommonLoadingDialog mLoadingDialog;
    /**
     * Starts true and turns false only after onDestroy; this is what isRunning reports.
     */
    private boolean mIsRunning = true;

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left showing on a window
        // being torn down.
        hideLoading();
        super.onDestroy();
        mIsRunning = false;
    }

    @Override
    public boolean isRunning() {
        return mIsRunning;

    }

    @Override
    public void showToast(String message) {
        if (StringUtils.isNotEmpty(message)) {
            ToastUtils.getInstance().show(message);
        }


    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new CommonLoadingDialog(this);
        }
        // After onDestroy the dialog may still be created but is never shown.
        if (isRunning()) {
            mLoadingDialog.show();
            VdsAgent.showDialog((Dialog) mLoadingDialog);
        }

    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void startAc(Class activity, Bundle bundle) {

        Intent intent = new Intent();
        // The application context is only used here to resolve the component; startActivity still
        // runs from this activity, so no new-task flag is needed.
        intent.setClass(getApplicationContext(), activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void startAc(Class activity) {
        startAc(activity, null);
    }

    @Override
    public void startAc(Intent intent) {
        startActivity(intent);
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
