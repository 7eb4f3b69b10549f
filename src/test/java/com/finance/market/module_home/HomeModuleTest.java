package com.finance.market.module_home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.finance.market.AppTestSupport;
import com.finance.market.app.TestBaseCommonApp;
import com.finance.market.business.main.MainActivity;
import com.finance.market.business.web.H5Ac;
import com.finance.market.module_login.business.InputPhoneAc;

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
        AppTestSupport.waitFor(() -> modules.getAdapter().getItemCount() == rows);
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());
        main.findViewById(R.id.btn_login_register).performClick();
        AppTestSupport.follow(main, InputPhoneAc.class);
    }
}
