/*
 * Runs fund-module screens against the per-user JSON records of the test server, reading
 * expectations back from those records instead of fixed counts. Most tests enter a screen through
 * an app link via open(), which logs the seeded user in and marks them certified first. The
 * screens covered are total assets, cash-back records and withdrawal, held coupons with filters
 * and activation, used and expired coupons across recreation, clipboard coupon codes, and the
 * older coupon fragment. Several tests edit the server record, adding bills, changing a coupon
 * type or the balance, and the balance edit is undone in a finally block.
 */
package com.finance.market.module_fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.finance.market.AppTestSupport;
import com.finance.market.app.TestBaseCommonApp;
import com.finance.market.business.main.MainActivity;
import com.finance.market.business.start.SplashAc;
import com.finance.market.common.store.UserConfig;
import com.finance.market.module_fund.business.asset.TotalAssetContainerAc;
import com.finance.market.module_fund.business.bouns.BounsListAc;
import com.finance.market.module_fund.business.coupon.CouponOverDueAc;
import com.finance.market.module_fund.business.coupon.code.CouponCodeActiveAc;
import com.finance.market.module_fund.business.coupon.hold.CouponHoldAc;
import com.finance.market.module_fund.business.coupon.hold.CouponListFm;
import com.finance.market.module_fund.business.withdraw.WithdrawAc;
import com.finance.market.module_fund.business.withdraw.WithdrawFailedAc;
import com.finance.market.module_fund.business.withdraw.WithdrawSuccessAc;
import com.finance.market.widget.keyboard.view.NumberEditTextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FundModuleTest {
    /**
     * Key of the seeded user in the server's users map.
     */
    private static final String MOBILE = "13800000001";

    private static JsonObject user() {
        // Returns the server's own record, so edits made through it change what the server answers
        // next.
        return TestBaseCommonApp.server.users.get(MOBILE);
    }

    /** A link handed to SplashAc from outside, for the logged-in seeded user with a bound card. */
    private static SplashAc open(String link) {
        AppTestSupport.logIn("13800000001");
        // login stores whether the user is certified
        UserConfig.setCertIdentity("1");
        return AppTestSupport.openLink(link);
    }

    private static JsonObject coupon(String id) {
        // Linear search by cashCouponId; returns null when no coupon matches, which makes a
        // caller's chained call throw.
        for (JsonElement coupon : user().getAsJsonArray("coupons")) {
            if (coupon.getAsJsonObject().get("cashCouponId").getAsString().equals(id)) {
                return coupon.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's coupons in a state ("1" usable, "4" expired), of one type or (null) all. */
    private static int coupons(String state, String ticketType) {
        // Counts coupons whose stateCode matches and, when ticketType is non-null, whose type
        // matches too; coupons("1", null) counts every usable coupon, to which adapters with a
        // footer add one.
        int count = 0;
        for (JsonElement coupon : user().getAsJsonArray("coupons")) {
            JsonObject c = coupon.getAsJsonObject();
            count += state.equals(c.get("stateCode").getAsString()) && (ticketType == null || ticketType.equals(c.get("ticketType").getAsString())) ? 1 : 0;
        }
        return count;
    }

    /**
     * Collects in pre-order, a parent before its children, so index 0 is the first match in tree
     * order; too few matches throw IndexOutOfBoundsException.
     */
    private static <T extends View> T find(View root, Class<T> type, int index) {
        java.util.List<T> found = new java.util.ArrayList<>();
        collect(root, type, found);
        return found.get(index);
    }

    private static <T extends View> void collect(View view, Class<T> type, java.util.List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    @Test
    public void totalAssetsAndIncomeOpenFromTheMineTab() {
        AppTestSupport.logIn("13800000001");
        MainActivity main = AppTestSupport.startApp();
        // The asset panel becomes visible only after its data arrives, so the wait comes before
        // the click.
        main.findViewById(R.id.navigation_mine).performClick();
        View asset = main.findViewById(R.id.rl_asset);
        AppTestSupport.waitFor(() -> asset.getVisibility() == View.VISIBLE);
        asset.performClick();
        TotalAssetContainerAc assets = AppTestSupport.follow(main, TotalAssetContainerAc.class);
        TextView total = assets.findViewById(R.id.tv_total_asset);
        AppTestSupport.waitFor(() -> !total.getText().toString().isEmpty());
        // The total is formatted with grouping and two decimals, and the ratio list has one row
        // per holdings entry.
        assertEquals("80,120.00", total.getText().toString());
        assertEquals(user().getAsJsonObject("holdings").size(), ((RecyclerView) assets.findViewById(R.id.rv_ratio)).getAdapter().getItemCount());

        ((ViewPager) assets.findViewById(R.id.view_pager)).setCurrentItem(1);
        TextView income = assets.findViewById(R.id.tv_total_income);
        // Page 1 loads accumulated income on its own, so the wait is on the exact value.
        AppTestSupport.waitFor(() -> "754.43".equals(income.getText().toString()));
        assertEquals("累计收益(元)", ((TextView) assets.findViewById(R.id.tv_total_income_title)).getText().toString());
        // the legend and the detail rows are laid out within the screen's height
        int screen = assets.getWindow().getDecorView().getHeight();
        // Each list waits for more than one laid-out row before its height is compared with the
        // decor view's.
        for (int list : new int[]{R.id.rv_ratio, R.id.rv_invest, R.id.rv_income_detail}) {
            RecyclerView rows = assets.findViewById(list);
            AppTestSupport.waitFor(() -> rows.getChildCount() > 1);
            assertTrue(rows.getHeight() < screen);
        }
    }

    @Test
    public void cashBackListPagesItsRecordsTogglesRemarksAndLeadsToWithdraw() {
        // Padding the bills to at least 12 with copies of the first forces paging: the first load
        // shows 10, and scrolling loads the rest, 2 more with exactly 12.
        com.google.gson.JsonArray bills = user().getAsJsonObject("cashBack").getAsJsonArray("bills");
        while (bills.size() < 12) {
            bills.add(bills.get(0).deepCopy());
        }
        BounsListAc bonus = AppTestSupport.follow(open("wealth://rewardList"), BounsListAc.class);
        RecyclerView records = bonus.findViewById(R.id.rv_bouns);
        AppTestSupport.waitFor(() -> records.getAdapter().getItemCount() == 10);
        assertEquals(user().getAsJsonObject("holdings").get("返现奖励").getAsString(),
                ((TextView) bonus.findViewById(R.id.tv_amount_bouns)).getText().toString());
        androidx.core.widget.NestedScrollView scroll = bonus.findViewById(R.id.nested_scroll);
        // Child height minus viewport height is the largest scroll offset, reaching the bottom
        // where the next page is requested.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        AppTestSupport.waitFor(() -> records.getAdapter().getItemCount() == bills.size());

        View first = records.getChildAt(0);
        assertEquals(View.GONE, first.findViewById(R.id.tv_remark).getVisibility());
        // Remarks stay hidden until a row is tapped; idling lets the adapter rebind before the
        // first row is read again.
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, records.getChildAt(0).findViewById(R.id.tv_remark).getVisibility());

        // The toolbar's right action starts a dial intent.
        bonus.findViewById(com.bank.baseframe.R.id.tv_toolbar_right).performClick();
        assertEquals("tel:4000000000", shadowOf(bonus).getNextStartedActivity().getData().toString());
        bonus.findViewById(R.id.tv_withdraw).performClick();
        AppTestSupport.follow(bonus, WithdrawAc.class);
    }

    @Test
    public void heldCouponsFilterByTypeAndActivateOnTap() {
        // Setting c5 to type "3" gives the type-3 filter a coupon; activating it later turns it
        // back to type "1" on the server.
        coupon("c5").addProperty("ticketType", "3");
        CouponHoldAc hold = AppTestSupport.follow(open("wealth://couponHoldList"), CouponHoldAc.class);
        ListView list = hold.findViewById(R.id.lv_listview);
        // the usable coupons and the footer
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == coupons("1", null) + 1);

        // the filter opens once its options have arrived
        AppTestSupport.waitFor(() -> {
            // The click is repeated on each poll until a popup appears, since the filter opens
            // only after its options load.
            hold.findViewById(R.id.ll_filter_type).performClick();
            return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        RecyclerView types = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_filter);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lays out the popup's rows; position 2 filters type "2" and position 3 type
        // "3", each counted with the footer row.
        types.getChildAt(2).performClick();
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == coupons("1", "2") + 1);
        assertEquals("加息券", ((TextView) hold.findViewById(R.id.tv_filter_type)).getText().toString());

        hold.findViewById(R.id.ll_filter_type).performClick();
        types.getChildAt(3).performClick();
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == coupons("1", "3") + 1 && "待激活现金券".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_ticket_name)).getText().toString()));
        // Tapping the first row activates that coupon, which the server records as type "1" before
        // a dialog shows.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppTestSupport.waitFor(() -> "1".equals(coupon("c5").get("ticketType").getAsString()));
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void usedAndExpiredCouponsOpenFromTheHeldList() {
        CouponHoldAc hold = AppTestSupport.follow(open("wealth://couponHoldList"), CouponHoldAc.class);
        ListView list = hold.findViewById(R.id.lv_listview);
        // A count above 1 means at least one coupon besides the footer; the last position is the
        // footer, built with getView and clicked to open the used and expired screen.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        AppTestSupport.waitFor(() -> shadowOf(hold).peekNextStartedActivity() != null);
        // The started intent is built by hand through a controller so the same activity can be
        // recreated later.
        ActivityController<CouponOverDueAc> controller = Robolectric.buildActivity(CouponOverDueAc.class, shadowOf(hold).getNextStartedActivity()).setup();
        CouponOverDueAc records = controller.get();
        // The pager's two ListViews, found in tree order, hold the used and then the expired
        // coupons, one each.
        ListView used = find(records.findViewById(R.id.viewpager), ListView.class, 0);
        ListView expired = find(records.findViewById(R.id.viewpager), ListView.class, 1);
        AppTestSupport.waitFor(() -> used.getAdapter() != null && used.getAdapter().getCount() == 1
                && expired.getAdapter() != null && expired.getAdapter().getCount() == 1);

        // recreated (as on rotation), the restored lists ask for their own statuses again
        CouponOverDueAc recreated = controller.recreate().get();
        ListView usedAgain = find(recreated.findViewById(R.id.viewpager), ListView.class, 0);
        ListView expiredAgain = find(recreated.findViewById(R.id.viewpager), ListView.class, 1);
        AppTestSupport.waitFor(() -> usedAgain.getAdapter() != null && usedAgain.getAdapter().getCount() == 1
                && expiredAgain.getAdapter() != null && expiredAgain.getAdapter().getCount() == 1);
    }

    @Test
    public void couponCodeFromTheClipboardIsActivatedOnce() {
        ClipboardManager clipboard = (ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled before the screen opens so the delayed read finds the code.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "WEALTH2026AB"));
        CouponHoldAc hold = AppTestSupport.follow(open("wealth://couponHoldList"), CouponHoldAc.class);
        hold.findViewById(R.id.tv_coupon_active).performClick();
        CouponCodeActiveAc active = AppTestSupport.follow(hold, CouponCodeActiveAc.class);
        EditText code = active.findViewById(R.id.edtTxt_coupon_code);
        // 激活 waits for a code: the clipboard is read half a second after the page shows
        assertFalse(active.findViewById(R.id.tv_active).isEnabled());
        AppTestSupport.waitFor(() -> "WEALTH2026AB".equals(code.getText().toString()));
        // A successful activation adds exactly one coupon to the record and clears the field.
        int coupons = user().getAsJsonArray("coupons").size();
        active.findViewById(R.id.tv_active).performClick();
        AppTestSupport.waitFor(() -> code.getText().toString().isEmpty());
        assertEquals(coupons + 1, user().getAsJsonArray("coupons").size());

        // A second activation of the same code leaves the count and the field text unchanged after
        // a second of looper time.
        code.setText("WEALTH2026AB");
        active.findViewById(R.id.tv_active).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(coupons + 1, user().getAsJsonArray("coupons").size());
        assertEquals("WEALTH2026AB", code.getText().toString());
    }

    @Test
    public void olderCouponListFiltersExpiredCouponsAndReloadsSorted() {
        MainActivity main = AppTestSupport.startApp();
        AppTestSupport.logIn("13800000001");
        CouponListFm older = new CouponListFm();
        // The fragment is added straight onto MainActivity's content view; it has no footer row,
        // so its count equals the usable coupons exactly.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, older).commitNow();
        RecyclerView coupons = older.getView().findViewById(R.id.rv_coupon);
        AppTestSupport.waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == coupons("1", null));

        older.getView().findViewById(R.id.tv_filter).performClick();
        // The expired option switches the list to coupons in state "4".
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_out_of_date).performClick();
        AppTestSupport.waitFor(() -> coupons.getAdapter().getItemCount() == coupons("4", null));

        // Sorting by end time is checked only through a further getMyList request, counted before
        // the click.
        long loads = AppTestSupport.requests("/assets/cpn/getMyList");
        older.getView().findViewById(R.id.tv_end_time).performClick();
        AppTestSupport.waitFor(() -> AppTestSupport.requests("/assets/cpn/getMyList") > loads);
    }

    /**
     * Opens withdrawal from the cash-back list, checks the limit label against the seed, picks a
     * city in the two-picker dialog, fills branch and amount, and returns the screen ready to
     * submit.
     */
    private static WithdrawAc withdrawWithCityAndBranch(String amount) {
        BounsListAc bonus = AppTestSupport.follow(open("wealth://rewardList"), BounsListAc.class);
        AppTestSupport.waitFor(() -> !((TextView) bonus.findViewById(R.id.tv_amount_bouns)).getText().toString().isEmpty());
        bonus.findViewById(R.id.tv_withdraw).performClick();
        WithdrawAc withdraw = AppTestSupport.follow(bonus, WithdrawAc.class);
        AppTestSupport.waitFor(() -> !((TextView) withdraw.findViewById(R.id.tv_bankcard)).getText().toString().isEmpty());
        assertEquals("提现限额：" + TestBaseCommonApp.server.seed.getAsJsonObject("fund").get("cardWithdrawLimit").getAsString(),
                ((TextView) withdraw.findViewById(R.id.tv_amount_limit)).getText().toString());
        withdraw.findViewById(R.id.et_bank_city).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        View content = picker.findViewById(android.R.id.content);
        NumberPicker province = find(content, NumberPicker.class, 0);
        // setValue does not notify the listener, so onValueChange is called by hand to refresh the
        // city picker for province index 2 before city index 1 is set.
        province.setValue(2);
        shadowOf(province).getOnValueChangeListener().onValueChange(province, 0, 2);
        find(content, NumberPicker.class, 1).setValue(1);
        // The dialog's first TextView in tree order is treated as its confirm button.
        find(content, TextView.class, 0).performClick();
        assertEquals("广东省深圳市", ((TextView) withdraw.findViewById(R.id.et_bank_city)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.et_bank_branch)).setText("深圳分行");
        ((EditText) withdraw.findViewById(R.id.edtTxt_amount)).setText(amount);
        return withdraw;
    }

    @Test
    public void withdrawLowersTheBalanceAfterAWrongCode() {
        WithdrawAc withdraw = withdrawWithCityAndBranch("50");
        String before = user().getAsJsonObject("holdings").get("返现奖励").getAsString();
        withdraw.findViewById(R.id.tv_btn_withdraw).performClick();
        AppTestSupport.waitFor(() -> withdraw.smsKeyboardView.isShowing());
        String code = TestBaseCommonApp.server.fund.smsCodes.get("10001");
        // The wrong code is chosen to differ from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        AppTestSupport.typeOnKeypad(withdraw.smsKeyboardView.getContentView(), code.equals("000000") ? "111111" : "000000");
        // the answer to the wrong code clears the keypad and keeps it open
        NumberEditTextView typed = withdraw.smsKeyboardView.getContentView().findViewById(R.id.edtTxt_number);
        // After the refusal the keypad entry is empty, the keypad still shows, and the balance is
        // unchanged.
        AppTestSupport.waitFor(() -> typed.getResult().isEmpty());
        assertTrue(withdraw.smsKeyboardView.isShowing());
        assertEquals(before, user().getAsJsonObject("holdings").get("返现奖励").getAsString());

        AppTestSupport.typeOnKeypad(withdraw.smsKeyboardView.getContentView(), code);
        AppTestSupport.follow(withdraw, WithdrawSuccessAc.class);
        // Commas are stripped, 50 subtracted and the result regrouped with two decimals:
        // "1,234.50" gives 1184.5 and then "1,184.50".
        assertEquals(String.format("%,.2f", Double.parseDouble(before.replace(",", "")) - 50),
                user().getAsJsonObject("holdings").get("返现奖励").getAsString());
    }

    @Test
    public void amountAboveTheBalanceIsCappedByTheAppAndRefusedByTheServer() {
        // An amount of 100000 is above the balance, so the field is replaced by the whole balance.
        WithdrawAc withdraw = withdrawWithCityAndBranch("100000");
        // the app puts the whole balance in place of an amount above it
        assertEquals(user().getAsJsonObject("holdings").get("返现奖励").getAsString(),
                ((EditText) withdraw.findViewById(R.id.edtTxt_amount)).getText().toString());

        // the balance the screen shows is spent elsewhere before the withdrawal reaches the server
        ((EditText) withdraw.findViewById(R.id.edtTxt_amount)).setText("20");
        withdraw.findViewById(R.id.tv_btn_withdraw).performClick();
        AppTestSupport.waitFor(() -> withdraw.smsKeyboardView.isShowing());
        // With the keypad already open, the server balance drops to "10.00" so the 20 withdrawal
        // is refused; finally restores the saved value even when an assertion fails.
        String before = user().getAsJsonObject("holdings").get("返现奖励").getAsString();
        user().getAsJsonObject("holdings").addProperty("返现奖励", "10.00");
        try {
            AppTestSupport.typeOnKeypad(withdraw.smsKeyboardView.getContentView(), TestBaseCommonApp.server.fund.smsCodes.get("10001"));
            WithdrawFailedAc failed = AppTestSupport.follow(withdraw, WithdrawFailedAc.class);
            assertEquals("提现金额超过可提现余额", ((TextView) failed.findViewById(R.id.tv_error)).getText().toString());
            // The retry button closes the failure screen.
            failed.findViewById(R.id.tv_btn_rewithdraw).performClick();
            assertTrue(failed.isFinishing());
        } finally {
            user().getAsJsonObject("holdings").addProperty("返现奖励", before);
        }
    }
}
