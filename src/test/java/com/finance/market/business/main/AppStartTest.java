/*
 * Checks SplashAc's timed hand-off in virtual time. Nothing has started at 1400 ms; by 1600 ms
 * MainActivity has started and the splash is finishing. A back press followed by a full teardown
 * leaves nothing started. ARouter's main path resolves to MainActivity.
 */
package com.finance.market.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.finance.market.business.start.SplashAc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensMainActivityAfterItsDelay() {
        ActivityController<SplashAc> splash = Robolectric.buildActivity(SplashAc.class).setup();
        // 1400 ms of main-looper time falls before the delay ends. The next 200 ms passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Built from the captured intent, as the system would, to check a three-item bottom menu
        // with 首页 first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(3, main.navView.getMenu().size());
        assertEquals("首页", main.navView.getMenu().getItem(0).getTitle().toString());
    }

    @Test
    public void backOnTheSplashOpensNothingAfterwards() {
        ActivityController<SplashAc> splash = Robolectric.buildActivity(SplashAc.class).setup();
        splash.get().onBackPressed();
        // The splash is fully destroyed before time advances, so any pending start would have to
        // outlive destroy to be recorded.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void routedPathOpensItsActivity() {
        SplashAc splash = Robolectric.buildActivity(SplashAc.class).setup().get();
        ARouter.getInstance().build("/main/MainAc").navigation(splash);
        // The looper is not idled first, so the start must already be recorded when navigation
        // returns.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
