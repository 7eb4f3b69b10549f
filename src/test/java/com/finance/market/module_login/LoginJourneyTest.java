package com.finance.market.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.finance.market.AppTestSupport;
import com.finance.market.app.TestBaseCommonApp;
import com.finance.market.business.start.SplashAc;
import com.finance.market.common.store.UserConfig;
import com.finance.market.module_login.business.InputPhoneAc;
import com.finance.market.module_login.business.InputVerifyCodeAc;
import com.finance.market.module_login.business.LoginPwdInputAc;
import com.finance.market.module_login.business.LoginSetPwdAc;
import com.finance.market.module_login.business.certify.CertificationAc;
import com.finance.market.module_login.databinding.LoginPwdInputAcBinding;
import com.finance.market.module_login.databinding.LoginSetPwdAcBinding;
import com.finance.market.widgets.inputview.VerificationCodeInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginJourneyTest {

    /** The login link handed to SplashAc from outside. */
    static SplashAc openLogin() {
        SplashAc splash = Robolectric.buildActivity(SplashAc.class, new Intent(Intent.ACTION_VIEW, Uri.parse("wealth://login"))).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return splash;
    }

    /** The SMS code the server's console shows for this mobile, typed into the code page. */
    static void typeSmsCode(InputVerifyCodeAc page, String mobile) {
        AppTestSupport.waitFor(() -> TestBaseCommonApp.server.login.smsCodes.containsKey(mobile));
        VerificationCodeInputView gpCode = page.findViewById(R.id.gp_code);
        ((EditText) gpCode.getChildAt(0)).setText(TestBaseCommonApp.server.login.smsCodes.get(mobile));
    }

    @Test
    public void newUserRegistersWithTheSmsCodeSetsAPasswordCertifiesAndLogsInAgain() {
        InputPhoneAc input = AppTestSupport.follow(openLogin(), InputPhoneAc.class);
        EditText phone = input.findViewById(R.id.et_phone);
        phone.setText("13900000009");
        assertEquals("139 0000 0009", phone.getText().toString());
        input.findViewById(R.id.tv_loading).performClick();

        InputVerifyCodeAc code = AppTestSupport.follow(input, InputVerifyCodeAc.class);
        typeSmsCode(code, "13900000009");

        LoginSetPwdAc setPwd = AppTestSupport.follow(code, LoginSetPwdAc.class);
        LoginSetPwdAcBinding pwd = DataBindingUtil.findBinding(setPwd.findViewById(R.id.et_pwd));
        AppTestSupport.waitFor(() -> pwd.llAgreement.getVisibility() == View.VISIBLE && pwd.tvAgreement.getText().toString().contains("《用户注册协议》"));
        pwd.etPwd.setText("abc1234");
        assertFalse(pwd.tvNext.isEnabled());
        pwd.etPwd.setText("newpass123");
        assertTrue(pwd.tvNext.isEnabled());
        pwd.tvNext.performClick();

        CertificationAc certify = AppTestSupport.follow(setPwd, CertificationAc.class);
        assertTrue(UserConfig.isLogined());
        ((EditText) certify.findViewById(R.id.et_real_name)).setText("李四");
        ((EditText) certify.findViewById(R.id.et_identify_num)).setText("11010119900101123X");
        certify.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.waitFor(certify::isFinishing);
        assertEquals("*四", UserConfig.getMaskRealName());

        UserConfig.clearUserInfo();
        LoginPwdInputAc login = AppTestSupport.follow(openLogin(), LoginPwdInputAc.class);
        LoginPwdInputAcBinding form = DataBindingUtil.findBinding(login.findViewById(R.id.et_pwd));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.etPwd.setText("wrongpass1");
        form.tvNext.performClick();
        AppTestSupport.waitFor(() -> form.tvErrorDesc.getText().toString().contains("还可输入4次"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.etPwd.setText("newpass123");
        form.tvNext.performClick();
        AppTestSupport.waitFor(login::isFinishing);
        assertTrue(UserConfig.isLogined());
    }
}
