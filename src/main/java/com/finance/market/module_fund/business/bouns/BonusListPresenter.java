package com.finance.market.module_fund.business.bouns;

import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_fund.api.BaseFundApiPresenter;
import com.finance.market.module_fund.model.bouns.BounsInfo;
import com.finance.market.module_fund.model.bouns.BounsPageInfo;
import com.finance.market.module_fund.model.bouns.FundAccountInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Drives the paged reward list and the account summary for BounsListAc. loadData(true) resets to
 * page 1, refetches the balance and, on success, replaces the accumulated rows. loadData(false)
 * requests the next page and appends it. pageNo, isLoading and isCanLoadMore persist between
 * calls: the activity checks both flags before asking for more, and each success resets the page
 * number and whether pages remain.
 */
public class BonusListPresenter extends BaseFundApiPresenter<BounsListAc> {

    /**
     * 1-based page index, overwritten with the server's currentPage after each success.
     */
    private int pageNo;
    public FundAccountInfo accountInfo;
    /**
     * All rows loaded so far; the whole list goes to the view after every page.
     */
    private List<BounsInfo> dataList = new ArrayList<>();
    private boolean isCanLoadMore = true;
    private boolean isLoading = false;

    /**
     * Stores the balance in accountInfo before notifying the view, so later taps in the activity
     * read this same object.
     */
    public void loadBaseInfo() {
        TreeMap treeMap = new TreeMap();
        addDisposable(apiServer.requestAccountBalance(getCommonParams(treeMap)),
                new BaseObserver<FundAccountInfo>(mIView) {
                    @Override
                    public void onSuccess(BaseResponse<FundAccountInfo> baseResponse) {
                        accountInfo = baseResponse.getResult();
                        // An empty reward amount is shown as "0.00".
                        if (StringUtils.isEmpty(accountInfo.rewardAmount)) {
                            accountInfo.rewardAmount = "0.00";
                        }
                        mIView.onRefreshAccount(accountInfo);
                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        super.onErrorMsg(errorMsg);
                    }
                });
    }

    /**
     * The page number changes before the request is sent. A failed load-more undoes its increment:
     * a failure on page 3 goes back to 2, so the next scroll asks for 3 again. A failed refresh
     * leaves pageNo at 1.
     */
    public void loadData(boolean isPullRefresh) {
        if (isPullRefresh) {
            pageNo = 1;
            loadBaseInfo();
        } else {
            pageNo++;
        }
        isLoading = true;
        TreeMap treeMap = new TreeMap();
        treeMap.put("pageNo", "" + pageNo);

        addDisposable(apiServer.requestBillRecords(getCommonParams(treeMap)),
                new BaseObserver<BounsPageInfo>(mIView) {
                    @Override
                    public void onSuccess(BaseResponse<BounsPageInfo> baseResponse) {
                        isLoading = false;
                        BounsPageInfo pageInfo = baseResponse.getResult();
                        // This local shadows the field, hence the qualified name below.
                        List<BounsInfo> dataList = pageInfo.list;
                        // Old rows are dropped only when a refresh succeeds, so a failed refresh
                        // leaves the previous list in place.
                        if (isPullRefresh) {
                            BonusListPresenter.this.dataList = new ArrayList<>();
                        }
                        if (ArraysUtils.isNotEmpty(dataList)) {
                            BonusListPresenter.this.dataList.addAll(dataList);
                        }
                        mIView.onRefreshBounsList(BonusListPresenter.this.dataList);
                        pageNo = pageInfo.currentPage;
                        // For example, currentPage 2 of totalPage 3 allows one more load, while 3
                        // of 3 stops further loads.
                        isCanLoadMore = pageNo < pageInfo.totalPage;
                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        super.onErrorMsg(errorMsg);
                        isLoading = false;
                        if (!isPullRefresh) {
                            pageNo--;
                        }
                    }
                });
    }

    public boolean isCanLoadMore() {
        return isCanLoadMore;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public FundAccountInfo getAccountInfo() {
        return accountInfo;
    }
}
