/*
 * Shows toasts through one lazily created instance bound to the application context. show posts
 * its work to a main-looper handler and reuses a single Toast. It skips a repeat of the last text
 * while that toast is still visible. showSuccess inflates a fresh custom layout on every call and
 * runs on the calling thread. Both methods report each shown toast to VdsAgent.
 */
package com.bank.baseframe.utils.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bank.baseframe.R;
import com.bank.baseframe.base.ContextHolder;
import com.bank.baseframe.utils.java.StringUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 描述: 吐司统一管理类
 *
 */
public class ToastUtils {
    /** 单例 */
    private static ToastUtils mInstance;
    /** 上次Toast的显示内容 */
    private String mLastText;
    /** Toast */
    private Toast successToast;
    /** Toast */
    private Toast toast;

    /**
     * Bound to the main looper so that show can be called from any thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /** 上下文 */
    private Context mContext;

    /**
     * 构造
     *
     * @param context
     */
    public ToastUtils(Context context) {
        mContext = context;
    }

    /**
     * 单例
     *
     * @return
     */
    public static ToastUtils getInstance() {
        // Created on first use from ContextHolder's application context, so the shared instance
        // does not hold on to an activity.
        if (mInstance == null) {
            mInstance = new ToastUtils(ContextHolder.getContext().getApplicationContext());
        }
        return mInstance;
    }

    /**
     * 显示一个 Toast
     *
     * @param text
     */
    public void show(CharSequence text) {

        final CharSequence finalText = text;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Created inside the posted runnable, so the plain Toast is always built on the
                // main thread.
                if (toast == null) {
                    toast = Toast.makeText(mContext, "", Toast.LENGTH_LONG);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                if (!TextUtils.isEmpty(finalText)) {
                    try {
                        View toastView = toast.getView();
                        // Repeats are suppressed only while the previous toast is still showing.
                        // Once it has hidden, the same text is shown again.
                        if (toastView.isShown()) {//如果Toast已经在显示了
                            if (StringUtils.isEquals(mLastText, finalText.toString())) {//如果显示的内容一样，过滤显示
                                return;
                            }
                        }
                        toast.setView(toastView);
                        toast.setText(finalText);
                        toast.show();
                        VdsAgent.showToast(toast);
                        // Recorded only after a successful show, so if show throws, the previous
                        // text remains the filter.
                        mLastText = finalText.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 取消此 Toast
     */
    public void cancel() {
        // Cancels only the plain toast, not the success toast, and runs on the calling thread.
        if (toast != null)
            toast.cancel();
    }

    public void showSuccess(String text) {
        if (successToast == null) {
            successToast = new Toast(mContext);
        }
        successToast.setGravity(Gravity.CENTER, 0, 0);
        if (!TextUtils.isEmpty(text)) {
            try {
                // Each call inflates a new view and puts it on the success toast, so every text
                // gets its own layout instance.
                View view = LayoutInflater.from(mContext).inflate(R.layout.common_success_toast, null);
                TextView tv = (TextView) view.findViewById(R.id.tv_content);
                tv.setText(text);
                ImageView img = (ImageView) view.findViewById(R.id.iv_toast);

                successToast.setView(view);
                if (view.isShown()) {
                    successToast.setDuration(Toast.LENGTH_LONG);
                }
                successToast.show();
                VdsAgent.showToast(successToast);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
