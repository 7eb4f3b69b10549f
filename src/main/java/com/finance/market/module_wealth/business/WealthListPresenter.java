/*
 * Loads the product list, recharge info and banners for WealthListFm and pushes each result to it.
 * The tab type picks one of two list endpoints and the banner location parameter. Results are kept
 * in fields, so refreshData skips banners already held, and clickBanner and getmRechargeInfo read
 * the last response. mExpandState is written by the fragment and read back there to gate
 * pull-to-refresh.
 */
package com.finance.market.module_wealth.business;

import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_wealth.api.BaseWealthApiPresenter;
import com.finance.market.module_wealth.model.ProductInfo;
import com.finance.market.module_wealth.model.RechargeInfo;
import com.finance.market.module_wealth.model.WealthProductInfo;
import com.finance.market.module_wealth.model.WealthTypeInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class WealthListPresenter extends BaseWealthApiPresenter<WealthListFm> {

    /**
     * Last banner result; its emptiness decides whether refreshData asks again, and clickBanner
     * indexes into it.
     */
    public List<BannerInfo> mBannerList;
    private List<WealthTypeInfo> mWealthList;
    public int mTabType;
    private RechargeInfo mRechargeInfo;

    /**
     * Starts expanded; the fragment's app bar listener and setBannerList update it.
     */
    public boolean mExpandState = true;


    /**
     * 刷新数据
     */
    public void refreshData() {
        requestProductList();
        // Banners are fetched only when none are held.
        if (ArraysUtils.isEmpty(mBannerList)) {
            requestBannerInfo();
        }
    }

    /**
     * 获取财富产品列表
     */
    public void requestProductList() {
        // Tab type 1 uses the bank-plus endpoint; any other value uses the wealth list endpoint.
        if (1 == mTabType) {
            requestBankPlusList();
        } else {
            requestWealthList();
        }
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Lists are emptied in place; a null list is left as it is.
        if (ArraysUtils.isNotEmpty(mWealthList)) {
            mWealthList.clear();
        }
        if (ArraysUtils.isNotEmpty(mBannerList)) {
            mBannerList.clear();
        }
    }


    /**
     * 请求理财产品
     */
    private void requestWealthList() {
        HashMap<String, String> paramMap = new HashMap<>();
        addDisposable(apiServer.requestWealthList(getCommonParams(paramMap)), new BaseObserver<ProductInfo>(mIView) {

            @Override
            public void onSuccess(BaseResponse<ProductInfo> baseResponse) {
                // Null fields keep the previous values, so a response without recharge info still
                // shows the last one.
                if (baseResponse.getResult().list != null) {
                    mWealthList = baseResponse.getResult().list;
                }
                if (baseResponse.getResult().rechargeInfo != null) {
                    mRechargeInfo = baseResponse.getResult().rechargeInfo;
                }
                // On every success the recharge row is updated before the list.
                mIView.setRechargeData(mRechargeInfo);
                if (ArraysUtils.isNotEmpty(mWealthList)) {
                    mIView.setViewData(getAnalyzeWealthList());
                } else {
                    mIView.setViewData(null);
                }
            }

            @Override
            public void onErrorMsg(String msg) {
                super.onErrorMsg(msg);
                // An error also shows the empty view.
                mIView.setViewData(null);
            }
        });
    }

    /**
     * 请求银行+
     */
    private void requestBankPlusList() {
        HashMap<String, String> paramMap = new HashMap<>();
        addDisposable(apiServer.requestBankPlusList(getCommonParams(paramMap)), new BaseObserver<List<WealthTypeInfo>>(mIView) {

            @Override
            public void onSuccess(BaseResponse<List<WealthTypeInfo>> baseResponse) {
                // The result replaces the previous list even when null, unlike the wealth path,
                // which keeps the old list.
                mWealthList = baseResponse.getResult();
                if (ArraysUtils.isNotEmpty(mWealthList)) {
                    mIView.setViewData(getAnalyzeWealthList());
                } else {
                    mIView.setViewData(null);
                }
            }

            @Override
            public void onErrorMsg(String msg) {
                super.onErrorMsg(msg);
                mIView.setViewData(null);
            }
        });
    }

    /**
     * 请求banner
     */
    public void requestBannerInfo() {
        HashMap<String, String> paramMap = new HashMap<>();
        // Tab 1 sends location "2"; every other tab sends "1".
        if (1 == mTabType) {
            paramMap.put("location", "2");
        } else {
            paramMap.put("location", "1");
        }
        // Only onSuccess is overridden, so a failed request leaves mBannerList unchanged.
        addDisposable(apiServer.requestBannerInfo(getCommonParams(paramMap)), new BaseObserver<List<BannerInfo>>(mIView) {

            @Override
            public void onSuccess(BaseResponse<List<BannerInfo>> baseResponse) {
                // A null or empty result is stored as is, and setBannerList then hides the banner.
                mBannerList = baseResponse.getResult();
                mIView.setBannerList(mBannerList);
            }
        });
    }


    /**
     * 解析理财列表
     */
    public List<Object> getAnalyzeWealthList() {
        // Flattens the groups: each type is followed by its products. For example, type A with
        // products a1 and a2, then type B with none, gives [A, a1, a2, B].
        List<Object> analyzeList = new ArrayList<>();
        if (ArraysUtils.isEmpty(mWealthList)) {
            return analyzeList;
        }
        for (WealthTypeInfo wealthType : mWealthList) {
            analyzeList.add(wealthType);
            if (ArraysUtils.isNotEmpty(wealthType.list)) {
                for (WealthProductInfo model : wealthType.list) {
                    // Each product object is changed in place to carry its group's productType.
                    model.productType = wealthType.productType;
                    analyzeList.add(model);
                }
            }
        }
        return analyzeList;
    }

    /**
     * 点击banner
     */
    public void clickBanner(int index) {
        // The index must lie in 0..size-1; no banners or an out-of-range index does nothing.
        if (ArraysUtils.isEmpty(mBannerList) || (index < 0) || (index > mBannerList.size() - 1)) {
            return;
        }
        String redirectUrl = mBannerList.get(index).jumpUrl;
        if (StringUtils.isNotEmpty(redirectUrl)) {
            // An empty jumpUrl is ignored.
            SchemeRouter.start(mIView.getViewContext(), redirectUrl);
        }
    }

    public RechargeInfo getmRechargeInfo() {
        return mRechargeInfo;
    }
}
