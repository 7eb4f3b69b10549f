/*
 * Simulates tapping a push notification by broadcasting JPush's notification-opened action with a
 * JSON extras string, and reports which activity the app starts. The extras' action field chooses
 * the target: an app link opens its screen, a web address opens H5Ac, and no action opens
 * SplashAc.
 */
package com.finance.market.component.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.finance.market.business.main.MainActivity;
import com.finance.market.business.start.SplashAc;
import com.finance.market.business.web.H5Ac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class JPushCustomMessageReceiverTest {

    private static String openNotification(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app; idling lets the receiver run before the
        // started activity is read, and a null one would make the chained getComponent throw.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName());
        app.sendBroadcast(opened.putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void openedNotificationRoutesItsActionOrOpensTheApp() {
        assertEquals(SplashAc.class.getName(), openNotification("{}"));
        assertEquals(MainActivity.class.getName(), openNotification("{\"action\":\"wealth://main\"}"));
        assertEquals(H5Ac.class.getName(), openNotification("{\"action\":\"https://m.company.example/files/help.html\"}"));
    }
}
