/*
 * Fetches the home page list over the network and hands it to a HomePageFm, keeping the last
 * distinct list in mPageList. On success, a non-empty list that differs from the cache replaces it
 * and rebuilds the pager, an equal list only refreshes the current page, and an empty list shows
 * the empty view. On error, the pager is cleared only when nothing is cached. refreshData fetches
 * only when the cache is empty, so clearData followed by refreshData forces a new request.
 */
package com.finance.market.module_home.business.home;

import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.blankj.ALog;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_home.api.BaseHomeApiPresenter;
import com.finance.market.module_home.model.HomePageInfo;

import java.util.List;
import java.util.TreeMap;

/**
 * 首页 （包含网络请求）
 */


public class HomePagePresenter extends BaseHomeApiPresenter<HomePageFm> {

    //原始数据
    public List<HomePageInfo> mPageList;

    /**
     * 获取数据
     */
    public void requestHomePageList() {

        LogUtils.d("requestHomePageList ");
        //params
        TreeMap<String, String> treeMap = new TreeMap<>();

        // The empty map gets only the shared parameters added by getCommonParams. The false passed
        // to the observer is a setting of BaseObserver itself.
        addDisposable(apiServer.requestHomePageList(getCommonParams(treeMap)), new BaseObserver<List<HomePageInfo>>(mIView, false) {

            @Override
            public void onSuccess(BaseResponse<List<HomePageInfo>> baseResponse) {

                List<HomePageInfo> list = baseResponse.getResult();
                if (ArraysUtils.isNotEmpty(list)) {
                    //isEqual
                    if (!checkDataIsEqual(list)) {
                        mPageList = list;
                        ((HomePageFm) HomePagePresenter.this.mIView).refreshPager(mPageList);
                    } else {
                        HomePagePresenter.this.mIView.refreshSinglePageData();
                    }
                } else {
                    HomePagePresenter.this.mIView.serEmptyView();
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // The base error handling runs first, then the fallback below.
                super.onError(errorCode, msg);
                // With a cached list the screen keeps its old content; with none, refreshPager
                // gets null.
                if (ArraysUtils.isEmpty(mPageList)) {
                    ((HomePageFm) HomePagePresenter.this.mIView).refreshPager(null);
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        LogUtils.d("refreshData ");
        // A non-empty cache means no request, so this can't reload data that is already shown.
        if (ArraysUtils.isEmpty(mPageList)) {
            requestHomePageList();
        }
    }

    /**
     * 清空数据
     */
    public void clearData() {
        if (ArraysUtils.isNotEmpty(mPageList)) {
            // Empties the cached list in place, so the next refreshData sees an empty cache and
            // fetches again.
            mPageList.clear();
        }
    }

    /**
     * 新老数据源 是否一致
     * 轮播图数据 是否相同，防止整个列表发生刷新
     *
     * @param newPageList 新数据
     * @return 是否一致
     */
    public boolean checkDataIsEqual(List<HomePageInfo> newPageList) {
        if (ArraysUtils.isEmpty(newPageList)) {
            // An empty new list counts as equal, so it can never replace the cache through this
            // check.
            return true;
        }
        if (ArraysUtils.isEmpty(mPageList)) {
            return false;
        }
        int oldPageSize = mPageList.size();
        int newPageSize = newPageList.size();
        ALog.d("1111111checkDataIsEqual oldPageSize:" + oldPageSize + ",newPageSize:" + newPageSize);
        // Lists of different sizes always count as changed, so a list that only grew or shrank
        // still triggers a rebuild.
        if (oldPageSize != newPageSize) {
            return false;
        }
        for (int i = 0; i < oldPageSize; i++) {
            // Compares element by element in order, using HomePageInfo's own equals, so the same
            // items in a different order count as changed.
            if (!mPageList.get(i).equals(newPageList.get(i))) {
                return false;
            }
        }
        return true;
    }
}
