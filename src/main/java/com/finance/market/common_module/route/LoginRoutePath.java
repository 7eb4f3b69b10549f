/*
 * Route paths for the login flow, each under the "/login/" prefix: the entry page, phone and code
 * input, password input and setting, and identity checks.
 */
package com.finance.market.common_module.route;

public class LoginRoutePath {

    private static final String PREFIX = "/login/";

    //Activity
    public static final String LOGIN_AC = PREFIX + "LoginAc";
    public static final String LOGIN_PHONE_INPUT_AC = PREFIX + "InputPhoneAc";
    public static final String LOGIN_SMS_INPUT_AC = PREFIX + "InputVerifyCodeAc";
    public static final String LOGIN_PWD_INPUT_AC = PREFIX + "LoginPwdInputAc";
    public static final String LOGIN_ID_AUTH = PREFIX + "IdNoAuthCheckAc";//实名认证
    public static final String LOGIN_PWD_SET_AC = PREFIX + "LoginSetPwdAc";//设置密码

    /**
     * Also under the login prefix, so it resolves as "/login/CertificationAc".
     */
    public static final String CERTIFICATION_AC = PREFIX + "CertificationAc";

}
