/*
 * Fetches used or expired coupon records page by page for a CouponOverDueFm and keeps every page
 * loaded so far in one list. requestUsedexpiredList handles both a refresh, which restarts at page
 * 1, and a load-more; isLoading and isCanLoadMore decide whether either one runs. Each success
 * adds the page to the list and hands the whole list to the view.
 */
package com.finance.market.module_fund.business.coupon;

import com.bank.baseframe.utils.java.ArraysUtils;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_fund.api.BaseFundApiPresenter;
import com.finance.market.module_fund.model.coupon.CouponInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CouponOverDuePresenter extends BaseFundApiPresenter<CouponOverDueFm> {

    /**
     * This is the 1-based number of the next page to request, and it advances after every
     * successful response.
     */
    private int mPageIndex = 1;
    private final int pageCount = 20;
    private List<CouponInfo> myCouponOneInfos = new ArrayList<>();
    private boolean isCanLoadMore = false;
    private boolean isLoading = false;
    static final int REQUEST_REFRESH = 1;
    static final int REQUEST_MORE = 2;


    public void requestUsedexpiredList(int requestCode) {

        // A refresh requested while another request is running changes nothing and then returns at
        // the guard below. It is not queued.
        if (requestCode == REQUEST_REFRESH && !isLoading) {
            isCanLoadMore = true;
            mPageIndex = 1;
        }

        if (!isCanLoadMore || isLoading) {
            return;
        }

        isLoading = true;

        // TreeMap keeps the keys sorted, so getCommonParams receives them in key order.
        Map<String, String> args = new TreeMap<>();
        args.put("status", mIView.getCouponStatus());
        // For example, a refresh asks for page 1 with 20 rows, and its success moves the index to
        // 2. The next load-more then asks for page 2, rows 21 to 40.
        args.put("currentPage", mPageIndex + "");
        args.put("pageCount", pageCount + "");

        addDisposable(apiServer.requestCouponUsedexpired(getCommonParams(args)), new BaseObserver<List<CouponInfo>>(mIView) {
            @Override
            public void onSuccess(BaseResponse<List<CouponInfo>> baseResponse) {
                isLoading = false;
                mPageIndex++;

                // A refresh drops the old rows before adding the new page. For load-more, an empty
                // page marks the end, so later load-more calls return early until the next
                // refresh.
                if (requestCode == REQUEST_REFRESH) {
                    myCouponOneInfos.clear();
                } else {
                    if (ArraysUtils.isEmpty(baseResponse.getResult())) {
                        isCanLoadMore = false;
                    }
                }

                myCouponOneInfos.addAll(baseResponse.getResult());
                mIView.setCouponOverdueDate(myCouponOneInfos);
            }

            @Override
            public void onErrorMsg(String msg) {
                super.onErrorMsg(msg);
                isLoading = false;
                // A failed load-more keeps showing the rows already loaded. A failed refresh
                // passes null in place of a list.
                mIView.setCouponOverdueDate(requestCode == REQUEST_MORE ? myCouponOneInfos : null);
            }
        });
    }


}
