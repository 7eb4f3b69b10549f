/*
 * Fragment implementation of IView that hands liveness, navigation and finishing to its host
 * activity. The loading dialog is created on the host and discarded on detach, so a later attach
 * builds a new one for the new host.
 */
package com.bank.baseframe.base.mvp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.CommonLoadingDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Description: fragment可以继承这个类，返回是否正在运行
 */

public class BaseMvpFragment extends Fragment implements IView {
    private CommonLoadingDialog mLoadingDialog;


    @Override
    public boolean isRunning() {
        //所在的activity需要继承BaseMvpActivity才能返回IsRunning
        if (getActivity() != null && getActivity() instanceof BaseMvpActivity) {
            return ((BaseMvpActivity) getActivity()).isRunning();
        } else {
            return false;
        }
    }

    @Override
    public void showToast(String message) {
        if (StringUtils.isNotEmpty(message)) {
            ToastUtils.getInstance().show(message);
        }
    }

    @Override
    public void showLoading() {
        // With no host, or a destroyed one, there is no window to show a dialog on, so the call
        // does nothing.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        // Created on demand, tied to the activity currently hosting the fragment.
        if (mLoadingDialog == null) {
            mLoadingDialog = new CommonLoadingDialog(getActivity());
        }
        // Skipping an already showing dialog makes repeated calls no-ops.
        if (!mLoadingDialog.isShowing()) {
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
    public void onDetach() {
        hideLoading();
        // Dropping the reference stops the dialog from holding on to the old activity after
        // detach.
        mLoadingDialog = null;
        super.onDetach();
    }

    @Override
    public void startAc(Class activity, Bundle bundle) {
        Intent intent = new Intent();
        // Uses the host activity as the context, so this must run while attached.
        intent.setClass(getActivity(), activity);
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
        return getActivity();
    }

    @Override
    public void finish() {
        // Does nothing while detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


}
