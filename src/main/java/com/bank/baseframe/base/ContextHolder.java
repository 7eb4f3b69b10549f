/*
 * Gives baseframe code the application instance from BaseApplication as its Context.
 */
package com.bank.baseframe.base;

import android.content.Context;

/**
 * <p>description: 通过这里获取baseframe的上下文
 */
public class ContextHolder {

    public static Context getContext(){
        return BaseApplication.getInstance();
    }
}
