/*
 * Fragment that shows the user's total assets: the amount, an optional tip icon, a pie chart, a
 * two-column grid of investment details and a list of asset ratios. initData creates and attaches
 * the presenter, sets up both lists and the status view, then shows loading and requests the data.
 * setViewData is how the data reaches the views: it shows the empty view for null, and otherwise
 * shows the content and fills each widget. The tip popup, tip visibility, pie data and grid data
 * all come from presenter state, not from the argument.
 */
package com.finance.market.module_fund.business.asset;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.statusview.StatusView;
import com.bank.baseframe.widgets.statusview.StatusViewBuilder;
import com.bank.baseframe.widgets.view.DINTextView;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.adapter.asset.AssetInvestDetailAdapter;
import com.finance.market.module_fund.adapter.asset.AssetRatioAdapter;
import com.finance.market.module_fund.model.asset.TotalAssetInfo;
import com.finance.market.widget.popview.ArrowUpWhiteTipsPopup;
import com.finance.market.widgets.piechart.PieChartView;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class TotalAssetFm extends BaseFm {
    @BindView(R.id.iv_total_asset_tip)
    ImageView ivTotalAssetTip;
    @BindView(R.id.tv_total_asset)
    DINTextView tvTotalAsset;

    @BindView(R.id.view_pie)
    PieChartView pieChartview;
    @BindView(R.id.rv_invest)
    RecyclerView rvInvest;

    @BindView(R.id.rv_ratio)
    RecyclerView rvRatio;
    /**
     * Created in initData; the tip click handler and the empty-view retry handler both dereference
     * it.
     */
    private TotalAssetPresenter mPresenter;
    private AssetInvestDetailAdapter mAdapter;
    private AssetRatioAdapter mRatioAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fund_total_asset_fm;
    }

    @Override
    protected void initEvents() {
        ivTotalAssetTip.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The popup opens only once asset info is loaded and its tip text is not empty;
            // otherwise the tap does nothing.
            if (mPresenter.mAssetInfo != null && StringUtils.isNotEmpty(mPresenter.mAssetInfo.tipDesc)) {
                ArrowUpWhiteTipsPopup popup = new ArrowUpWhiteTipsPopup(getActivity());
                popup.setDesc(mPresenter.mAssetInfo.tipDesc);
                popup.showAsViewDown(v);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new TotalAssetPresenter();
        mPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvRatio.setLayoutManager(linearLayoutManager);
        mRatioAdapter = new AssetRatioAdapter(getActivity());
        rvRatio.setAdapter(mRatioAdapter);

        // Two vertical columns; the grid adapter can still make a row span both columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvInvest.setLayoutManager(staggeredGridLayoutManager);
        rvInvest.setHasFixedSize(true);
        // Nested scrolling is turned off, so the list does not scroll on its own nested-scroll
        // events.
        rvInvest.setNestedScrollingEnabled(false);
        mAdapter = new AssetInvestDetailAdapter(getActivity());
        rvInvest.setAdapter(mAdapter);
        // The status view switches the nested_scroll region between loading, empty and content
        // states.
        mStatusView = StatusView.init(this, R.id.nested_scroll);
        mStatusView.config(new StatusViewBuilder.Builder()
                .setOnEmptyRetryClickListener((View v) -> {
                    VdsAgent.lambdaOnClick(v);
                    mStatusView.showLoadingView();
                    mPresenter.requestTotalAsset();
                })
                .build());
        mStatusView.showLoadingView();
        mPresenter.requestTotalAsset();
    }

    public void setViewData(final TotalAssetInfo dataInfo) {

        // A null result shows the empty view and returns before any widget is touched.
        if (dataInfo == null) {
            mStatusView.showEmptyView();
            return;
        }
        mStatusView.showContentView();
        // The tip icon is shown only when the presenter's stored info has tip text, matching the
        // condition in the click handler.
        ivTotalAssetTip.setVisibility(StringUtils.isNotEmpty(mPresenter.mAssetInfo.tipDesc) ?
                View.VISIBLE : View.GONE);
        tvTotalAsset.setText(dataInfo.totalAssets);
        pieChartview.setData(mPresenter.getPieModelList());
        // The animation starts after setData, so it runs on the new slices.
        pieChartview.startAnima();
        mAdapter.setListData(mPresenter.getAssetInvestDetaiList());
        // The ratio list takes its rows straight from the argument, while the grid uses the list
        // the presenter builds.
        mRatioAdapter.setListData(dataInfo.assetsRatioList);
    }
}
