/*
 * Registers the activity at a router path and shows LoginFm in the window's content area.
 */
package com.finance.market.module_login.business;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 短信验证码登录页：承载 LoginFm
 */
@Route(path = "/login/LoginAc")
public class LoginAc extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the earlier LoginFm, so adding one here
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LoginFm()).commit();
        }
    }
}
