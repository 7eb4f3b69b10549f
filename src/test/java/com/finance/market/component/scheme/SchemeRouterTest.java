/*
 * Hands links to SplashAc through AppTestSupport.openLink and inspects the intent it starts next.
 * It checks an in-app tab route, tel links passed on to the dialer, the url parameter of a web
 * link, and a web page for a logged-in user. That page opens in H5Ac through the union-login URL,
 * with the page address encoded into its query.
 */
package com.finance.market.component.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.finance.market.AppTestSupport;
import com.finance.market.app.TestBaseCommonApp;
import com.finance.market.business.main.MainActivity;
import com.finance.market.business.start.SplashAc;
import com.finance.market.business.web.H5Ac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchemeRouterTest {

    /** What SplashAc starts for a link handed to it from outside. */
    private static Intent open(String link) {
        // Only the next started activity is returned, null if SplashAc started nothing.
        return shadowOf(AppTestSupport.openLink(link)).getNextStartedActivity();
    }

    @Test
    public void linksReachTheirScreensOrLeaveTheApp() {
        // This route opens MainActivity with the wealth-tab action rather than a separate screen.
        Intent tab = open("wealth://bankPlusList");
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(SchemeUrlSet.MAIN_TAB_WEALTH, tab.getAction());

        // The same dialer is registered for both tel forms, with and without slashes, so each VIEW
        // intent resolves; the data URI is passed on unchanged.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        Intent call = new Intent(Intent.ACTION_VIEW, Uri.parse("tel://4000000000"));
        shadowOf(TestBaseCommonApp.getContext().getPackageManager()).addResolveInfoForIntent(call, dialer);
        assertEquals(Uri.parse("tel://4000000000"), open("tel://4000000000").getData());
        Intent plainCall = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:4000000000"));
        shadowOf(TestBaseCommonApp.getContext().getPackageManager()).addResolveInfoForIntent(plainCall, dialer);
        assertEquals(Uri.parse("tel:4000000000"), open("tel:4000000000").getData());

        // the web link's address arrives decoded once, and its own escapes stay
        Intent web = open("wealth://web?url=" + Uri.encode("https://m.company.example/search.html?q=a%2Bb"));
        // The outer encoding is removed once, leaving the page's own %2B intact.
        assertEquals("https://m.company.example/search.html?q=a%2Bb", web.getStringExtra("argUrl"));

        AppTestSupport.logIn("13800000001");
        Intent page = open("https://m.company.example/activity.html");
        assertEquals(H5Ac.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("argUrl");
        assertTrue(url.startsWith(TestBaseCommonApp.server.url() + "/ter-fin-wealth/app/register/union/login/finWealth?"));
        // The page address appears encoded twice inside argUrl: ':' is %3A after one pass and
        // %253A after a second, because '%' itself becomes %25.
        assertTrue(url.contains("url=https%253A%252F%252Fm.company.example%252Factivity.html"));
    }
}
