/*
 * Loads the data for the newer "mine" screen and passes it to the attached MineNewFm view.
 * refresh() starts the asset, menu, account and banner requests, each of which stores its result
 * and then calls back into the view. The account info and the banner list are kept in fields,
 * because the click handlers clickGrade() and clickBanner() read them later to choose the link to
 * open. The view must be attached before any request starts, since every callback calls mIView.
 */
package com.finance.market.module_mine.business.mine;

import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.AccountAuthStatusInfo;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.component.scheme.SchemeUrlSet;
import com.finance.market.module_mine.api.BaseMineApiPresenter;
import com.finance.market.module_mine.model.mine.MineAssetInfo;
import com.finance.market.module_mine.model.mine.MineMenuItemInfo;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * apiServer, getCommonParams, addDisposable and mIView all come from the BaseMineApiPresenter base
 * class.
 */
public class MineNewPresenter extends BaseMineApiPresenter<MineNewFm> {
    /**
     * Last account info from the server; it stays null until the first successful account request
     * and is read by clickGrade().
     */
    public AccountAuthStatusInfo mAccountInfo;
    public MineAssetInfo mMineAssetInfo;
    /**
     * Cached banners; refresh() checks whether this list is empty to decide whether banners must
     * be fetched again, and clickBanner() checks positions against it.
     */
    private List<BannerInfo> mBannerList;

    /**
     * Starts up to four independent requests whose replies can arrive in any order; each one
     * updates its own part of the view.
     */
    public void refresh(boolean requestBanner) {
        requestMineAssetsInfo();
        requestMineMenus();
        // The account request is only sent for a logged-in user; requestMineMenus() makes the same
        // check itself.
        if (UserConfig.isLogined()) {
            requestAccountInfo();
        }
        // Banners are fetched when the caller asks for them, or when none have been loaded yet,
        // for example on the first refresh or after an empty or null result.
        if (requestBanner || ArraysUtils.isEmpty(mBannerList)) {
            requestBannerInfo();
        }
    }

    public void requestAccountInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        addDisposable(apiServer.requestAccountInfo(getCommonParams(params)), new BaseObserver<AccountAuthStatusInfo>(mIView, false) {
            @Override
            public void onSuccess(BaseResponse<AccountAuthStatusInfo> baseResponse) {
                mAccountInfo = baseResponse.getResult();
                // An empty result keeps the stored flags and the view unchanged, but mAccountInfo
                // is now null, so clickGrade() does nothing until the next successful reply.
                if (mAccountInfo == null) {
                    return;
                }
                // Saves the identity status and the masked identity and name into user storage
                // before the view is refreshed, so other screens can read them without a new
                // request.
                UserConfig.setCertIdentity(mAccountInfo.isIdentify);
                UserStoreHelper.setValue("maskIdentity", mAccountInfo.getMaskIdentity());
                UserStoreHelper.setValue("maskRealName", mAccountInfo.getRealName());
                mIView.refreshAccountInfo(mAccountInfo);

            }

            @Override
            public void onErrorMsg(String msg) {
                super.onErrorMsg(msg);

            }
        });
    }

    public void requestMineAssetsInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        addDisposable(apiServer.requestMineAssetsInfo(getCommonParams(params)), new BaseObserver<MineAssetInfo>(mIView,false) {
            @Override
            public void onSuccess(BaseResponse<MineAssetInfo> baseResponse) {
                // The result is stored even if it is null; refreshMineAssetsInfo() takes no
                // argument and reads mMineAssetInfo instead.
                mMineAssetInfo = baseResponse.getResult();
                mIView.refreshMineAssetsInfo();
            }
        });
    }

    public void requestMineMenus() {
        // Logged-out users get no menu request, so the menu list keeps whatever it last showed.
        if (!UserConfig.isLogined()) return;
        TreeMap<String, String> params = new TreeMap<>();
        addDisposable(apiServer.requestMineMenus(getCommonParams(params)), new BaseObserver<List<MineMenuItemInfo>>(mIView,false) {
            @Override
            public void onSuccess(BaseResponse<List<MineMenuItemInfo>> baseResponse) {
                List<MineMenuItemInfo> mMineMenu = baseResponse.getResult();
                mIView.setMenuListData(mMineMenu);
            }
        });
    }

    public void requestBannerInfo() {
        HashMap<String, String> params = new HashMap<>();
        // Asks the banner endpoint for the banner set stored under location "3"; this request uses
        // a HashMap, while the other requests use a TreeMap.
        params.put("location", "3");
        addDisposable(apiServer.requestBannerInfo(getCommonParams(params)), new BaseObserver<List<BannerInfo>>(mIView) {
            @Override
            public void onSuccess(BaseResponse<List<BannerInfo>> baseResponse) {
                mBannerList = baseResponse.getResult();
                mIView.setBannerList(mBannerList);
            }
        });
    }

    /**
     * Returns true for a logged-in user; otherwise it opens the login screen as a side effect and
     * returns false, so callers can stop their action when false is returned.
     */
    public boolean isLogin() {
        if (UserConfig.isLogined()) {
            return true;
        }
        SchemeRouter.start(mIView.getActivity(), SchemeUrlSet.LOGIN);
        return false;
    }

    public void clickBanner(int position) {
        // Rejects positions outside the cached list; with 3 banners, positions 0 to 2 pass, while
        // -1 and 3 (3 > 3 - 1) return with nothing opened.
        if (ArraysUtils.isEmpty(mBannerList) || position < 0 || position > mBannerList.size() - 1)
            return;
        String jumpUrl = mBannerList.get(position).jumpUrl;
        // A banner with no jumpUrl is shown but does nothing when tapped.
        if (StringUtils.isNotEmpty(jumpUrl)) {
            SchemeRouter.start(mIView.getViewContext(),jumpUrl);
        }
    }

    public void clickGrade() {
        // Opens the grade page only after account info has loaded and holds a non-empty link.
        if (mAccountInfo != null && StringUtils.isNotEmpty(mAccountInfo.gradeJumpUrl)) {
            SchemeRouter.start(mIView.getViewContext(),mAccountInfo.gradeJumpUrl);
        }
    }
}
