/*
 * Keeps app-wide settings in shared preferences through SPUtils, always using the ContextHolder
 * context. It defines the preference keys and agreement addresses used with them. Each typed get
 * casts the returned object, so a key must be read with the type it was written with. The
 * amount-visibility flag is stored per user by appending UserConfig's uid to its key.
 */
package com.finance.market.common.store;

import com.bank.baseframe.base.ContextHolder;
import com.bank.baseframe.utils.android.Store.SPUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.CommonConfigInfo;

/**
 * app 配置
 */
public class AppConfig {

    /**
     * 运行模式
     */
    public static final String RUN_MODEL = "set_run_model";

    /**
     * app 是否首次启动
     */
    public static final String IS_APP_FIRST_START = "is_app_first_start";

    /**
     * 是否同意隐私政策
     */
    public static final String IS_PRIVACY_AGREE = "is_privacy_agree";

    /**
     * 注册协议
     */
    public static final String URL_REGISTER_AGREEMENT = "https://m.wealth-app.example/agreement/register/registration.html";

    /**
     * 隐私政策
     */
    public static final String URL_PRIVACY = "https://m.wealth-app.example/agreement/register/privacy.html";
    public static final String KEY_CHANNEL_CONNECT_MOBILE = "key_channelConnectMobile";//渠道热线
    public static final String KEY_QY_HELP_CENTER = "key_qyHelpCenter";//帮助中心
    public static final String KEY_YDCF_PRODUCT_URL = "key_ydcfProductUrl";//ydcf产品品种页面

    /**
     * 设置是否展示总资产
     *
     * @param show
     */
    public static void setShowAmount(Boolean show) {
        // The key is the prefix plus the uid, so uid "42" gives "showAmout42" and each account
        // keeps its own choice.
        SPUtils.put(ContextHolder.getContext(), "showAmout" + UserConfig.getUid(), show);
    }

    /**
     * 是否展示总资产
     *
     * @return 默认展示 true
     */
    public static boolean isShowAmount() {
        // With no logged-in user the stored flag is never read and amounts are shown.
        if (StringUtils.isEmpty(UserConfig.getUid()))
            return true;

        return (boolean) SPUtils.get(ContextHolder.getContext(), "showAmout" + UserConfig.getUid(), true);
    }

    /**
     * app 是否首次启动，读取后即标记为非首次
     *
     * @return 默认 首次 true
     */
    public static boolean isAppFirstStart() {
        // Reading also clears the flag. The first call on a fresh install returns true and writes
        // false, so every later call returns false; a caller that needs the answer again must keep
        // the first result.
        boolean appFirstStart = (boolean) SPUtils.get(ContextHolder.getContext(), IS_APP_FIRST_START, true);
        if (appFirstStart) SPUtils.put(ContextHolder.getContext(), IS_APP_FIRST_START, false);
        return appFirstStart;
    }

    /**
     * app 是否同意隐私政策
     *
     * @return 默认 没同意 false
     */
    public static boolean isPrivacyAgree() {
        return (boolean) SPUtils.get(ContextHolder.getContext(), IS_PRIVACY_AGREE, false);
    }

    public static void setPrivacyAgree() {
        // Only ever writes true; nothing in this class sets agreement back to false.
        SPUtils.put(ContextHolder.getContext(), IS_PRIVACY_AGREE, true);
    }

    public static void putString(String key, String value) {
        SPUtils.put(ContextHolder.getContext(), key, value);
    }

    public static String getString(String key, String defaultValue) {
        return (String) SPUtils.get(ContextHolder.getContext(), key, defaultValue);
    }

    public static void putLong(String key, Long value) {
        SPUtils.put(ContextHolder.getContext(), key, value);
    }

    public static Long getLong(String key, Long defaultValue) {
        // The cast throws ClassCastException if the key holds a non-Long value.
        return (Long) SPUtils.get(ContextHolder.getContext(), key, defaultValue);
    }
    public static void putBoolean(String key, boolean value) {
        SPUtils.put(ContextHolder.getContext(), key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // Unboxing throws if the store yields null or a non-Boolean.
        return (boolean) SPUtils.get(ContextHolder.getContext(), key, defaultValue);
    }


    public static void putCommonConfig(CommonConfigInfo configInfo) {
        // A null config leaves stored values unchanged. Null fields inside a config are saved as
        // "" because its getters replace null.
        if (configInfo == null) return;
        putString(KEY_CHANNEL_CONNECT_MOBILE, configInfo.getChannelConnectMobile());
        putString(KEY_QY_HELP_CENTER, configInfo.getQyHelpCenter());
        putString(KEY_YDCF_PRODUCT_URL, configInfo.getYdcfProductUrl());
    }

}
