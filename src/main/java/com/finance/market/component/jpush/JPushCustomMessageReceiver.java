/*
 * Receives push broadcasts and branches on the intent action. It logs registration ids, connection
 * changes and arrived notifications, and parses the JSON extra of custom messages. When a tapped
 * notification's extra JSON has an "action" key, the value goes to SchemeRouter.start and nothing
 * else runs. Otherwise it opens the splash activity when no activity is current, or the main
 * activity when one is. printBundle formats all extras for the debug line written at the start of
 * every broadcast.
 */
package com.finance.market.component.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.AppManager;
import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.common_module.route.MainRoutePath;
import com.finance.market.component.scheme.SchemeRouter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送 广播，主要接收推送的消息，以及是否连接到了服务器
 * <p>
 * 接收Registration Id、自定义Message
 */
@NBSInstrumented
public class JPushCustomMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // printBundle runs before any branch, so the log shows every extra whatever the action.
        ALog.d(TAG, "[JPushCustomMessageReceiver] onReceive - " + intent.getAction(), printBundle(bundle));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            //用于获取注册RegistrationID
            ALog.d(TAG, "[JPushCustomMessageReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            //用于接收自定义消息。自定义消息不会展示在通知栏，完全要开发者写代码去处理
            ALog.d(TAG, "[JPushCustomMessageReceiver] 接收到推送下来的自定义消息: ", bundle.getString(JPushInterface.EXTRA_MESSAGE));
            String jTitle = bundle.getString(JPushInterface.EXTRA_TITLE);//标题
            String jMessage = bundle.getString(JPushInterface.EXTRA_MESSAGE);//消息正文
            String jJson = bundle.getString(JPushInterface.EXTRA_EXTRA);//JSONString

            // Parsing is skipped when the extra is empty or exactly "{}", since such a payload has
            // no keys to read.
            if (StringUtils.isNotEmpty(jJson) && !StringUtils.isEquals("{}", jJson)) {
                try {
                    // Gson parsing into a raw Map turns JSON numbers into Double, so
                    // String.valueOf below gives text such as "3.0" for a sent 3.
                    Map<String, Object> data = new Gson().fromJson(jJson, Map.class);
                    if (data != null) {
                        String messageType = "";
                        String action = "";

                        if (data.containsKey("action")) {
                            action = String.valueOf(data.get("action"));//打开app或者跳转落地页
                        }
                        if (data.containsKey("messageType")) {
                            messageType = String.valueOf(data.get("messageType"));//消息类型
                        }

                    }
                } catch (Exception e) {
                    // Malformed JSON makes Gson throw; the error is only logged and the broadcast
                    // ends normally.
                    LogUtils.e(e.getMessage());
                }
            }


        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //用于接收到推送下来的通知
            ALog.d(TAG, "[JPushCustomMessageReceiver] 接收到推送下来的通知的ID: " + bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID));

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //用户点击了通知，自定义跳转页面
            ALog.d(TAG, "[JPushCustomMessageReceiver] 用户点击打开了通知");
            String extrasString = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            // Same filter as for custom messages: an empty or "{}" extra goes straight to the
            // default navigation.
            if (StringUtils.isNotEmpty(extrasString) && !StringUtils.isEquals("{}", extrasString)) {
                try {
                    Map<String, Object> data = new Gson().fromJson(extrasString, Map.class);
                    if (data != null) {
                        if (data.containsKey("action")) {
                            // 跟据不同Action值跳转到指定页面
                            SchemeRouter.start(context, String.valueOf(data.get("action")));
                            // Returning here skips the default page opening below, so a
                            // notification with an action key opens only the routed page.
                            return;
                        }
                    }
                } catch (Exception e) {
                    // After a parse failure, control falls through to the default navigation,
                    // which picks the splash or main page by whether a current activity exists.
                    LogUtils.e(e.getMessage());
                }
            }

            // 默认行为

            if (AppManager.getAppManager().currentActivity() == null) {
                // 应用没有启动时，打开启动页
                ARouter.getInstance().build(MainRoutePath.MAIN_SPLASH_AC).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP).greenChannel().navigation();
            } else {
                // 应用已经启动，打开主页
                ARouter.getInstance().build(MainRoutePath.MAIN_AC).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP).greenChannel().navigation();
            }
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            //用于判断当前连接状态（已连上或者已断开。为了判断状态后做出相应的界面交互）。
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            // The connection flag defaults to false when the extra is missing, so an absent value
            // is logged as disconnected.
            ALog.d(TAG, "[JPushCustomMessageReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Any other action is only logged.
            ALog.d(TAG, "[JPushCustomMessageReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each key adds lines that start with a newline, so a bundle with no keys yields an empty
        // string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id and connection flag are stored as int and boolean, so they are
            // read with typed getters rather than getString.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra adds no line for this key and is noted in the info log instead.
                if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key gets its own line, e.g. {"a":1} yields "value: [a -
                    // 1]" after the outer key.
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON adds no line for this key; the loop carries on with the
                    // remaining keys.
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // All remaining keys are read as strings.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
