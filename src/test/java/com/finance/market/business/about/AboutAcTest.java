/*
 * Routes from a started MainActivity to AboutAc and checks the screen against the test server's
 * data: the version label, six menu rows, and the channel number fetched into row 4. Rows are then
 * clicked one by one and each effect is read back. The effects are an H5Ac start with a URL extra,
 * a clipboard copy, two DIAL intents, and InputSchemeAc, whose entered scheme must lead to
 * MainActivity.
 */
package com.finance.market.business.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.finance.market.AppTestSupport;
import com.finance.market.R;
import com.finance.market.business.main.MainActivity;
import com.finance.market.business.web.H5Ac;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAcTest {

    @Test
    public void menuRowsDoTheirActions() {
        MainActivity main = AppTestSupport.startApp();
        ARouter.getInstance().build("/main/AboutAc").navigation(main);
        // follow waits for the routed start and builds AboutAc from that intent.
        AboutAc about = AppTestSupport.follow(main, AboutAc.class);

        assertEquals("版本号：1.0.0", about.tvVersion.getText().toString());
        assertEquals(6, about.rvMenu.getAdapter().getItemCount());
        // the channel number comes from the server's common config, fetched by MainActivity
        assertEquals("400-000-0001", ((TextView) about.rvMenu.getChildAt(4).findViewById(R.id.tv_text)).getText().toString());

        // row scrolls the list first, so a view holder exists for the click.
        AppTestSupport.row(about.rvMenu, 0).performClick();
        assertEquals("https://m.company.example/", AppTestSupport.follow(about, H5Ac.class).getIntent().getStringExtra("argUrl"));

        AppTestSupport.row(about.rvMenu, 1).performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("example_account", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AppTestSupport.row(about.rvMenu, 2).performClick();
        // getNextStartedActivity consumes the intent, so each later read sees only the starts that
        // follow.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());

        AppTestSupport.row(about.rvMenu, 4).performClick();
        assertEquals("tel:4000000001", shadowOf(about).getNextStartedActivity().getData().toString());

        AppTestSupport.row(about.rvMenu, 5).performClick();
        InputSchemeAc input = AppTestSupport.follow(about, InputSchemeAc.class);
        // The scheme is set directly on the field. The skip button is expected to lead to
        // MainActivity.
        input.mEt.setText("wealth://main");
        input.mTvSkip.performClick();
        AppTestSupport.follow(input, MainActivity.class);
    }
}
