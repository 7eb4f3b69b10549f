package com.finance.market.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bank.baseframe.utils.android.Store.SPUtils;
import com.finance.market.common.store.AppConfig;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.AppManager;
import com.bank.baseframe.utils.android.ClickUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;

import org.robolectric.TestLifecycleApplication;

import standin.server.StandInServer;

/**
 * Robolectric starts this in place of BaseCommonApp: before the app's own start it starts the
 * stand-in server from stubs/ (once per test JVM), stores its loopback URL as the run model, the
 * setting the app reads at start, and makes it the JVM's HTTP proxy for the other hosts the app
 * names (the bank domains). ARouter, AppManager and ClickUtils keep state in statics that
 * outlive a test (whose clock starts anew), so each test's app starts them anew, as each launch of the app does.
 */
public class TestBaseCommonApp extends BaseCommonApp implements TestLifecycleApplication {
    public static StandInServer server;

    @Override
    public void onCreate() {
        try {
            if (server == null) {
                server = new StandInServer(0).start();
                // the bank domains (the face API) reach it through the JVM's proxy setting
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(URI.create(server.url()).getPort()));
            }
            Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
            // the activities of an earlier test belong to its torn-down host: forgotten, not finished
            Field activities = AppManager.class.getDeclaredField("mActivities");
            activities.setAccessible(true);
            ((java.util.List<?>) activities.get(AppManager.getAppManager())).clear();
            Field lastClickTime = ClickUtils.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.setLong(null, 0L);
            // ButterKnife's click debounce re-enables itself through a message on the main looper;
            // a test that ends right after a click leaves that message unrun when the queue is reset
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(AppConfig.RUN_MODEL, server.url()).commit();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * Lets the requests a test leaves running be answered and delivered while its app is still up:
     * a late answer would otherwise reach the main looper while the next test's host is being set
     * up, and run there against views of a torn-down app.
     */
    @Override
    public void afterTest(Method method) {
        long end = System.currentTimeMillis() + 3_000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 300) {
            shadowOf(Looper.getMainLooper()).idle();
            if (server.inFlight.get() > 0) {
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
