package com.finance.market;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.finance.market.app.TestBaseCommonApp;
import com.finance.market.business.main.MainActivity;
import com.finance.market.business.start.SplashAc;

import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the app as the launcher does, follows the activities it opens, and waits for answers. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in 10 s");
    }

    /**
     * The stored state a login leaves for a seeded user: mid, username, phone and the sign key the server last
     * handed out to it (the seed's, or a newer one from a login in an earlier test).
     */
    public static void logIn(String mobile) {
        JsonObject user = TestBaseCommonApp.server.users.get(mobile);
        UserStoreHelper.setValue("mid", user.get("mid").getAsString());
        UserStoreHelper.setValue("username", user.get("username").getAsString());
        UserStoreHelper.setValue("phone", mobile);
        UserStoreHelper.setValue("dynamicSignKey", user.get("dynamicSignKey").getAsString());
    }

    /** How many times the stand-in server has been asked this path so far (in this test JVM). */
    public static long requests(String path) {
        return TestBaseCommonApp.server.requests.stream().filter(path::equals).count();
    }

    /** The launcher's start: SplashAc, then the MainActivity it opens after its delay. */
    public static MainActivity startApp() {
        return follow(launch(new Intent()), MainActivity.class);
    }

    /** A link handed to SplashAc from outside, as a browser or another app does. */
    public static SplashAc openLink(String link) {
        return launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** SplashAc started with this intent, once its delay has passed. */
    public static SplashAc launch(Intent intent) {
        SplashAc splash = Robolectric.buildActivity(SplashAc.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return splash;
    }

    /** The next activity the app starts (waiting for it), checked to be {@code type}, created and resumed a moment later. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The row of a list at a position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the page a banner shows, as a finger does. */
    public static void tapBanner(Banner banner) {
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
    }

    /** Taps the digits and then "完成" on the SMS keypad. */
    public static void typeOnKeypad(View keypad, String code) {
        RecyclerView keys = keypad.findViewById(R.id.rv_numbers);
        for (char digit : code.toCharArray()) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < keys.getChildCount(); i++) {
                TextView key = keys.getChildAt(i).findViewById(R.id.tv_key);
                if (key.getText().toString().equals(String.valueOf(digit))) {
                    keys.getChildAt(i).performClick();
                    break;
                }
            }
        }
        keypad.findViewById(R.id.tv_complete).performClick();
    }
}
