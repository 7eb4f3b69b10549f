/*
 * Full-width, content-height popup that opens at the bottom of the host Activity and dims that
 * Activity while it is open. The constructor sets up the window, inflates the layout id that a
 * subclass returns from getContentId into rootView, and sets it as the content. It then calls init
 * so the subclass can look up its views. show lowers the window alpha and dismiss restores it, so
 * the two calls work as a pair.
 */
package com.finance.market.widget.keyboard.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.finance.market.common.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public abstract class BasePopView extends PopupWindow {
    protected View rootView;
    /**
     * Must be an Activity, because show and dismiss cast it to reach the window.
     */
    protected Context mContext;

    /**
     * init runs inside this constructor, before the subclass's own field initializers run. A
     * subclass field assigned in init must not also have an initializer, or that value would
     * overwrite it once this constructor returns.
     */
    public BasePopView(Context context) {
        super(context);
        this.mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        rootView = LayoutInflater.from(mContext).inflate(getContentId(), null);
        setContentView(rootView);
        init();
    }

    protected abstract int getContentId();

    protected abstract void init();

    public void show() {
        // The guard stops a second call on an open popup from showing it again or reapplying the
        // dim.
        if (!isShowing()) {
            setAnimationStyle(R.style.common_dialog_animation_push_bottom);
            View decorView = ((Activity) mContext).getWindow().getDecorView();
            showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
            VdsAgent.showAtLocation(this, decorView, Gravity.BOTTOM, 0, 0);
            WindowManager.LayoutParams wl = ((Activity) mContext).getWindow().getAttributes();
            wl.alpha = 0.3f;
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            ((Activity) mContext).getWindow().setAttributes(wl);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams wl = ((Activity) mContext).getWindow().getAttributes();
        wl.alpha = 1f;                            // 0.0 (完全透明) ~ 1.0 （完全不透明）
        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(wl);
    }
}
