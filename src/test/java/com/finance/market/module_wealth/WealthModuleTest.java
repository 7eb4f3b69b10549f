/*
 * Robolectric tests of the wealth screens. Each test logs in a seeded user by mobile number,
 * starts the app, presses navigation_loan, then finds fragments by class and drives their views.
 * Data loads arrive after the screen is shown, so each check first polls with
 * AppTestSupport.waitFor. Navigation is checked through the activity starts Robolectric records,
 * read with follow or getNextStartedActivity.
 */
package com.finance.market.module_wealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.finance.market.AppTestSupport;
import com.finance.market.business.main.MainActivity;
import com.finance.market.module_mine.business.hold.BankBalanceListAc;
import com.finance.market.business.web.H5Ac;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.component.scheme.SchemeUrlSet;
import com.finance.market.module_login.business.certify.CertificationAc;
import com.finance.market.module_wealth.business.BankPlusListFm;
import com.finance.market.module_wealth.business.DirectInvestFm;
import com.finance.market.module_wealth.business.HighWealthFm;
import com.finance.market.module_wealth.business.WealthListFm;
import com.finance.market.module_wealth.business.WealthTabFm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WealthModuleTest {

    /** The app started for a logged-in seeded user, on the wealth tab. */
    private static MainActivity wealthTab(String mobile) {
        AppTestSupport.logIn(mobile);
        MainActivity main = AppTestSupport.startApp();
        // Idling the main looper runs the queued fragment transactions and posted work, so the
        // wealth fragments exist before the method returns.
        main.findViewById(R.id.navigation_loan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Searches two levels only: the activity's fragments, then each one's direct children. The
     * first match in manager order wins, so a fragment nested any deeper is never found.
     */
    private static <T extends Fragment> T fragment(FragmentActivity host, Class<T> type) {
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        // Null rather than an exception lets callers poll with waitFor until the fragment has been
        // attached.
        return null;
    }

    @Test
    public void wealthTabShowsTheSeededProductsInItsThreePages() {
        MainActivity main = wealthTab("13800000001");
        AppTestSupport.waitFor(() -> fragment(main, DirectInvestFm.class) != null);
        ViewPager pages = fragment(main, WealthTabFm.class).getView().findViewById(R.id.view_pager);
        assertEquals(3, pages.getAdapter().getCount());

        // two groups, three products, one division between the first group's products
        RecyclerView high = fragment(main, HighWealthFm.class).getView().findViewById(R.id.rv_product);
        // The existing note gives the rows: 2 group rows + 3 product rows + 1 division row = 6
        // adapter items.
        AppTestSupport.waitFor(() -> high.getAdapter().getItemCount() == 6);
        TextView asset = fragment(main, HighWealthFm.class).getView().findViewById(R.id.tv_asset);
        // The asset is masked until the eye switch is pressed; it then shows 30000 with thousands
        // grouping and two decimals.
        assertEquals("******", asset.getText().toString());
        fragment(main, HighWealthFm.class).getView().findViewById(R.id.iv_asset_eye_switch).performClick();
        assertEquals("30,000.00", asset.getText().toString());
        fragment(main, HighWealthFm.class).getView().findViewById(R.id.tv_know_more).performClick();
        AppTestSupport.follow(main, H5Ac.class);
        // Null here means that, once follow has checked the H5Ac start, the know-more click queued
        // no second activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The tips icon opens a popup window, not a dialog, so its text is read from the
        // application's latest popup.
        fragment(main, HighWealthFm.class).getView().findViewById(R.id.iv_asset_tips).performClick();
        assertEquals("资产按昨日净值计算", ((TextView) shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.tv_desc)).getText().toString());

        pages.setCurrentItem(1);
        RecyclerView bank = fragment(main, BankPlusListFm.class).getView().findViewById(R.id.rv_bank_product);
        // The adapter is null-checked because the bank page may not have set one yet when polling
        // starts.
        AppTestSupport.waitFor(() -> bank.getAdapter() != null && bank.getAdapter().getItemCount() == 4);
        RecyclerView recommended = fragment(main, BankPlusListFm.class).getView().findViewById(R.id.rv_recommend_product);
        AppTestSupport.waitFor(() -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 2);

        pages.setCurrentItem(2);
        TextView direct = fragment(main, DirectInvestFm.class).getView().findViewById(R.id.tv_title);
        // The title only takes this text once the direct-invest data has loaded.
        AppTestSupport.waitFor(() -> "直投精选".equals(direct.getText().toString()));
        fragment(main, DirectInvestFm.class).getView().findViewById(R.id.tv_know_more).performClick();
        AppTestSupport.follow(main, H5Ac.class);
    }

    @Test
    public void productsOpenTheirLinksAndOneWithoutALinkOpensNothing() {
        MainActivity main = wealthTab("13800000001");
        AppTestSupport.waitFor(() -> fragment(main, HighWealthFm.class) != null);
        RecyclerView high = fragment(main, HighWealthFm.class).getView().findViewById(R.id.rv_product);
        AppTestSupport.waitFor(() -> high.getAdapter().getItemCount() == 6);
        // Row 5, the last of the six, has no link. The looper is idled first so that any start it
        // posted would already be recorded before null is asserted.
        AppTestSupport.row(high, 5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        AppTestSupport.row(high, 1).performClick();
        AppTestSupport.follow(main, H5Ac.class);
    }

    @Test
    public void bankPlusLinkChoosesTheBankTab() {
        MainActivity main = wealthTab("13800000001");
        AppTestSupport.waitFor(() -> fragment(main, BankPlusListFm.class) != null);
        // Routing the bank-plus scheme starts an intent back to the main screen with action
        // MAIN_TAB_WEALTH, rather than switching pages directly.
        SchemeRouter.start(main, SchemeUrlSet.MAIN_TAB_BANK_PLUS_LIST);
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(SchemeUrlSet.MAIN_TAB_WEALTH, back.getAction());
        // Switching to home first means the outer pager has to move back to index 1 and the inner
        // pager to index 1 from the delivered intent alone.
        main.findViewById(R.id.navigation_home).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, back);
        ViewPager tabs = main.findViewById(R.id.view_pager);
        ViewPager pages = fragment(main, WealthTabFm.class).getView().findViewById(R.id.view_pager);
        assertEquals(1, tabs.getCurrentItem());
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void userWithoutRealNameIsRemindedOnceADay() {
        // This seeded user is the one expected to get the real-name reminder as soon as the wealth
        // tab opens.
        MainActivity main = wealthTab("13800000003");
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertEquals("实名提醒", ((TextView) reminder.findViewById(R.id.title)).getText().toString());
        reminder.findViewById(R.id.btn_confirm).performClick();
        AppTestSupport.follow(main, CertificationAc.class);

        // Asking again must not make a new dialog: the latest dialog staying the same instance
        // shows that the reminder is not repeated.
        fragment(main, WealthTabFm.class).showAuthOrBankDialog(2);
        assertTrue(ShadowDialog.getLatestDialog() == reminder);
    }

    @Test
    public void olderWealthListShowsTheBankGroups() {
        MainActivity main = wealthTab("13800000001");
        // ARouter builds the fragment from its path, with argTabType 1 as an argument. commitNow
        // attaches it synchronously, so its view exists on the next line.
        WealthListFm list = (WealthListFm) ARouter.getInstance().build("/wealth/WealthFm").withInt("argTabType", 1).navigation();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView products = list.getView().findViewById(R.id.rv_wealth_list);
        AppTestSupport.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, products.getVisibility());
        AppTestSupport.waitFor(() -> list.getView().findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        AppTestSupport.tapBanner(list.getView().findViewById(R.id.banner));
        // Tapping the banner is expected to open the bank balance list screen.
        AppTestSupport.follow(main, BankBalanceListAc.class);

        // commitNow again makes the removal take effect at once, so isAdded is already false when
        // it is asserted.
        main.getSupportFragmentManager().beginTransaction().remove(list).commitNow();
        assertFalse(list.isAdded());
    }
}
