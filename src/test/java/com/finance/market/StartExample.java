/*
 * Runs under Robolectric with native graphics. Each hop advances virtual time, takes the intent
 * the current activity started and builds the activity it names. The loop stops when no named
 * activity was started or after five hops. The final activity's visible texts are gathered
 * depth-first. Its decor view is drawn into an ARGB bitmap and written out as a PNG.
 */
package com.finance.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.finance.market.business.start.SplashAc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README.md): the host's part only. It launches SplashAc as the launcher would
 * (or with a VIEW intent of -Durl=...), follows the activities the app starts, prints the last
 * one's class and visible texts, and saves its picture as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN);
        // An empty default means that without the property the launcher-style MAIN start is kept.
        String url = System.getProperty("url", "");
        if (!url.isEmpty()) {
            launch = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        // The explicit component makes the intent name SplashAc, as a launcher's intent does.
        launch.setClassName("com.velnofen.market", SplashAc.class.getName());
        Activity current = Robolectric.buildActivity(SplashAc.class, launch).setup().get();
        // Capped at five hops, so activities that keep starting one another cannot loop forever.
        for (int hop = 0; hop < 5; hop++) {
            // Two seconds of virtual time lets delayed starts, such as the splash hand-off, fire
            // before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(current).getNextStartedActivity();
            // Stops on no start or an implicit one, such as a plain VIEW intent, since only a
            // named class can be built.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
        }
        // Extra idle time lets the last activity's posted work settle before its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        View root = current.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Resumed activity: " + current.getClass().getName());
        System.out.println("Visible texts: " + texts);

        // Each side is at least 1 px, because createBitmap rejects zero sizes, which an unlaid
        // view has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory, so the target directory must
        // already exist there.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE ends the walk, so none of its descendants are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped. The rest are added in depth-first, child-index order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
