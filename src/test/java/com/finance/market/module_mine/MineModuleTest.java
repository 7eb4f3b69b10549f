/*
 * Robolectric tests for the mine module against the server held by TestBaseCommonApp. They cover
 * bank-plus balances, binding a card with the SMS keypad, switching the default card and adding
 * one, and the user centre and its menu. They also cover the mine tab's figures, the hide toggle,
 * customer service and logout, and the older mine fragment. Most tests log in as a seeded user and
 * then open a page by link through SplashAc, by intent from MainActivity, or through ARouter.
 * Results are checked against the users, cards and seed data held by the server, and any change to
 * the shared seed is undone in a finally block.
 */
package com.finance.market.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.market.AppTestSupport;
import com.finance.market.app.TestBaseCommonApp;
import com.finance.market.business.start.SplashAc;
import com.finance.market.business.web.H5Ac;
import com.finance.market.business.main.MainActivity;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.finance.market.module_login.business.InputVerifyCodeAc;
import com.finance.market.module_login.business.certify.CertificationAc;
import com.finance.market.module_mine.business.bankcard.BankCardBindAc;
import com.finance.market.module_mine.business.bankcard.BankCardListAc;
import com.finance.market.module_mine.business.hold.BankBalanceListAc;
import com.alibaba.android.arouter.launcher.ARouter;
import com.finance.market.module_login.business.InputPhoneAc;
import com.finance.market.widget.keyboard.view.NumberEditTextView;
import com.finance.market.module_mine.business.mine.AccountSecretAc;
import com.finance.market.module_mine.business.mine.MineFm;
import com.finance.market.module_mine.business.mine.MineNewFm;
import com.finance.market.module_mine.business.mine.UserInfoAc;

import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MineModuleTest {

    /** A link handed to SplashAc from outside, for the logged-in seeded user. */
    private static SplashAc open(String link) {
        // Logging in must happen before the link is handed over, so that the page opens for the
        // logged-in user.
        AppTestSupport.logIn("13800000001");
        return AppTestSupport.openLink(link);
    }

    @Test
    public void bankPlusBalancesShowTheUsersBanksAndOpenTheirPages() {
        BankBalanceListAc balances = AppTestSupport.follow(open("wealth://bankPlusAssets"), BankBalanceListAc.class);
        TextView amount = balances.findViewById(R.id.tv_amount);
        // The total carries thousands separators and two decimals, and once it shows, the balances
        // answer has been bound.
        AppTestSupport.waitFor(() -> "50,000.00".equals(amount.getText().toString()));
        RecyclerView banks = balances.findViewById(R.id.rv_bank);
        assertEquals(2, banks.getAdapter().getItemCount());
        // The second bank's page reaches H5Ac inside another URL's query, encoded twice. For
        // example, '/' becomes %2F and then %252F, and ':' becomes %253A.
        banks.getChildAt(1).performClick();
        String page = AppTestSupport.follow(balances, H5Ac.class).getIntent().getStringExtra("argUrl");
        assertTrue(page.endsWith("url=https%253A%252F%252Fm.company.example%252Fbank%252Fccb.html"));
    }

    @Test
    public void cardIsBoundWithTheSmsKeypadAfterAWrongCode() {
        // The count is read from the server's user record, so the final check proves exactly one
        // card was added.
        int cardsBefore = TestBaseCommonApp.server.users.get("13800000001").getAsJsonArray("bankCards").size();
        BankCardBindAc bind = AppTestSupport.follow(open("wealth://bindBankCard"), BankCardBindAc.class);
        ((EditText) bind.findViewById(R.id.et_bank_card_num)).setText("6222020200112233445");
        bind.findViewById(R.id.tv_confirm).performClick();
        // Confirming the card number opens the SMS keypad after the server answers and fills in
        // the bank name.
        AppTestSupport.waitFor(() -> bind.smsKeyboardView.isShowing());
        assertEquals("工商银行", ((TextView) bind.findViewById(R.id.tv_bank_name)).getText().toString());

        // Card SMS codes are keyed by the user id, not the phone.
        String code = TestBaseCommonApp.server.cards.smsCodes.get("10001");
        // This uses the same rule as login: 111111 if the issued code is 000000, otherwise 000000.
        AppTestSupport.typeOnKeypad(bind.smsKeyboardView.getContentView(), code.equals("000000") ? "111111" : "000000");
        // the answer to the wrong code clears the keypad and keeps it open
        NumberEditTextView typed = bind.smsKeyboardView.getContentView().findViewById(R.id.edtTxt_number);
        AppTestSupport.waitFor(() -> typed.getResult().isEmpty());
        assertTrue(bind.smsKeyboardView.isShowing());

        // Typing the issued code binds the card and finishes the page.
        AppTestSupport.typeOnKeypad(bind.smsKeyboardView.getContentView(), code);
        AppTestSupport.waitFor(bind::isFinishing);
        assertEquals(cardsBefore + 1, TestBaseCommonApp.server.users.get("13800000001").getAsJsonArray("bankCards").size());
    }

    @Test
    public void cardListSwitchesTheDefaultCardAndAddsCards() {
        AppTestSupport.logIn("13800000001");
        MainActivity main = AppTestSupport.startApp();
        main.startActivity(new Intent(main, BankCardListAc.class));
        BankCardListAc list = AppTestSupport.follow(main, BankCardListAc.class);
        RecyclerView cards = list.findViewById(R.id.rv_bank_card);
        // The list shows each card plus one add row, so the count is cards + 1. Waiting for more
        // than one child makes sure rows are laid out before they are read.
        int rows = TestBaseCommonApp.server.users.get("13800000001").getAsJsonArray("bankCards").size() + 1;
        AppTestSupport.waitFor(() -> cards.getAdapter().getItemCount() == rows && cards.getChildCount() > 1);
        assertEquals("工商银行", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_bank_name)).getText().toString());

        // Tapping the second card asks for confirmation, and confirming makes it the default,
        // which moves it to the top row.
        cards.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.bank.baseframe.R.id.tv_positive).performClick();
        AppTestSupport.waitFor(() -> "建设银行".equals(((TextView) cards.getChildAt(0).findViewById(R.id.tv_bank_name)).getText().toString()));

        // The add row is last and may be off screen, so the list is scrolled and the looper idled
        // before its holder is looked up.
        cards.scrollToPosition(rows - 1);
        shadowOf(Looper.getMainLooper()).idle();
        cards.findViewHolderForAdapterPosition(rows - 1).itemView.performClick();
        AppTestSupport.follow(list, BankCardBindAc.class);
    }

    @Test
    public void userCentreRoutesByCardStateAndRunsItsMenu() {
        // This second seeded user has no bound card, so the card row leads to certification.
        AppTestSupport.logIn("13800000002");
        MainActivity main = AppTestSupport.startApp();
        UserInfoAc.start(main);
        UserInfoAc centre = AppTestSupport.follow(main, UserInfoAc.class);
        TextView bindState = centre.findViewById(R.id.tv_bind_state);
        AppTestSupport.waitFor(() -> "未绑定".equals(bindState.getText().toString()));
        centre.findViewById(R.id.ll_bank_card).performClick();
        AppTestSupport.follow(centre, CertificationAc.class);

        RecyclerView menu = centre.findViewById(R.id.rv_menu);
        // Menu item 0 records the clear time under key_clear_cache_time, and a value above the
        // default of 0 proves it ran.
        menu.getChildAt(0).performClick();
        assertTrue(UserConfig.getLong("key_clear_cache_time", 0L) > 0);
        // Item 2 opens account security, whose reset row opens the code page with pageType 2,
        // while -1 is returned only when the extra is missing.
        menu.getChildAt(2).performClick();
        AccountSecretAc security = AppTestSupport.follow(centre, AccountSecretAc.class);
        security.findViewById(R.id.ll_reset_pwd).performClick();
        assertEquals(2, AppTestSupport.follow(security, InputVerifyCodeAc.class).getIntent().getIntExtra("pageType", -1));
    }

    @Test
    public void mineTabShowsTheServersFiguresHidesThemAndLogsOut() {
        AppTestSupport.logIn("13800000001");
        // with no help-centre link in the common config, the service row opens the consultation
        JsonObject config = TestBaseCommonApp.server.seed.getAsJsonObject("commonConfig");
        // remove returns the old element for the finally block. Comparing against the "unset"
        // default makes sure the config was fetched while the key was missing, which leaves an
        // empty string stored.
        JsonElement helpCentre = config.remove("qyHelpCenter");
        MainActivity main;
        try {
            main = AppTestSupport.startApp();
            AppTestSupport.waitFor(() -> "".equals(AppConfig.getString(AppConfig.KEY_QY_HELP_CENTER, "unset")));
        } finally {
            config.add("qyHelpCenter", helpCentre);
        }
        main.findViewById(R.id.navigation_mine).performClick();
        // After the tab tap, the mine tab is the third fragment in the manager.
        View tab = ((MineNewFm) main.getSupportFragmentManager().getFragments().get(2)).getView();
        TextView total = tab.findViewById(R.id.tv_total_asset);
        AppTestSupport.waitFor(() -> "80,120.00".equals(total.getText().toString()));
        assertEquals("754.43", ((TextView) tab.findViewById(R.id.tv_total_income)).getText().toString());
        assertEquals(3, ((RecyclerView) tab.findViewById(R.id.rv_invest)).getAdapter().getItemCount());
        RecyclerView menu = tab.findViewById(R.id.rv_menu);
        // The four menu rows and the banner arrive separately, so both are awaited, and the first
        // row shows the coupon count.
        AppTestSupport.waitFor(() -> menu.getChildCount() == 4 && tab.findViewById(R.id.banner).getVisibility() == View.VISIBLE);
        assertEquals("3张可用", ((TextView) menu.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString());
        AppTestSupport.tapBanner(tab.findViewById(R.id.banner));
        AppTestSupport.follow(main, H5Ac.class);

        tab.findViewById(R.id.iv_eye).performClick();
        // The eye toggle masks the total with six asterisks.
        assertEquals("******", total.getText().toString());
        tab.findViewById(R.id.ll_service).performClick();
        // The consultation records the page title and uses the logged-in phone as its user id.
        assertEquals("我的", Unicorn.openedSource.title);
        assertEquals("13800000001", Unicorn.userInfo.userId);

        tab.findViewById(R.id.iv_setting).performClick();
        UserInfoAc centre = AppTestSupport.follow(main, UserInfoAc.class);
        centre.findViewById(R.id.tv_logout).performClick();
        // Confirming logout clears the login and the consultation user and finishes the centre.
        ShadowDialog.getLatestDialog().findViewById(com.bank.baseframe.R.id.tv_positive).performClick();
        assertFalse(UserConfig.isLogined());
        assertNull(Unicorn.userInfo);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void olderMineTabListsHoldingsWithTheCouponCountAndAsksToLogInWhenLoggedOut() {
        MainActivity main = AppTestSupport.startApp();
        // MineFm is built through its ARouter path and added with commitNow, so that its view
        // exists at once.
        MineFm mine = (MineFm) ARouter.getInstance().build("/mine/MineFm").navigation();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // While logged out, the settings row leads to the phone input page.
        mine.getView().findViewById(R.id.rl_settings).performClick();
        AppTestSupport.follow(main, InputPhoneAc.class);

        AppTestSupport.logIn("13800000001");
        // onResume is called by hand after logging in so that the fragment reloads for the new
        // state.
        mine.onResume();
        RecyclerView menu = mine.getView().findViewById(R.id.rv_menu);
        // The fourth menu row carries a coupon count of 3.
        AppTestSupport.waitFor(() -> menu.getChildCount() == 4
                && "3".equals(((TextView) menu.getChildAt(3).findViewById(R.id.tv_text)).getText().toString()));
        assertEquals("80,120.00", ((TextView) mine.getView().findViewById(R.id.tv_total_amount)).getText().toString());
    }
}
