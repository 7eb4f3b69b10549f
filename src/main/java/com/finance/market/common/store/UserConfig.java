/*
 * Stores the logged-in user's profile fields in UserStoreHelper under string keys and answers
 * login, real-name and bank-card checks from them. saveUser stores the profile and then registers
 * the user with the push alias and analytics user id. clearUserInfo undoes this: it clears the
 * store, the alias, WebView cookies, the analytics id and the online-service session. Login state
 * rests only on the stored "mid", so isLogined and AppConfig's per-user keys depend on saveUser
 * having run.
 */
package com.finance.market.common.store;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.bank.baseframe.base.ContextHolder;
import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.bank.baseframe.utils.java.MD5Utils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.helper.onlineservice.ServiceConsult;
import com.finance.market.common.helper.push.JPushHelper;
import com.finance.market.common.model.login.UserInfo;
import com.growingio.android.sdk.collection.GrowingIO;

public class UserConfig {

    public static void saveUser(UserInfo user) {
        // A null user is ignored, and nothing is stored or registered.
        if (user == null) return;
        UserStoreHelper.setValue("mid", user.mid);
        UserStoreHelper.setValue("username", user.username);
        UserStoreHelper.setValue("certIdentity", user.certIdentity);
        UserStoreHelper.setValue("maskPhone", user.maskPhone);
        UserStoreHelper.setValue("maskIdentity", user.maskIdentity);
        UserStoreHelper.setValue("maskRealName", user.maskRealName);
        // bindState is not written here; it comes only from setBindCardStatus.
        UserStoreHelper.setValue("dynamicSignKey", user.dynamicSignKey);

        // The alias is the hex MD5 of the hex MD5 of mid, so the same user id always yields the
        // same alias.
        String jPushAlias = MD5Utils.md5ByHex(MD5Utils.md5ByHex(user.mid));
        JPushHelper.getInstance().setJPushAlias(jPushAlias);
        LogUtils.d("JPushAlias:" + JPushHelper.getInstance().getJPushAlias() + ",jPushAlias:" + jPushAlias);
        LogUtils.d("JPushId:" + JPushHelper.getInstance().getRegistrationID(ContextHolder.getContext()));


        // 登录
        GrowingIO.getInstance().setUserId(MD5Utils.ecodeByMD5(user.mid));

    }

    /**
     * 是否登录
     *
     * @return
     */
    public static boolean isLogined() {
        // False when no "mid" has been stored or it is empty.
        return StringUtils.isNotEmpty(getUid());
    }

    /**
     * 用户id
     *
     * @return
     */
    public static String getUid() {
        return UserStoreHelper.getValue("mid", "");
    }

    /**
     * 用户名
     *
     * @return
     */
    public static String getUsername() {
        return UserStoreHelper.getValue("username", "");
    }

    /**
     * 动态签名 key
     *
     * @return
     */
    public static String getLoginUserSignKey() {

        return UserStoreHelper.getValue("dynamicSignKey", "");
    }

    /**
     * 是否实名
     *
     * @return
     */
    public static boolean isRealName() {
        // Only the exact stored string "1" counts as verified; any other value, or a missing key,
        // gives false.
        return UserStoreHelper.getValue("certIdentity", "").equals("1");
    }

    public static void setCertIdentity(String flag) {
        UserStoreHelper.setValue("certIdentity", flag);
    }

    /**
     * 是否绑卡(银行卡)
     *
     * @return
     */
    public static boolean isBindCard() {
        // Same "1" rule as isRealName, read from the key that setBindCardStatus writes.
        return UserStoreHelper.getValue("bindState", "").equals("1");
    }

    public static void setBindCardStatus(String flag) {
        UserStoreHelper.setValue("bindState", flag);
    }

    /**
     * 用户真实姓名
     *
     * @return
     */
    public static String getMaskRealName() {

        return UserStoreHelper.getValue("maskRealName", "");
    }

    /**
     * 用户证件号码
     *
     * @return
     */
    public static String getMaskIdentity() {
        return UserStoreHelper.getValue("maskIdentity", "");
    }

    public static String getPhone() {
        // Returns "" unless a caller has stored "phone"; saveUser does not write it.
        return UserStoreHelper.getValue("phone", "");
    }

    /**
     * 退出登录
     */
    public static void clearUserInfo() {
        UserStoreHelper.clearData();
        JPushHelper.getInstance().deleteAlias();
        clearCookies();//删除网页cookie
        GrowingIO.getInstance().clearUserId();// 退出
        ServiceConsult.userLogout();//退出登录
    }
    /**
     * 清除cookies
     */
    public static void clearCookies() {
        try {
            // createInstance must run before CookieSyncManager.getInstance can be used, so it
            // comes first.
            CookieSyncManager.createInstance(ContextHolder.getContext());
            //获取CookieManager的实例
            CookieManager cookie = CookieManager.getInstance();
            cookie.removeAllCookie();
            cookie.removeSessionCookie();
            // 清除后做sync操作
            if (Build.VERSION.SDK_INT <= 21) {
                CookieSyncManager.getInstance().sync();
            } else {
                CookieManager.getInstance().flush();
            }
        } catch (Exception e) {
            // Failures are only logged, so logout carries on even if cookies could not be removed.
            LogUtils.e(e.getMessage());
        }
    }

    public static String getString(String key, String defaultValue) {
        // Casts the stored object, so reading a key with a different type from the one written
        // throws ClassCastException.
        return (String) UserStoreHelper.getValue(key, defaultValue);
    }

    public static void putString(String key, String value) {
        UserStoreHelper.setValue(key, value);
    }

    public static void putLong(String key, Long value) {
        UserStoreHelper.setValue(key, value);
    }

    public static Long getLong(String key, Long defaultValue) {
        return (Long) UserStoreHelper.getValue(key, defaultValue);
    }
    public static void putBoolean(String key, boolean value) {
        UserStoreHelper.setValue(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // Unboxing throws if the stored value is null or not a Boolean.
        return (boolean) UserStoreHelper.getValue(key, defaultValue);
    }


}
