/*
 * Robolectric journeys through the login module against the server held by TestBaseCommonApp. They
 * cover registering by SMS code, setting a password, real-name certification and a later password
 * login, plus a refused SMS code with the detain dialog on close. They also cover a lockout reset
 * through the ID-number check, SMS login with an image captcha on a quick resend, and switching
 * from the password page to code login. Each journey moves between activities with
 * AppTestSupport.follow and reads the SMS codes and captchas the server issued from server.login,
 * so the test types exactly what the server expects. On the password login page, one simulated
 * second is idled before each submit.
 */
package com.finance.market.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.widgets.baseDialog.dialogs.CommonTipDialog;
import com.finance.market.AppTestSupport;
import com.finance.market.app.TestBaseCommonApp;
import com.finance.market.business.main.MainActivity;
import com.finance.market.business.start.SplashAc;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.finance.market.module_login.business.InputPhoneAc;
import com.finance.market.module_login.business.InputVerifyCodeAc;
import com.finance.market.module_login.business.LoginAc;
import com.finance.market.module_login.business.LoginPwdInputAc;
import com.finance.market.module_login.business.LoginSetPwdAc;
import com.finance.market.module_login.business.certify.CertificationAc;
import com.finance.market.module_login.business.certify.IdNoAuthCheckAc;
import com.finance.market.module_login.widgets.LoginCaptchaDialog;
import com.finance.market.module_mine.business.bankcard.BankCardBindAc;
import com.finance.market.module_login.widgets.LoginDetainDialog;
import com.finance.market.module_login.databinding.LoginPwdInputAcBinding;
import com.finance.market.module_login.databinding.LoginSetPwdAcBinding;
import com.finance.market.widgets.inputview.VerificationCodeInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.server.LoginPaths;

@RunWith(RobolectricTestRunner.class)
public class LoginJourneyTest {

    /** The login link handed to SplashAc from outside. */
    static SplashAc openLogin() {
        // Every journey that starts from outside the app enters through this scheme handed to
        // SplashAc. With no phone stored the journeys reach InputPhoneAc, and with a phone stored
        // or after registering they reach LoginPwdInputAc.
        return AppTestSupport.openLink("wealth://login");
    }

    /** The SMS code the server's console shows for this mobile, typed into the code page. */
    static void typeSmsCode(InputVerifyCodeAc page, String mobile) {
        // The code exists only after the server has issued it for this mobile, so the wait must
        // come before the map is read.
        AppTestSupport.waitFor(() -> TestBaseCommonApp.server.login.smsCodes.containsKey(mobile));
        // The whole code is typed into the first child EditText of the custom input view, and the
        // page then moves on by itself.
        VerificationCodeInputView gpCode = page.findViewById(R.id.gp_code);
        ((EditText) gpCode.getChildAt(0)).setText(TestBaseCommonApp.server.login.smsCodes.get(mobile));
    }

    @Test
    public void newUserRegistersWithTheSmsCodeSetsAPasswordCertifiesAndLogsInAgain() {
        InputPhoneAc input = AppTestSupport.follow(openLogin(), InputPhoneAc.class);
        EditText phone = input.findViewById(R.id.et_phone);
        phone.setText("13900000009");
        // Typing formats eleven digits into 3-4-4 groups separated by spaces.
        assertEquals("139 0000 0009", phone.getText().toString());
        // tv_loading serves as the send-code button on this page.
        input.findViewById(R.id.tv_loading).performClick();

        InputVerifyCodeAc code = AppTestSupport.follow(input, InputVerifyCodeAc.class);
        typeSmsCode(code, "13900000009");

        LoginSetPwdAc setPwd = AppTestSupport.follow(code, LoginSetPwdAc.class);
        LoginSetPwdAcBinding pwd = DataBindingUtil.findBinding(setPwd.findViewById(R.id.et_pwd));
        // The agreement row and its text arrive after a server answer, so they are awaited before
        // any typing.
        AppTestSupport.waitFor(() -> pwd.llAgreement.getVisibility() == View.VISIBLE && pwd.tvAgreement.getText().toString().contains("《用户注册协议》"));
        pwd.etPwd.setText("abc1234");
        // The test pins only these two samples: the seven-character password leaves Next disabled
        // and the ten-character one enables it.
        assertFalse(pwd.tvNext.isEnabled());
        pwd.etPwd.setText("newpass123");
        assertTrue(pwd.tvNext.isEnabled());
        // Counting setPassword requests before the taps lets the later check prove that the double
        // tap sent exactly sets + 1.
        long sets = AppTestSupport.requests("/password/setPassword");
        pwd.tvNext.performClick();
        // a quick second tap sends nothing more
        pwd.tvNext.performClick();

        CertificationAc certify = AppTestSupport.follow(setPwd, CertificationAc.class);
        assertEquals(sets + 1, AppTestSupport.requests("/password/setPassword"));
        // Setting the password already logs the new user in, before certification.
        assertTrue(UserConfig.isLogined());
        ((EditText) certify.findViewById(R.id.et_real_name)).setText("李四");
        ((EditText) certify.findViewById(R.id.et_identify_num)).setText("11010119900101123X");
        certify.findViewById(R.id.tv_confirm).performClick();
        // Once the certification is accepted the page finishes, and the stored masked name keeps
        // only the last character behind an asterisk.
        AppTestSupport.waitFor(certify::isFinishing);
        assertEquals("*四", UserConfig.getMaskRealName());
        // Certification hands on to card binding, whose name field is filled later from the stored
        // masked name, so the test waits for it.
        BankCardBindAc bind = AppTestSupport.follow(certify, BankCardBindAc.class);
        TextView name = bind.findViewById(com.finance.market.module_mine.R.id.tv_real_name);
        AppTestSupport.waitFor(() -> "*四".equals(name.getText().toString()));

        // After clearing the user info the app is logged out, and the login link now opens the
        // password page.
        UserConfig.clearUserInfo();
        LoginPwdInputAc login = AppTestSupport.follow(openLogin(), LoginPwdInputAc.class);
        LoginPwdInputAcBinding form = DataBindingUtil.findBinding(login.findViewById(R.id.et_pwd));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.etPwd.setText("wrongpass1");
        form.tvNext.performClick();
        // One wrong password makes the error line report the tries that remain.
        AppTestSupport.waitFor(() -> form.tvErrorDesc.getText().toString().contains("还可输入4次"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.etPwd.setText("newpass123");
        form.tvNext.performClick();
        // The correct password finishes the login page and restores the logged-in state.
        AppTestSupport.waitFor(login::isFinishing);
        assertTrue(UserConfig.isLogined());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndClosingAsksOnceADay() {
        InputPhoneAc input = AppTestSupport.follow(openLogin(), InputPhoneAc.class);
        // The first close shows the detain dialog instead of leaving the page.
        input.findViewById(R.id.iv_close).performClick();
        Dialog detain = ShadowDialog.getLatestDialog();
        assertTrue(detain instanceof LoginDetainDialog && detain.isShowing());
        // Choosing continue dismisses the dialog, and the next close finishes the page without
        // asking again.
        detain.findViewById(R.id.tv_continue).performClick();
        input.findViewById(R.id.iv_close).performClick();
        assertTrue(input.isFinishing());

        input = AppTestSupport.follow(openLogin(), InputPhoneAc.class);
        ((EditText) input.findViewById(R.id.et_phone)).setText("13800000002");
        input.findViewById(R.id.tv_loading).performClick();
        InputVerifyCodeAc code = AppTestSupport.follow(input, InputVerifyCodeAc.class);
        AppTestSupport.waitFor(() -> TestBaseCommonApp.server.login.smsCodes.containsKey("13800000002"));
        TextView resend = code.findViewById(R.id.tv_get_code);
        // The countdown on the resend label shows the code request was answered before a code is
        // typed.
        AppTestSupport.waitFor(() -> resend.getText().toString().startsWith("重新获取("));
        // The wrong code is picked against the issued one: 111111 if the issued code is 000000,
        // otherwise 000000, so it can never match by chance.
        String wrong = TestBaseCommonApp.server.login.smsCodes.get("13800000002").equals("000000") ? "111111" : "000000";
        VerificationCodeInputView gpCode = code.findViewById(R.id.gp_code);
        ((EditText) gpCode.getChildAt(0)).setText(wrong);
        TextView error = code.findViewById(R.id.tv_error_desc);
        AppTestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", error.getText().toString());
        // The refused code shows its error and leaves the user logged out.
        assertFalse(UserConfig.isLogined());
    }

    @Test
    public void lockedPasswordIsResetWhileLoggedInThroughTheIdNumberCheck() {
        // logged in: the reset keeps the key the app signs with, so the login it opens is accepted
        AppTestSupport.logIn("13800000001");
        // Storing the phone makes the login link open the password page for this user.
        AppConfig.putString("phone", "13800000001");
        LoginPwdInputAc login = AppTestSupport.follow(openLogin(), LoginPwdInputAc.class);
        LoginPwdInputAcBinding form = DataBindingUtil.findBinding(login.findViewById(R.id.et_pwd));
        // Each try idles a simulated second and then waits for the button to stop loading, so
        // submits never overlap. After MAX_PASSWORD_TRIES wrong passwords the app shows a
        // CommonTipDialog.
        for (int i = 0; i < LoginPaths.MAX_PASSWORD_TRIES; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            form.etPwd.setText("wrongpass" + i);
            form.tvNext.performClick();
            AppTestSupport.waitFor(() -> !form.tvNext.isLoading());
        }
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonTipDialog);
        // The dialog's positive button leads to the ID-number check.
        ShadowDialog.getLatestDialog().findViewById(com.bank.baseframe.R.id.tv_positive).performClick();

        IdNoAuthCheckAc idCheck = AppTestSupport.follow(login, IdNoAuthCheckAc.class);
        EditText idNo = idCheck.findViewById(R.id.et_identify_num);
        idNo.setText("110101199001019999");
        // A non-matching ID number shows the error and keeps the page open, and the second number
        // then passes.
        idCheck.findViewById(R.id.tv_next).performClick();
        TextView error = idCheck.findViewById(R.id.tv_error_desc);
        AppTestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idNo.setText("110101199001011234");
        idCheck.findViewById(R.id.tv_next).performClick();

        // The check leads to SMS verification and then to setting a password, which opens the
        // password login again.
        InputVerifyCodeAc code = AppTestSupport.follow(idCheck, InputVerifyCodeAc.class);
        typeSmsCode(code, "13800000001");
        LoginSetPwdAc reset = AppTestSupport.follow(code, LoginSetPwdAc.class);
        ((EditText) reset.findViewById(R.id.et_pwd)).setText("reset12345");
        reset.findViewById(R.id.tv_next).performClick();
        LoginPwdInputAc again = AppTestSupport.follow(reset, LoginPwdInputAc.class);
        LoginPwdInputAcBinding newForm = DataBindingUtil.findBinding(again.findViewById(R.id.et_pwd));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        newForm.etPwd.setText("reset12345");
        // The reset password is accepted, which finishes the page and leaves the user logged in.
        newForm.tvNext.performClick();
        AppTestSupport.waitFor(again::isFinishing);
        assertTrue(UserConfig.isLogined());
    }

    @Test
    public void smsLoginAsksForTheImageCaptchaOnAQuickResend() {
        MainActivity main = AppTestSupport.startApp();
        // LoginAc is opened through its ARouter path from MainActivity rather than by link.
        ARouter.getInstance().build("/login/LoginAc").navigation(main);
        LoginAc host = AppTestSupport.follow(main, LoginAc.class);
        ((EditText) host.findViewById(R.id.et_phone)).setText("13900000077");
        host.findViewById(R.id.tv_send_sms).performClick();
        AppTestSupport.waitFor(() -> TestBaseCommonApp.server.login.smsCodes.containsKey("13900000077"));
        // Advancing 61 simulated seconds lets the send button be tapped again, and that quick
        // second send brings up the image captcha dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        host.findViewById(R.id.tv_send_sms).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginCaptchaDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        // The first code is kept so that the wait below can tell when the server has issued a
        // replacement.
        String first = TestBaseCommonApp.server.login.smsCodes.get("13900000077");
        ((EditText) captcha.findViewById(R.id.et_captcha)).setText(TestBaseCommonApp.server.login.captchas.get("13900000077"));
        captcha.findViewById(R.id.tv_commit).performClick();
        AppTestSupport.waitFor(() -> !captcha.isShowing());
        // the dialog closes before the new code's answer: wait for the server to hand out a new one
        AppTestSupport.waitFor(() -> !first.equals(TestBaseCommonApp.server.login.smsCodes.get("13900000077")));

        ((EditText) host.findViewById(R.id.et_sym_code)).setText(TestBaseCommonApp.server.login.smsCodes.get("13900000077"));
        ((CheckBox) host.findViewById(R.id.cb_agreement)).setChecked(true);
        // With the new code typed and the agreement checked, Next logs in and opens certification.
        host.findViewById(R.id.tv_next).performClick();
        AppTestSupport.follow(host, CertificationAc.class);
        assertTrue(UserConfig.isLogined());
    }

    @Test
    public void passwordPageSwitchesToCodeLogin() {
        AppConfig.putString("phone", "13800000002");
        LoginPwdInputAc login = AppTestSupport.follow(openLogin(), LoginPwdInputAc.class);
        // Switching goes to code login for the stored phone.
        login.findViewById(R.id.tv_switch_code_login).performClick();
        InputVerifyCodeAc code = AppTestSupport.follow(login, InputVerifyCodeAc.class);
        typeSmsCode(code, "13800000002");
        // The correct code alone finishes the page and logs in as the seeded uid for that phone.
        AppTestSupport.waitFor(code::isFinishing);
        assertEquals("10002", UserConfig.getUid());
    }
}
