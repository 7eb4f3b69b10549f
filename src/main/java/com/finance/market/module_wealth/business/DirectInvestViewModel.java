/*
 * ViewModel for the direct-investment page that holds the page data and banner list as LiveData
 * and turns taps into SchemeRouter navigation. Each onResume refreshes with false, which always
 * refetches the page data but refetches banners only when none are held. A pull to refresh in
 * DirectInvestFm passes true and refetches both. The click handlers read the current LiveData
 * values and do nothing when a value, or the URL inside it, is missing.
 */
package com.finance.market.module_wealth.business;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_wealth.api.BaseWealthViewModel;
import com.finance.market.module_wealth.model.DirectInvestInfo;
import com.finance.market.module_wealth.model.WealthProductInfo;

import java.util.HashMap;
import java.util.List;

public class DirectInvestViewModel extends BaseWealthViewModel {
    /**
     * Also the banner cache: refreshData skips the banner request while this holds a non-empty
     * list.
     */
    public MutableLiveData<List<BannerInfo>> bannerData = new MutableLiveData<>();// 存放banner列表信息
    /**
     * Null until the first page response; DirectInvestFm also reads it to decide whether to show
     * its loading spinner.
     */
    public MutableLiveData<DirectInvestInfo> pageData = new MutableLiveData<>();// 直投页面数据

    public DirectInvestViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 页面显示时刷新数据
     *
     * @param owner
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        super.onResume(owner);
        // Passing false lets a return to the page reuse cached banners; coming back with three
        // banners already loaded sends only the page request.
        refreshData(false);
    }

    /**
     * 刷新数据
     *
     * @param isUserChange
     */
    public void refreshData(boolean isUserChange) {
        // 获取页面数据
        requestDirectInvestInfo();
        // 用户变化则刷新Banner数据否则有缓存banner数据时不刷新
        if (isUserChange || ArraysUtils.isEmpty(bannerData.getValue())) {
            requestBannerInfo();
        }
    }

    /**
     * 从接口获取Banner列表数据
     */
    public void requestBannerInfo() {
        HashMap<String, String> reqMap = new HashMap<>();
        // Banner slot 4, where the banking list screens ask for 2.
        reqMap.put("location", "4");
        addDisposable(apiServer.requestBannerInfo(getCommonParams(reqMap)), new BaseObserver<List<BannerInfo>>() {
            @Override
            public void onSuccess(BaseResponse<List<BannerInfo>> baseResponse) {
                bannerData.setValue(baseResponse.getResult());
            }
        });
    }

    /**
     * 直投页面数据请求
     */
    public void requestDirectInvestInfo() {
        HashMap<String, String> reqMap = new HashMap<>();
        addDisposable(apiServer.requestDirectInfo(getCommonParams(reqMap)), new BaseObserver<DirectInvestInfo>() {
            @Override
            public void onSuccess(BaseResponse<DirectInvestInfo> baseResponse) {
                // A null result is stored too; the fragment's observer ignores it, and the click
                // handlers then do nothing.
                pageData.setValue(baseResponse.getResult());
            }
        });
    }

    /**
     * 点击了解更多
     */
    public void clickKnowMore() {
        if (pageData.getValue() != null && StringUtils.isNotEmpty(pageData.getValue().knowMoreUrl)) {
            SchemeRouter.start(iView.getViewContext(), pageData.getValue().knowMoreUrl);
        }
    }

    /**
     * 点击活动位图
     */
    public void clickActivityImage() {
        if (pageData.getValue() != null && StringUtils.isNotEmpty(pageData.getValue().activityJumpUrl)) {
            SchemeRouter.start(iView.getViewContext(), pageData.getValue().activityJumpUrl);
        }
    }

    /**
     * 点击某个Banner
     *
     * @param position
     */
    public void clickBanner(final int position) {
        // Positions outside 0..size-1 are ignored; with one banner, only position 0 routes.
        if (ArraysUtils.isEmpty(bannerData.getValue()) || position < 0 || position > bannerData.getValue().size() - 1) {
            return;
        }
        final String jumpUrl = bannerData.getValue().get(position).jumpUrl;
        if (StringUtils.isNotEmpty(jumpUrl)) {
            SchemeRouter.start(iView.getViewContext(), jumpUrl);
        }
    }

    /**
     * 点击商品
     */
    public void clickProduct() {
        if (pageData.getValue() != null && ArraysUtils.isNotEmpty(pageData.getValue().list)) {
            // Routes to the first product only, the same one the fragment's card displays.
            WealthProductInfo wealthProductInfo = pageData.getValue().list.get(0);
            if (StringUtils.isNotEmpty(wealthProductInfo.jumpUrl)) {
                SchemeRouter.start(iView.getViewContext(), wealthProductInfo.jumpUrl);
            }
        }
    }
}
