/*
 * Activity base that, when mIsFullScreen is true at onCreate, makes the status bar translucent
 * with dark text and applies AndroidBug5497Workaround. If dark text cannot be set, it falls back
 * to a semi-transparent black status bar.
 */
package com.bank.baseframe.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bank.baseframe.helper.AndroidBug5497Workaround;
import com.bank.baseframe.utils.android.StatusBarUtil;

/**
 * Description:实现全面屏功能
 */
public abstract class BaseFullScreenAc extends BaseAc  {

    /**
     * Read only once in onCreate, so a subclass must set it before super.onCreate runs.
     */
    protected boolean mIsFullScreen = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(mIsFullScreen){
            //设置状态栏透明，实现沉浸模式
            StatusBarUtil.setTranslucentStatus(this);
            //设置状态栏字体为黑色
            StatusBarUtil.setStatusBarDarkTheme(this, true);
            AndroidBug5497Workaround.assistActivity(this);
            //设置状态栏字体为黑色,失败时设置状态栏颜色
            if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                //设置状态栏为半透明黑色
                StatusBarUtil.setStatusBarColor(this, 0x55000000);
            }
        }
    }

}
