/*
 * Opens the Unicorn customer-service chat and keeps the SDK's user session in line with the app's
 * login state. consultService first checks that the SDK is initialised; if it is not, it shows a
 * dialog and returns. Otherwise it attaches the logged-in user through userLogin and opens the
 * service activity with a robot-first consult source. userLogin and userLogout act only in the
 * app's main process and only when the SDK is initialised. They set or clear the SDK user info,
 * and the username serves both as the user id and as the real_name data item.
 */
package com.finance.market.common.helper.onlineservice;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.bank.baseframe.base.ContextHolder;
import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.android.NetUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.store.UserConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.util.List;

public class ServiceConsult {

    public static void consultService(Context context, String title) {
        if (!Unicorn.isInit()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The message depends on connectivity: offline users are told to retry, while online
            // users are told the AppKey is not bound.
            if (!NetUtils.isConnected(context)) {
                builder.setMessage("网络状况不佳，请重试。");
                builder.setPositiveButton("确定", null);
            } else {
                builder.setMessage("未成功绑定 AppKey 无法联系客服");
                // This listener only reports the click to VdsAgent and does nothing else.
                builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                    }
                });
                builder.setNegativeButton("取消", null);
            }
            // builder.show() creates and displays the dialog, and the shown dialog is then passed
            // to VdsAgent.
            VdsAgent.showAlertDialogBuilder(builder, builder.show());

            // Returns so the chat never opens while the SDK is uninitialised.
            return;
        }
        // The user info is set before the activity opens so the session is identified; a guest
        // opens the chat anonymously.
        if (UserConfig.isLogined()) {
            userLogin();
        }
        startConsultSource(context, "示例金融-android", title, null);
    }

    private static void startConsultSource(Context context, String sourceTitle, String title, ProductDetail productDetail) {

        ConsultSource source = new ConsultSource(sourceTitle, title, null);
        source.productDetail = productDetail;
        // Routes the user to the robot first, using the fixed robot, FAQ group and welcome-message
        // ids below.
        source.robotFirst  = true;
        source.robotId = 3466986L;
        source.faqGroupId = 2888752L;
        source.robotWelcomeMsgId = "237";
        Unicorn.openServiceActivity(context, "示例金融在线客服", source);
    }

    public static void userLogin() {

        // An empty username leaves the SDK without user info, so the chat treats the user as a
        // visitor.
        if (StringUtils.isEmpty(UserConfig.getUsername())) {
            LogUtils.d("登录成功，username为空，在线客服当访客处理");
            return;
        }

        // Returns silently outside the main process or when the context is null.
        if (inMainProcess(ContextHolder.getContext())) {
            if (Unicorn.isInit()) {
                YSFUserInfo userInfo = new YSFUserInfo();
                userInfo.userId = UserConfig.getUsername();
                // Only the username is sent. For example, "alice" produces
                // [{"key":"real_name","value":"alice"}], since hidden=false, index=-1 and null
                // label/href are all left out.
                userInfo.data = userInfoData(UserConfig.getUsername(), null, null, null, null, null).toString();
                boolean b = Unicorn.setUserInfo(userInfo);
                if (b) {
                    LogUtils.d("登录成功，设置新用户会话,userInfo.userId:" + userInfo.userId+",user.data:"+userInfo.data);
                } else {
                    LogUtils.d("登录成功，设置新用户会话失败,userInfo.userId" + userInfo.userId);
                }
            } else {
                LogUtils.d("登录成功，七鱼服务不可用!");
            }
        }
    }

    /**
     * 注销时清除七鱼客服的用户会话
     */
    public static void userLogout() {
        if (inMainProcess(ContextHolder.getContext())) {
            if (Unicorn.isInit()) {
                // Passing null clears the previous session's user; failures are not logged.
                boolean b = Unicorn.setUserInfo(null);
                if (b) {
                    LogUtils.d("注销成功，已清除上次会话!");
                }
            } else {
                LogUtils.d("注销成功，七鱼服务不可用!");
            }
        }
    }

    /**
     * Builds an array containing the single real_name item.
     */
    private static JsonArray userInfoData(String realName,String phone,String email,String portraitUrl,String userLevel,String companyName) {
        JsonArray array = new JsonArray();
        array.add(userInfoDataItem("real_name", realName, false, -1, null,null));
        return array;
    }

    /**
     * 构建单项用户资料，hidden、index、label、href 仅在有效时写入
     */
    private static JsonObject userInfoDataItem(String key, String value, boolean hidden, int index, String label, String href) {
        JsonObject json = null;
        try {
            json = new JsonObject();
            json.addProperty("key", key);
            json.addProperty("value", value);
            if(hidden) {
                json.addProperty("hidden", true);
            }
            // A negative index means "no index"; the caller passes -1, so no index is written.
            if (index>=0){
                json.addProperty("index", index);
            }
            if (!TextUtils.isEmpty(label)) {
                json.addProperty("label", label);
            }
            if (!TextUtils.isEmpty(href)) {
                json.addProperty("href", href);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns true only if a running process has this process's pid and a name equal to the
     * package name, which is the default name of the main process.
     */
    private static boolean inMainProcess(Context context) {
        if(context == null){
            return false;
        }
        ActivityManager am = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
