/*
 * Supplies WealthTabFm with two LiveData streams: account-auth status and tab configuration. The
 * tab config is requested once when the owner reaches onCreate, and again whenever the fragment
 * asks for it. Success and failure both post to tabConfigData; failure posts null, so the fragment
 * either keeps its tabs or builds the two defaults. Auth status is fetched only when no dialog
 * date for today is stored.
 */
package com.finance.market.module_wealth.business;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.AccountAuthStatusInfo;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_wealth.api.BaseWealthViewModel;
import com.finance.market.module_wealth.model.WealthTabConfigInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WealthTabViewModel extends BaseWealthViewModel {

    /**
     * Observed by the fragment, which decides which dialog to show; values come only from
     * requestAccountAuthStatus.
     */
    public MutableLiveData<AccountAuthStatusInfo> accountAuthData = new MutableLiveData<>();
    public MutableLiveData<WealthTabConfigInfo> tabConfigData = new MutableLiveData<>();

    public WealthTabViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);

        // Config is requested as soon as the owner is created, so the first tab set can appear
        // without any event.
        requestWealthTabConfig();
    }

    public void requestAccountAuthStatus() {

        // 每天首次登陆弹窗
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String oldDats = UserStoreHelper.getValue("dialogDate", "");
        // Same daily check as the fragment's dialog method; if a reminder was already shown today,
        // no network call is made.
        if (StringUtils.isNotEmpty(oldDats) && StringUtils.isEquals(oldDats, date)) {
            return;
        }

        addDisposable(apiServer.requestAccountAuthStatus(), new BaseObserver<AccountAuthStatusInfo>() {
            @Override
            public void onSuccess(BaseResponse<AccountAuthStatusInfo> baseResponse) {
                // The result is posted unchecked and may be null; the fragment's observer ignores
                // null.
                accountAuthData.setValue(baseResponse.getResult());
            }
        });
    }

    public void requestWealthTabConfig() {
        Map<String, String> mParams = new HashMap<>();
        addDisposable(apiServer.requestWealthTabConfigInfo(getCommonParams(mParams)), new BaseObserver<WealthTabConfigInfo>() {
            @Override
            public void onSuccess(BaseResponse<WealthTabConfigInfo> baseResponse) {
                tabConfigData.setValue(baseResponse.getResult());
            }

            @Override
            public void onErrorMsg(String errorMsg) {
                super.onErrorMsg(errorMsg);
                // Null on failure lets the fragment keep its current tabs or, with none yet, fall
                // back to the two fixed pages.
                tabConfigData.setValue(null);
            }
        });
    }
}
