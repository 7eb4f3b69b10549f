/*
 * Loads the high-wealth screen's data and exposes it as LiveData that HighWealthFm observes.
 * requestWealthList fetches one ProductInfo and splits it into the know-more URL, intro text,
 * asset info and product groups, while requestBannerInfo fetches banners on its own. resultInfo
 * keeps the last list response for clickKnowMoreUrl and for the fragment's spinner choice.
 * getAnalyzeWealthList flattens grouped products into the rows the adapter shows, and the click
 * handlers open URLs through SchemeRouter.
 */
package com.finance.market.module_wealth.business;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_wealth.api.BaseWealthViewModel;
import com.finance.market.module_wealth.model.ProductInfo;
import com.finance.market.module_wealth.model.RechargeInfo;
import com.finance.market.module_wealth.model.WealthProductInfo;
import com.finance.market.module_wealth.model.WealthTypeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HighWealthViewModel extends BaseWealthViewModel {

    /**
     * Set on every list response, even when the result is null.
     */
    public ProductInfo resultInfo;

    public MutableLiveData<String> knowMoreUrlData = new MutableLiveData<>();
    public MutableLiveData<String> introDescData = new MutableLiveData<>();
    public MutableLiveData<RechargeInfo> assetData = new MutableLiveData<>();
    public MutableLiveData<List<BannerInfo>> bannerData = new MutableLiveData<>();
    public MutableLiveData<List<WealthTypeInfo>> productTypeData = new MutableLiveData<>();

    public HighWealthViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);

        requestCountLiveData.observe(owner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                integer.intValue();
            }
        });
    }

    /**
     * isFrom true forces a banner request; with false, banners are fetched only while none are
     * loaded, as on each onResume.
     */
    public void refresh(boolean isFrom) {
        // 获取物品列表
        requestWealthList();
        // 获取bannerList
        if (isFrom || ArraysUtils.isEmpty(bannerData.getValue())) {
            requestBannerInfo();
        }
    }

    // 获取物品列表
    public void requestWealthList() {
        HashMap<String, String> map = new HashMap<>();
        addDisposable(apiServer.requestWealthList(getCommonParams(map)),  new BaseObserver<ProductInfo>() {
            @Override
            public void onSuccess(BaseResponse<ProductInfo> response) {
                resultInfo = response.getResult();
                // On a null result the LiveData keep the values from the previous response.
                if(resultInfo == null){
                    return;
                }
                knowMoreUrlData.setValue(resultInfo.knowMoreUrl);
                introDescData.setValue(resultInfo.introDesc);
                assetData.setValue(resultInfo.rechargeInfo);
                productTypeData.setValue(resultInfo.list);
            }

            @Override
            public void onErrorMsg(String errorMsg) {
                super.onErrorMsg(errorMsg);
            }
        });
    }

    // 获取bannerList
    public void requestBannerInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("location", "1");
        addDisposable(apiServer.requestBannerInfo(getCommonParams(map)), new BaseObserver<List<BannerInfo>>() {
            @Override
            public void onSuccess(BaseResponse<List<BannerInfo>> response) {
                // The result may be null; setBannerList treats that like an empty list and hides
                // the banner.
                bannerData.setValue(response.getResult());
            }
        });
    }

    /**
     * Example: a group with itemType "2" and three products gives header, top, middle, bottom;
     * with itemType "1" it gives header, p0, "division", p1, "division", p2. Null or empty input
     * gives an empty list.
     */
    public List<Object> getAnalyzeWealthList(List<WealthTypeInfo> dataList) {
        List<Object> list = new ArrayList<>();
        if (ArraysUtils.isEmpty(dataList)) {
            return list;
        }
        for (WealthTypeInfo typeInfo : dataList) {
            list.add(typeInfo);
            if (ArraysUtils.isNotEmpty(typeInfo.list)) {
                int size = typeInfo.list.size();
                for (int i = 0; i < size; i++) {
                    WealthProductInfo productInfo = typeInfo.list.get(i);
                    // Copies the group's type fields onto each product, changing the objects held
                    // in the input list.
                    productInfo.productType = typeInfo.productType;
                    productInfo.itemType = typeInfo.itemType;
                    if (StringUtils.isEquals("1", typeInfo.itemType)) { // 不分组
                        if (i >= 1) {
                            list.add("division"); // 按间隔区分
                        }
                    } else {
                        // A group with a single product gets no itemBg at all.
                        if (size > 1) { // 带背景
                            if (i == 0) {
                                productInfo.itemBg = "top";
                            } else if (i == size - 1) {
                                productInfo.itemBg = "bottom";
                            } else {
                                productInfo.itemBg = "middle";
                            }
                        }
                    }
                    list.add(productInfo);
                }
            }
        }
        return list;
    }

    public void clickKnowMoreUrl() {
        // Before any list result arrives, or with an empty URL, the click does nothing.
        if (resultInfo != null && StringUtils.isNotEmpty(resultInfo.knowMoreUrl)) {
            SchemeRouter.start(iView.getViewContext(), resultInfo.knowMoreUrl);
        }
    }

    public void clickBanner(int position) {
        // Accepts only positions from 0 to size-1 of the current banner list.
        if (ArraysUtils.isEmpty(bannerData.getValue()) || position < 0 || position > bannerData.getValue().size() -1) {
            return;
        }
        String jumpUrl = bannerData.getValue().get(position).jumpUrl;
        if (StringUtils.isNotEmpty(jumpUrl)) {
            SchemeRouter.start(iView.getViewContext(), jumpUrl);
        }
    }
}
