/*
 * Drives the settings screen PrivacySettingAc under Robolectric, starting from a logged-in user
 * whose push alias is derived from the user id. AppTestSupport.row reaches the list rows by
 * position, so each assertion depends on the row order: run model at 0, channel at 1, registration
 * id at 2, alias copy at 3 and custom user at 4. Picking a run model is expected to change the API
 * base, log the user out and clear the stored alias. The custom-user screen then logs a different
 * user in by hand.
 */
package com.finance.market.business.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bank.baseframe.utils.java.MD5Utils;
import com.finance.market.AppTestSupport;
import com.finance.market.business.main.MainActivity;
import com.finance.market.common.R;
import com.finance.market.common.model.login.UserInfo;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.jpush.PushTagAliasOperatorHelper;
import com.finance.market.component.network.base.BaseConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingAcTest {

    /**
     * Reads a row's label from its tv_text child; a row without that id makes findViewById return
     * null and the getText call throw.
     */
    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tv_text)).getText().toString();
    }

    @Test
    public void rowsShowChannelAndPushIdsAndSwitchTheRunModel() {
        MainActivity main = AppTestSupport.startApp();
        UserInfo user = new UserInfo();
        user.mid = "10001";
        UserConfig.saveUser(user);
        // Runs the work that saving the user posted to the main looper, so the alias is stored
        // before it is read back.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected alias is MD5 applied twice, each time as hex, to the user id "10001".
        String alias = MD5Utils.md5ByHex(MD5Utils.md5ByHex("10001"));
        assertEquals(alias, AppConfig.getString(PushTagAliasOperatorHelper.JPUSH_ALIAS, ""));

        main.startActivity(new Intent(main, PrivacySettingAc.class));
        PrivacySettingAc settings = AppTestSupport.follow(main, PrivacySettingAc.class);
        RecyclerView list = settings.findViewById(R.id.rv_set);
        // Row 1 must show the channel value, and row 2 the registration id JPushInterface reports
        // for the same context.
        assertEquals("official_1", text(AppTestSupport.row(list, 1)));
        assertEquals(JPushInterface.getRegistrationID(settings), text(AppTestSupport.row(list, 2)));
        // Tapping row 3 copies the alias, so the first item of the primary clip must equal the
        // double-MD5 value computed above.
        AppTestSupport.row(list, 3).performClick();
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(alias, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Row 0 opens a MaterialDialog list; choosing index 0 and pressing the positive button
        // selects the first run model, and idling lets its effects land.
        AppTestSupport.row(list, 0).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.setSelectedIndex(0);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One choice updates BaseConstant's run URL, persists it under "set_run_model", relabels
        // row 0, logs the user out and empties the stored alias.
        assertEquals("http://api-test1.company.example", BaseConstant.getAppRunUrl());
        assertEquals("http://api-test1.company.example", AppConfig.getString("set_run_model", ""));
        assertEquals("一测", text(AppTestSupport.row(list, 0)));
        assertFalse(UserConfig.isLogined());
        assertEquals("", AppConfig.getString(PushTagAliasOperatorHelper.JPUSH_ALIAS, ""));

        // Row 4 opens CustomUserAc, whose mid and token fields become the uid and the login sign
        // key when save is clicked.
        AppTestSupport.row(list, 4).performClick();
        CustomUserAc custom = AppTestSupport.follow(settings, CustomUserAc.class);
        custom.etMid.setText("20002");
        custom.etToken.setText("key-20002");
        custom.tvSave.performClick();
        assertEquals("20002", UserConfig.getUid());
        assertEquals("key-20002", UserConfig.getLoginUserSignKey());
    }
}
