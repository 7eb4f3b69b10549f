/*
 * ViewModel for the same banking product screen that exposes the introduction, banners,
 * recommended product and product groups as LiveData for the view to observe. refreshData sends
 * the introduction, recommendation and product-list requests every time, and sends the banner
 * request only on a user change or when no banners are held. Each response is written straight
 * into its LiveData with setValue. The banner LiveData also acts as the cache that refreshData and
 * clickBanner read. getAnalyzeWealthList turns a product-group list passed in by the caller into a
 * flat list of headers and products.
 */
package com.finance.market.module_wealth.business;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_wealth.api.BaseWealthViewModel;
import com.finance.market.module_wealth.model.WealthProductInfo;
import com.finance.market.module_wealth.model.WealthTypeInfo;
import com.finance.market.module_wealth.model.bank.BankPlusIntroduceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 智能服务 viewModel
 */
public class BankPlusViewModel extends BaseWealthViewModel {
    public MutableLiveData<BankPlusIntroduceInfo> introInfoData = new MutableLiveData<>();// 顶部数据
    public MutableLiveData<List<BannerInfo>> bannerData = new MutableLiveData<>();// 存放banner列表信息
    public MutableLiveData<WealthTypeInfo> recommendData = new MutableLiveData<>();// 推荐商品信息
    public MutableLiveData<List<WealthTypeInfo>> wealthTypeListData = new MutableLiveData<>();// 商品列表数据

    public BankPlusViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 刷新数据
     *
     * @param isUserChange
     */
    public void refreshData(boolean isUserChange) {
        // 获取智能服务介绍信息
        requestProductIntroduceData();
        // 获取赚币默认商品信息
        requestRecommendProductData();
        // 获取赚币列表信息
        requestProductListData();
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
        // Same banner slot value as the list presenter; DirectInvestViewModel asks for 4.
        reqMap.put("location", "2");
        addDisposable(apiServer.requestBannerInfo(getCommonParams(reqMap)), new BaseObserver<List<BannerInfo>>() {
            @Override
            public void onSuccess(BaseResponse<List<BannerInfo>> baseResponse) {
                // Stored even when null or empty, so the next refreshData requests banners again.
                bannerData.setValue(baseResponse.getResult());
            }
        });
    }

    /**
     * 从接口获取商品列表数据
     */
    private void requestProductListData() {
        HashMap<String, String> reqMap = new HashMap<>();
        addDisposable(apiServer.requestBankPlusList(getCommonParams(reqMap)), new BaseObserver<List<WealthTypeInfo>>() {
            @Override
            public void onSuccess(BaseResponse<List<WealthTypeInfo>> baseResponse) {
                // The raw groups are published unflattened; getAnalyzeWealthList turns them into
                // the header-and-item list.
                wealthTypeListData.setValue(baseResponse.getResult());
            }
        });
    }

    /**
     * 从接口获取推荐商品信息
     */
    public void requestRecommendProductData() {
        HashMap<String, String> reqMap = new HashMap<>();
        addDisposable(apiServer.requestRecommendProductInfo(getCommonParams(reqMap)),
                new BaseObserver<WealthTypeInfo>() {
                    @Override
                    public void onSuccess(BaseResponse<WealthTypeInfo> baseResponse) {
                        recommendData.setValue(baseResponse.getResult());
                    }
                });
    }

    /**
     * 从接口获取智能服务添加商品介绍数据
     */
    public void requestProductIntroduceData() {
        HashMap<String, String> reqMap = new HashMap<>();
        addDisposable(apiServer.requestBankProductIntroduceInfo(getCommonParams(reqMap)),
                new BaseObserver<BankPlusIntroduceInfo>() {
                    @Override
                    public void onSuccess(BaseResponse<BankPlusIntroduceInfo> baseResponse) {
                        introInfoData.setValue(baseResponse.getResult());
                    }
                });
    }


    /**
     * 处理List数据
     */
    public List<Object> getAnalyzeWealthList(List<WealthTypeInfo> wealthTypeListData) {
        // Works on the list passed in, not on the current value of the wealthTypeListData field;
        // null or empty input returns a fresh empty list.
        List<Object> allList = new ArrayList<>();
        if (ArraysUtils.isEmpty(wealthTypeListData)) {
            return allList;
        }
        for (WealthTypeInfo wealthTypeInfo : wealthTypeListData) {
            allList.add(wealthTypeInfo);//添加类型头部标题
            if (ArraysUtils.isNotEmpty(wealthTypeInfo.list)) {
                // Each product gets its group's productType written onto the object in place;
                // groups A(a1, a2) and B() give [A, a1, a2, B].
                for (WealthProductInfo wealthProductInfo : wealthTypeInfo.list) {
                    wealthProductInfo.productType = wealthTypeInfo.productType;//添加当前分类type类型给子项
                    allList.add(wealthProductInfo);//添加分类下子项数据
                }
            }
        }
        return allList;
    }

    /**
     * 点击某个Banner
     *
     * @param position
     */
    public void clickBanner(final int position) {
        // Re-reads the LiveData for each check, so the bounds match the list being indexed; with
        // two banners only 0 and 1 pass.
        if (ArraysUtils.isEmpty(bannerData.getValue()) || position < 0 || position > bannerData.getValue().size() - 1) {
            return;
        }
        final String jumpUrl = bannerData.getValue().get(position).jumpUrl;
        if (StringUtils.isNotEmpty(jumpUrl)) {
            // iView is inherited from BaseWealthViewModel and supplies the context that
            // SchemeRouter starts from.
            SchemeRouter.start(iView.getViewContext(), jumpUrl);
        }
    }

}
