/*
 * Fetches the total-asset info for the attached TotalAssetFm and turns the cached response into
 * the two lists that view draws. requestTotalAsset stores the result in mAssetInfo and then pushes
 * it to the view. The two getters read only that cached field, so they return null until a request
 * has succeeded with non-empty data. After a failed request the view gets null, while mAssetInfo
 * keeps whatever an earlier success left.
 */
package com.finance.market.module_fund.business.asset;

import android.graphics.Color;

import com.bank.baseframe.utils.java.ArraysUtils;
import com.blankj.ALog;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_fund.api.BaseFundApiPresenter;
import com.finance.market.module_fund.model.asset.AssetInvestProductItemInfo;
import com.finance.market.module_fund.model.asset.AssetInvestTypeInfo;
import com.finance.market.module_fund.model.asset.AssetsRatioItemInfo;
import com.finance.market.module_fund.model.asset.TotalAssetInfo;
import com.finance.market.widgets.piechart.PieModel;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class TotalAssetPresenter extends BaseFundApiPresenter<TotalAssetFm> {

    public TotalAssetInfo mAssetInfo;

    public void requestTotalAsset() {
        // No request-specific parameters; the empty sorted map only goes through getCommonParams.
        TreeMap<String, String> treeMap = new TreeMap<>();

        addDisposable(apiServer.requestTotalAssetInfo(getCommonParams(treeMap)), new BaseObserver<TotalAssetInfo>(mIView) {
            @Override
            public void onSuccess(BaseResponse<TotalAssetInfo> baseResponse) {
                // The result is cached before the view is told, so getters called from setViewData
                // already see it.
                mAssetInfo = baseResponse.getResult();
                mIView.setViewData(mAssetInfo);
            }

            @Override
            public void onErrorMsg(String errorMsg) {
                super.onErrorMsg(errorMsg);
                mIView.setViewData(null);
            }
        });
    }

    /**
     * Flattens groups into one mixed list: each AssetInvestTypeInfo followed by its
     * AssetInvestProductItemInfo entries. For example, types with 2 and 1 products give 5 entries
     * [type, p, p, type, p], so the consumer must tell rows apart by runtime type.
     */
    public List<Object> getAssetInvestDetaiList() {
        if (mAssetInfo == null || ArraysUtils.isEmpty(mAssetInfo.assetsDetailList)) {
            // Returns null, not an empty list, so callers must handle null.
            return null;
        }

        List<Object> listData = new ArrayList<>();
        for (int i = 0; i < mAssetInfo.assetsDetailList.size(); i++) {
            AssetInvestTypeInfo tmpTypeInfo = mAssetInfo.assetsDetailList.get(i);
            listData.add(tmpTypeInfo);

            for (AssetInvestProductItemInfo productItemInfo : tmpTypeInfo.assetsItemList) {
                listData.add(productItemInfo);
            }
        }
        ALog.d("getAssetInvestDetaiList listData:" + listData.size());
        return listData;
    }

    /**
     * Emits one PieModel per entry whose parsed ratio is above zero. For example, ratios "40", "0"
     * and "60" give two slices.
     */
    public List<PieModel> getPieModelList() {
        if (mAssetInfo == null || ArraysUtils.isEmpty(mAssetInfo.assetsRatioList)) {
            return null;
        }

        List<PieModel> listData = new ArrayList<>();
        for (AssetsRatioItemInfo itemInfo : mAssetInfo.assetsRatioList) {
            // An unparsable ratio or color string throws, is printed and that entry is skipped, so
            // the pie can have fewer slices than the list has entries.
            try {
                if (Float.parseFloat(itemInfo.assetsRatio) > 0) {
                    listData.add(new PieModel(Color.parseColor(itemInfo.getAssetsColor()), Float.parseFloat(itemInfo.assetsRatio)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return listData;
    }
}
