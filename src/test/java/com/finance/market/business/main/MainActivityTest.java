/*
 * Drives MainActivity against the test server's seeded data and inspects dialogs, stored login
 * state and request counts. The server and its seed last for the whole test JVM. So one test
 * switches the version seed to a forced update, and restoreSeed puts back the value the other
 * tests expect after every test. Other tests cover: a stored login being dropped or kept after the
 * phone check, a notification extra opening customer service once, the privacy prompt repeating
 * until accepted, a connectivity broadcast re-checking the version, and a first back press only
 * warning.
 */
package com.finance.market.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.finance.market.AppTestSupport;
import com.finance.market.app.TestBaseCommonApp;
import com.finance.market.business.start.SplashAc;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.finance.market.widgets.dialog.PrivacyConfirmDialog;
import com.finance.market.widgets.dialog.VersionDialog;
import com.qiyukf.unicorn.api.Unicorn;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void restoreSeed() {
        // The seed is shared by every test in the JVM, so its update state is reset here.
        TestBaseCommonApp.server.seed.getAsJsonObject("version").addProperty("updateState", "2");
    }

    private static Dialog versionDialogShown() {
        // Polls while idling the looper, since the dialog appears only after the version request
        // is answered.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void optionalUpdateFromServerCanBeDismissed() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = versionDialogShown();
        dialog.findViewById(com.finance.market.R.id.tv_cancel).performClick();
        // The seeded update is cancellable, so the cancel button closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndOpensThePackage() {
        TestBaseCommonApp.server.seed.getAsJsonObject("version").addProperty("updateState", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = versionDialogShown();
        // Back must leave a forced-update dialog on screen.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.finance.market.R.id.tv_update).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        // The started intent carries the seeded package path on the test server's URL.
        assertEquals(TestBaseCommonApp.server.url() + "/files/app-release.apk", download.getDataString());
    }

    @Test
    public void loggedInUserWhoseAccountHasNoPasswordIsLoggedOut() {
        AppTestSupport.logIn("13800000002");
        // After logIn, the stored phone is replaced by a spaced form of the same number. The app
        // is expected to end up logged out.
        UserStoreHelper.setValue("phone", "138 0000 0002");
        Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.waitFor(() -> !UserConfig.isLogined());
    }

    @Test
    public void loggedInUserWhosePhoneIsRegisteredStays() {
        AppTestSupport.logIn("13800000001");
        // The request count covers the whole JVM, so earlier checks are counted first and the wait
        // below needs a new one.
        long checks = AppTestSupport.requests("/account/checkMobile");
        Robolectric.buildActivity(MainActivity.class).setup();
        versionDialogShown();
        AppTestSupport.waitFor(() -> AppTestSupport.requests("/account/checkMobile") > checks);
        // One more idle lets the response handler run before the login is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UserConfig.isLogined());
    }

    @Test
    public void customerServiceNotificationOpensTheServiceOnce() {
        // An extra under the customer-service SDK's notification key marks this start as coming
        // from a notification.
        Intent notification = new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN", "message");
        SplashAc splash = AppTestSupport.launch(notification);
        // launch has already let the splash delay pass, so the splash's started intent can be used
        // directly.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        assertEquals("主页通知", Unicorn.openedSource.title);
        // The extra is removed once handled, so a later pass over the same intent does not open
        // the service again.
        assertFalse(main.get().getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN"));
    }

    private static long privacyDialogsShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyConfirmDialog).count();
    }

    @Test
    public void privacyDialogAsksOnEachStartUntilAcceptedAndDecliningCloses() {
        MainActivity declined = AppTestSupport.startApp();
        // Without an earlier acceptance, the first start shows one prompt.
        assertEquals(1, privacyDialogsShown());
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyConfirmDialog).findFirst().get()
                .findViewById(com.finance.market.R.id.tv_disagree).performClick();
        assertTrue(declined.isFinishing());

        Robolectric.buildActivity(MainActivity.class).setup();
        // Nothing was accepted, so the next start asks again. reduce keeps the newest prompt.
        assertEquals(2, privacyDialogsShown());
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyConfirmDialog).reduce((a, b) -> b).get()
                .findViewById(com.finance.market.R.id.tv_agree).performClick();
        assertTrue(AppConfig.isPrivacyAgree());
        Robolectric.buildActivity(MainActivity.class).setup();
        // Still two: once the prompt is accepted, a new start shows none.
        assertEquals(2, privacyDialogsShown());
    }

    @Test
    public void reconnectingChecksTheVersionAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        versionDialogShown();
        long checks = AppTestSupport.requests("/portal/version/check");
        // The broadcast is sent by hand to stand for a network change.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTestSupport.waitFor(() -> AppTestSupport.requests("/portal/version/check") > checks);
    }

    @Test
    public void firstBackOnlyWarns() {
        // the second back within two seconds ends the process (System.exit), which a test run cannot survive
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // true means the key was consumed and the activity did not finish.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
    }
}
