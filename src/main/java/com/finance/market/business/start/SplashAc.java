/*
 * Start screen that waits 1500 ms and then decides where to go. If it was launched by an
 * ACTION_VIEW intent carrying a URI, skip turns that URI into a link string and hands it to
 * SchemeRouter. Otherwise, or when no usable link results, it opens MainActivity, passing along
 * all extras when a particular notification extra is present. Every path ends with finish, so the
 * splash screen does not stay in the back stack. The delayed task is posted on the root layout and
 * removed in onDestroy.
 */
package com.finance.market.business.start;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.bank.baseframe.base.BaseFullScreenAc;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.R;
import com.finance.market.business.main.MainActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.finance.market.component.scheme.SchemeRouter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.net.URLDecoder;

@Route(path = "/main/SplashAc")
@NBSInstrumented
public class SplashAc extends BaseFullScreenAc {
    public NBSTraceUnit _nbs_trace;
    LinearLayout llParent;
    /**
     * A single Runnable instance is kept so that removeCallbacks in onDestroy cancels the exact
     * task posted in initData.
     */
    private final Runnable skipRunnable = this::skip;

    @Override
    protected void initEvents() {
        llParent = findViewById(R.id.parent);
    }

    @Override
    protected void initData() {
        // On a normal launch this screen stays on show for 1.5 seconds before skip runs on the
        // main thread.
        llParent.postDelayed(skipRunnable, 1500);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending skip if the screen is destroyed within the 1500 ms, so it does not
        // start another activity afterwards.
        llParent.removeCallbacks(skipRunnable);
        super.onDestroy();
    }


    private void skip() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri scheme = intent.getData();
            if (scheme != null) {
                String url = null;
                String decodeStr = null;
                // For a host of "web" with a non-empty url parameter, the parameter value is used
                // directly, because getQueryParameter already returns it decoded; url stays null,
                // so the UTF-8 decode below is skipped. Any other URI is taken whole as a string
                // and decoded below.
                if (StringUtils.isEquals(scheme.getHost(), "web") && StringUtils.isNotEmpty(scheme.getQueryParameter("url"))) {
                    decodeStr = scheme.getQueryParameter("url");
                } else {
                    url = scheme.toString();
                }
                if (StringUtils.isNotEmpty(url)) {
                    try {
                        // A decode failure is ignored and leaves decodeStr null, so the flow falls
                        // through to MainActivity.
                        decodeStr = URLDecoder.decode(url, "utf-8");
                    } catch (Exception ignore) {
                    }
                }
                // Example: a web URI whose url parameter is "a%2Fb" routes "a/b". Values starting
                // with "growing." are not routed, and the app opens MainActivity as for a plain
                // launch.
                if (StringUtils.isNotEmpty(decodeStr) && !decodeStr.startsWith("growing.")) {
                    SchemeRouter.start(this, decodeStr);
                    finish();
                    return;
                }
            }
        }
        // Without the notification extra, MainActivity starts through startAc. With it, every
        // extra from the launching intent is copied into a new intent so MainActivity receives the
        // notification data.
        if (intent == null || !intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            startAc(MainActivity.class);
        } else {
            //把参数带过去，供消息通知使用
            Intent secondIntent = new Intent(this, MainActivity.class);
            secondIntent.putExtras(intent);
            this.startActivity(secondIntent);
        }
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.start_splash_ac;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
