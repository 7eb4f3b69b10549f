/*
 * Loads total-income info for TotalIncomeFm and flattens it into rows for the fragment's adapter.
 * requestTotalIncome caches the response in mIncomeInfo before passing it to the view, so
 * setViewData and getIncomeDetailList read the same data. An error passes null and leaves the
 * cache as it was.
 */
package com.finance.market.module_fund.business.asset;

import com.bank.baseframe.utils.java.ArraysUtils;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_fund.api.BaseFundApiPresenter;
import com.finance.market.module_fund.model.income.IncomeDetailItemInfo;
import com.finance.market.module_fund.model.income.IncomeDetailTypeInfo;
import com.finance.market.module_fund.model.income.TotalIncomeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class TotalIncomePresenter extends BaseFundApiPresenter<TotalIncomeFm> {

    public TotalIncomeInfo mIncomeInfo;

    public void requestTotalIncome() {
        TreeMap<String, String> treeMap = new TreeMap<>();

        addDisposable(apiServer.requestTotalIncomeInfo(getCommonParams(treeMap)), new BaseObserver<TotalIncomeInfo>(mIView) {
            @Override
            public void onSuccess(BaseResponse<TotalIncomeInfo> baseResponse) {
                mIncomeInfo = baseResponse.getResult();
                mIView.setViewData(mIncomeInfo);
            }

            @Override
            public void onErrorMsg(String errorMsg) {
                super.onErrorMsg(errorMsg);
                mIView.setViewData(null);
            }
        });
    }

    /**
     * Builds [type, items..., "division", type, items...]: each group header is followed by its
     * items, and a "division" string precedes every group but the first. For example, groups with
     * 2 and 1 items give 6 entries. Returns null when nothing is cached or the list is empty.
     */
    public List<Object> getIncomeDetailList() {
        if (mIncomeInfo == null || ArraysUtils.isEmpty(mIncomeInfo.incomeDetailList)) {
            return null;
        }

        List<Object> listData = new ArrayList<>();
        for (int i = 0; i < mIncomeInfo.incomeDetailList.size(); i++) {
            IncomeDetailTypeInfo tmpTypeInfo = mIncomeInfo.incomeDetailList.get(i);

            // Skipping the first index keeps the separator from appearing above the top group.
            if (i != 0) {
                listData.add("division");
            }
            listData.add(tmpTypeInfo);

            for (IncomeDetailItemInfo itemInfo : tmpTypeInfo.incomeItemList) {
                listData.add(itemInfo);
            }
        }
        return listData;
    }
}
