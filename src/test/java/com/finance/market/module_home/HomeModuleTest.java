/*
 * Robolectric tests that start the app against the server held by TestBaseCommonApp and check the
 * home tab. They cover the module rows built from the seed's homeModules groups, the banner, and
 * taps that lead to the wealth tab, an H5 page or the phone-input login page. They also cover the
 * footer and customer-service links taken from the common config, the older paged home fragment
 * and the logged-in home. The seed object is shared by every test, so a test that edits it must
 * restore it before returning, as the empty-list test does in its finally block.
 */
package com.finance.market.module_home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.finance.market.AppTestSupport;
import com.finance.market.app.TestBaseCommonApp;
import com.finance.market.business.main.MainActivity;
import com.finance.market.business.web.H5Ac;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.scheme.SchemeUrlSet;
import com.finance.market.module_home.business.home.HomePageFm;
import com.finance.market.module_login.business.InputPhoneAc;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeModuleTest {

    @Test
    public void homeTabShowsTheSeededModulesAndRoutesTheirTaps() {
        MainActivity main = AppTestSupport.startApp();
        RecyclerView modules = main.findViewById(R.id.module_list_view);
        // group 1 becomes the header banner; the other groups and the footer are rows
        int rows = TestBaseCommonApp.server.seed.getAsJsonObject("homeModules").getAsJsonArray("groups").size();
        // The adapter count equals the number of seeded groups because one group moves to the
        // banner and the footer adds a row back. Waiting for this count means the module answer
        // has been bound before any row is read.
        AppTestSupport.waitFor(() -> modules.getAdapter().getItemCount() == rows);
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());

        // Row 0 is the first group in the list, and its nested rv_submodule grid holds the item
        // label and the tap target.
        RecyclerView kingKong = AppTestSupport.row(modules, 0).findViewById(R.id.rv_submodule);
        assertEquals("高端财富", ((TextView) kingKong.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        kingKong.getChildAt(0).performClick();
        // The tap starts an activity whose action is the wealth-tab scheme constant, so the route
        // is checked by the intent's action rather than by following an activity.
        assertEquals(SchemeUrlSet.MAIN_TAB_WEALTH, shadowOf(main).getNextStartedActivity().getAction());
        ((RecyclerView) AppTestSupport.row(modules, 1).findViewById(R.id.rv_submodule)).getChildAt(0).performClick();
        // The first grid item of row 1 opens a web page, and follow expects the next started
        // activity to be H5Ac.
        AppTestSupport.follow(main, H5Ac.class);

        // While logged out, the login/register button is shown and leads to the phone input page.
        main.findViewById(R.id.btn_login_register).performClick();
        AppTestSupport.follow(main, InputPhoneAc.class);
    }

    @Test
    public void emptyModuleListLeavesTheFooterWhichOpensTheProductPage() {
        // The original groups array is kept so that the seed can be put back after it is swapped
        // for an empty array.
        JsonObject modules = TestBaseCommonApp.server.seed.getAsJsonObject("homeModules");
        JsonArray groups = modules.getAsJsonArray("groups");
        modules.add("groups", new JsonArray());
        try {
            MainActivity main = AppTestSupport.startApp();
            RecyclerView list = main.findViewById(R.id.module_list_view);
            // Checking the adapter type makes sure the count read next comes from
            // HomeModuleAdapter, after the module-list request, and not from whatever adapter the
            // list held before.
            AppTestSupport.waitFor(() -> TestBaseCommonApp.server.requests.contains("/portal/home/modelList")
                    && list.getAdapter() instanceof com.finance.market.module_home.adapter.HomeModuleAdapter);
            // With 0 groups there is no banner group and no module row, so the footer is the
            // single item and the banner is GONE.
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(View.GONE, main.findViewById(R.id.banner).getVisibility());
            // the footer and customer service open the pages the common config names
            AppTestSupport.row(list, 0).findViewById(R.id.btn_know_more).performClick();
            assertEquals("https://m.company.example/files/products.html", AppTestSupport.follow(main, H5Ac.class).getIntent().getStringExtra("argUrl"));
            main.findViewById(R.id.iv_service).performClick();
            assertEquals("https://m.company.example/files/help.html", AppTestSupport.follow(main, H5Ac.class).getIntent().getStringExtra("argUrl"));
        } finally {
            // This restores the groups even when an assertion fails, so later tests see the full
            // seed.
            modules.add("groups", groups);
        }
    }

    @Test
    public void olderPagesShowTheServersPagesAndStepThroughThem() {
        MainActivity main = AppTestSupport.startApp();
        // HomePageFm is built through its ARouter path and added over the content view with
        // commitNow, so that its view exists immediately.
        HomePageFm older = (HomePageFm) ARouter.getInstance().build("/home/HomePageFm").navigation();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        ViewPager pages = older.getView().findViewById(R.id.viewpager);
        // The pager adapter is set once the server's two pages arrive, so the test waits for it.
        AppTestSupport.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        TextView pageNumber = older.getView().findViewById(R.id.tv_page_num);
        // The indicator reads current/total and starts at page 1 of 2.
        assertEquals("1/2", pageNumber.getText().toString());
        older.getView().findViewById(R.id.rl_page_indicate).performClick();
        assertEquals(1, pages.getCurrentItem());
        // After stepping to index 1, the last of the 2 pages, the indicator text is empty.
        assertEquals("", pageNumber.getText().toString());
    }

    @Test
    public void loggedInHomeSyncsTheAuthStatusHidesTheLoginButtonAndOpensGroupLinks() {
        // Logging in before startApp makes the home tab load as this seeded user.
        AppTestSupport.logIn("13800000001");
        MainActivity main = AppTestSupport.startApp();
        RecyclerView modules = main.findViewById(R.id.module_list_view);
        int rows = TestBaseCommonApp.server.seed.getAsJsonObject("homeModules").getAsJsonArray("groups").size();
        // The button check runs only after the home page has synced the real-name status and bound
        // every row.
        AppTestSupport.waitFor(() -> UserConfig.isRealName() && modules.getAdapter().getItemCount() == rows);
        assertEquals(View.GONE, main.findViewById(R.id.btn_login_register).getVisibility());
        // the product group's "more" opens the wealth list tab
        AppTestSupport.row(modules, 1).findViewById(R.id.layout_group_des).performClick();
        // The group link in row 1 starts the activity with the wealth-tab action.
        assertEquals(SchemeUrlSet.MAIN_TAB_WEALTH, shadowOf(main).getNextStartedActivity().getAction());
    }
}
