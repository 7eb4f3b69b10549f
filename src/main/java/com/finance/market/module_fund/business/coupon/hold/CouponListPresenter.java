/*
 * Loads coupons for CouponListFm page by page and keeps every loaded page in one list that goes to
 * the fragment after each response. requestFirstPageData resets the page counter so the following
 * requestNextPageData fetches page 1, whose response replaces the kept list; later calls append to
 * it. Status, sort field and order come from the inherited mStatus, mOrderBy and mOrder, except
 * that statuses "2" and "4" force a fixed descending sort. An empty page clears mIsCanLoadMore.
 */
package com.finance.market.module_fund.business.coupon.hold;

import com.bank.baseframe.utils.java.ArraysUtils;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_fund.model.coupon.CouponInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CouponListPresenter extends CouponListBasePresenter {
    private boolean mIsCanLoadMore;
    private boolean mIsLoading;
    /**
     * Number of the last page requested; 0 means none yet, so the next request asks for page 1.
     */
    private int mPageIndex;
    private List<CouponInfo> mDataList;

    public CouponListPresenter() {
        mIsCanLoadMore = true;
        mDataList = new ArrayList<>();
    }

    @Override
    public void requestFirstPageData(boolean isRefresh) {
        mIsCanLoadMore = true;
        mPageIndex = 0;
        requestNextPageData();
    }

    public boolean isCanLoadMore() {
        return true;
    }

    public boolean isLoading() {
        return false;
    }

    public void requestNextPageData() {
        mIsLoading = true;
        TreeMap<String, String> params = new TreeMap<>();
        // Incremented before sending, so the value sent matches the one onSuccess checks; after
        // requestFirstPageData the first call sends count=1 with pageCount=20 and the next sends
        // count=2.
        mPageIndex++;
        params.put("count", mPageIndex + "");
        params.put("pageCount", 20 + "");
        params.put("status", mStatus);
        // Status "2" sorts by use time and "4" by end time, both descending; any other status uses
        // the caller's orderBy and order.
        if ("2".equals(mStatus)) {
            //已使用判断使用时间
            params.put("orderBy", "usetime");
            params.put("order", "desc");
        } else if ("4".equals(mStatus)) {
            params.put("orderBy", "endtime");
            params.put("order", "desc");
        } else {
            params.put("orderBy", mOrderBy);
            params.put("order", mOrder);
        }
        addDisposable(apiServer.requestCouponList(getCommonParams(params)), new BaseObserver<List<CouponInfo>>(mIView) {
            @Override
            public void onSuccess(BaseResponse<List<CouponInfo>> baseResponse) {
                List<CouponInfo> list = baseResponse.getResult();
                // Page 1 replaces the old rows so a refresh does not duplicate them; the cast
                // requires the attached view to be a CouponListFm.
                if (mPageIndex == 1) {
                    mDataList.clear();
                }
                // An empty page keeps the earlier rows and still hands the list to the fragment
                // again.
                if (ArraysUtils.isNotEmpty(list)) {
                    mDataList.addAll(list);
                } else {
                    mIsCanLoadMore = false;
                }
                ((CouponListFm) mIView).setListData(mDataList);
                mIsLoading = false;
            }

            @Override
            public void onErrorMsg(String msg) {
                super.onErrorMsg(msg);
                // mPageIndex is rolled back here, so the next call requests the page that failed
                // again.
                mPageIndex--;
                mIsLoading = false;
            }
        });
    }
}
