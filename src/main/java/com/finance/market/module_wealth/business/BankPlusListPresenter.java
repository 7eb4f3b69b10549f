/*
 * Presenter for a banking product list screen that pulls four independent pieces of data from
 * apiServer and passes each into the BankPlusListFm view as its response arrives. refreshData
 * starts the introduction, recommendation and product-list requests every time, and starts the
 * banner request only when asked to or when no banners are cached. The banner list, the raw
 * product groups and the introduction (with its guide copied into mAssetInfo) are kept in fields
 * so the click handlers can later route to their URLs through SchemeRouter. A click before the
 * matching response has arrived does nothing. Product groups are flattened by getAnalyzeWealthList
 * before they reach the view.
 */
package com.finance.market.module_wealth.business;

import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_wealth.api.BaseWealthApiPresenter;
import com.finance.market.module_wealth.model.WealthProductInfo;
import com.finance.market.module_wealth.model.WealthTypeInfo;
import com.finance.market.module_wealth.model.bank.BankPlusAssetInfo;
import com.finance.market.module_wealth.model.bank.BankPlusIntroduceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Deprecated
public class BankPlusListPresenter extends BaseWealthApiPresenter<BankPlusListFm> {
    /**
     * Raw product groups from the last list response, read by getAnalyzeWealthList.
     */
    private List<WealthTypeInfo> mWealthList;
    /**
     * Guide taken from the introduction response; clickAsset routes only when this and its
     * assetsUrl are set.
     */
    public BankPlusAssetInfo mAssetInfo;
    public BankPlusIntroduceInfo mIntroduceInfo;
    /**
     * Kept between refreshes so refreshData can skip the banner request while it is non-empty;
     * clickBanner indexes into it.
     */
    private List<BannerInfo> mBannerList; // 存放banner列表信息

    private List<Object> mProductList = new ArrayList<>();

    private static final int REQ_INTRODUCE = 1;//获取智能服务介绍信息
    private static final int REQ_BANNER = 2;//获取banner列表
    private static final int REQ_ASSET = 3;//获取股票开户引导信息
    private static final int REE_PRODUCT_LIST = 4;//获取赚币列表信息
    private static final int REQ_BANK_RECOMMEND = 5;//获取赚币推荐信息

    /**
     * 刷新数据
     * @param isUserChange 是否用户变化
     */
    public void refreshData(boolean isUserChange) {
        // 获取智能服务介绍信息
        requestProductIntroduceData();
        requestRecommendProductData();// 获取赚币默认商品信息
        requestProductListData();// 获取赚币列表信息
        // Banners are fetched when isUserChange is true or the cached list is null or empty; a
        // false call after banners have loaded keeps the old list.
        if (isUserChange || ArraysUtils.isEmpty(mBannerList)) {// 用户变化则刷新Banner数据否则有缓存banner数据时不刷新
            requestBannerInfo();
        }
    }

    /**
     * 从接口获取Banner列表数据
     */
    public void requestBannerInfo() {
        HashMap<String, String> reqMap = new HashMap<>();
        // Selects which banner slot the server returns; BankPlusViewModel sends the same value and
        // DirectInvestViewModel sends 4.
        reqMap.put("location", "2");
        addDisposable(apiServer.requestBannerInfo(getCommonParams(reqMap)), new BaseObserver<List<BannerInfo>>(mIView) {
            @Override
            public void onSuccess(BaseResponse<List<BannerInfo>> baseResponse) {
                // Cached before the view is updated so a later clickBanner indexes the same list
                // the view shows; a null result is stored as is and so triggers a refetch on the
                // next refreshData.
                mBannerList = baseResponse.getResult();
                mIView.setBannerList(mBannerList);
            }
        });
    }

    /**
     * 从接口获取商品列表数据
     */
    private void requestProductListData() {
        HashMap<String, String> reqMap = new HashMap<>();
        addDisposable(apiServer.requestBankPlusList(getCommonParams(reqMap)), new BaseObserver<List<WealthTypeInfo>>(mIView) {
            @Override
            public void onSuccess(BaseResponse<List<WealthTypeInfo>> baseResponse) {
                mWealthList = baseResponse.getResult();
                // A null or empty result sends null rather than an empty flattened list, the same
                // value the error path below sends.
                if (ArraysUtils.isNotEmpty(mWealthList)) {
                    mIView.setBankProductListData(getAnalyzeWealthList());
                } else {
                    mIView.setBankProductListData(null);
                }
            }
            @Override
            public void onErrorMsg(String errorMsg) {
                // The base error handling runs first, then the view is given null, as for an empty
                // response.
                super.onErrorMsg(errorMsg);
                mIView.setBankProductListData(null);
            }
        });
    }

    /**
     * 从接口获取推荐商品信息
     */
    public void requestRecommendProductData() {
        HashMap<String, String> reqMap = new HashMap<>();
        addDisposable(apiServer.requestRecommendProductInfo(getCommonParams(reqMap)), new BaseObserver<WealthTypeInfo>(mIView) {
            @Override
            public void onSuccess(BaseResponse<WealthTypeInfo> baseResponse) {
                WealthTypeInfo wealthProductInfo = baseResponse.getResult();
                mIView.setBankRecommendData(wealthProductInfo);
            }
        });
    }

    /**
     * 从接口获取智能服务添加商品介绍数据
     */
    public void requestProductIntroduceData() {
        HashMap<String, String> reqMap = new HashMap<>();
        addDisposable(apiServer.requestBankProductIntroduceInfo(getCommonParams(reqMap)), new BaseObserver<BankPlusIntroduceInfo>(mIView) {
            @Override
            public void onSuccess(BaseResponse<BankPlusIntroduceInfo> baseResponse) {
                mIntroduceInfo = baseResponse.getResult();
                // A null introduction leaves mAssetInfo at its previous value while the view still
                // receives null.
                if (mIntroduceInfo != null) {
                    mAssetInfo = mIntroduceInfo.guide;
                }
                mIView.setIntroduceInfo(mIntroduceInfo);
            }
        });
    }

    /**
     * 点击立即购买
     */
    public void clickIntroduce() {
        // Each step of the chain is checked, so a click before the introduction loads, or one with
        // no product URL, is ignored.
        if (mIntroduceInfo != null && mIntroduceInfo.product != null && StringUtils.isNotEmpty(mIntroduceInfo.product.url)) {
            SchemeRouter.start(mIView.getActivity(), mIntroduceInfo.product.url);
        }
    }

    /**
     * 点击某个Banner
     *
     * @param position
     */
    public void clickBanner(final int position) {
        // Rejects positions outside 0..size-1; with three banners, position 3 fails on 3 > 2 and
        // returns.
        if (ArraysUtils.isEmpty(mBannerList) || position < 0 || position > mBannerList.size() - 1) {
            return;
        }
        final String jumpUrl = mBannerList.get(position).jumpUrl;
        if (StringUtils.isNotEmpty(jumpUrl)) {
            SchemeRouter.start(mIView.getViewContext(), jumpUrl);
        }
    }

    /**
     * 投顾账户开户引导页面
     */
    public void clickAsset() {
        if (mAssetInfo != null && !StringUtils.isEmpty(mAssetInfo.assetsUrl)) {
            SchemeRouter.start(mIView.getActivity(), mAssetInfo.assetsUrl);
        }
    }

    /**
     * 处理List数据
     */
    public List<Object> getAnalyzeWealthList() {
        // Returns a new list on each call, empty when there are no groups.
        List<Object> allList = new ArrayList<>();
        if (ArraysUtils.isEmpty(mWealthList)) {
            return allList;
        }
        // Flattens each group into its header followed by its products; group A with two products
        // and group B with none give [A, a1, a2, B].
        for (WealthTypeInfo wealthTypeInfo : mWealthList) {
            allList.add(wealthTypeInfo);//添加类型头部标题
            if (ArraysUtils.isNotEmpty(wealthTypeInfo.list)) {
                for (WealthProductInfo wealthProductInfo : wealthTypeInfo.list) {
                    // The type is written onto each product object itself, so the items inside
                    // mWealthList change as well.
                    wealthProductInfo.productType = wealthTypeInfo.productType;//添加当前分类type类型给子项
                    allList.add(wealthProductInfo);//添加分类下子项数据
                }
            }
        }
        return allList;
    }

}
