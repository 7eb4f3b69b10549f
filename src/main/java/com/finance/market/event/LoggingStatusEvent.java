/*
 * Carries one login-flow status code as an event object; the constants list codes 0 to 4, and the
 * constructor stores any int passed without checking it.
 */
package com.finance.market.event;

public class LoggingStatusEvent {


    /**
     * 退出登录
     */
    public static final int LOGIN_OUT = 0;

    /**
     * 登录
     */
    public static final int LOGIN_IN = 1;

    /**
     * 验证
     */
    public static final int LOGIN_CERTIFICATION = 2;

    /**
     * 忘记密码
     */
    public static final int LOGIN_FORGET_PASSWORD = 3;

    /**
     * 重置密码
     */
    public static final int LOGIN_RESET_PASSWORD = 4;


    public int status;

    public LoggingStatusEvent(int status) {
        this.status = status;
    }
}
