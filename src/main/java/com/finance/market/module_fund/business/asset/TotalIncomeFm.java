/*
 * Shows total income: a headline figure, an optional tip popup and a two-column detail list.
 * initData creates and attaches its own TotalIncomePresenter, sets up the list and status view,
 * shows loading and starts the request. The presenter later calls setViewData, which switches to
 * the empty or content state. Retrying from the empty view repeats the same load.
 */
package com.finance.market.module_fund.business.asset;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.statusview.StatusView;
import com.bank.baseframe.widgets.statusview.StatusViewBuilder;
import com.bank.baseframe.widgets.view.DINTextView;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.R2;
import com.finance.market.module_fund.adapter.income.IncomeDetailAdapter;
import com.finance.market.module_fund.model.income.TotalIncomeInfo;
import com.finance.market.widget.popview.ArrowUpWhiteTipsPopup;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class TotalIncomeFm extends BaseFm {

    @BindView(R2.id.tv_total_income_title)
    TextView tvTotalIncomeTitle;
    @BindView(R2.id.iv_total_income_tip)
    ImageView ivTotalIncomeTip;
    @BindView(R2.id.tv_total_income)
    DINTextView tvTotalIncome;
    @BindView(R2.id.ll_top)
    LinearLayout llTop;
    @BindView(R2.id.rv_income_detail)
    RecyclerView rvIncomeDetail;

    private IncomeDetailAdapter mAdapter;
    private TotalIncomePresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fund_total_income_fm;
    }

    @Override
    protected void initEvents() {
        // The popup opens only once a response with a non-empty tipDesc has been cached; before
        // that a tap does nothing.
        ivTotalIncomeTip.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (mPresenter.mIncomeInfo != null && StringUtils.isNotEmpty(mPresenter.mIncomeInfo.tipDesc)) {
                ArrowUpWhiteTipsPopup tipsPopup = new ArrowUpWhiteTipsPopup(getActivity());
                tipsPopup.setDesc(mPresenter.mIncomeInfo.tipDesc);
                tipsPopup.showAsViewDown(v);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter must exist before the request below and before any tap, since both
        // listeners dereference mPresenter.
        mPresenter = new TotalIncomePresenter();
        mPresenter.attachView(this);

        // Two vertical columns; a staggered grid places each row in the currently shortest column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        rvIncomeDetail.setLayoutManager(layoutManager);
        rvIncomeDetail.setHasFixedSize(true);
        // Nested scrolling is off, so the list moves with its scrolling parent instead of
        // scrolling by itself.
        rvIncomeDetail.setNestedScrollingEnabled(false);
        mAdapter = new IncomeDetailAdapter(getActivity());
        rvIncomeDetail.setAdapter(mAdapter);

        // mStatusView is not declared here, so it comes from BaseFm; it switches the view with id
        // nested_scroll between loading, empty and content states.
        mStatusView = StatusView.init(this, R.id.nested_scroll);
        mStatusView.config(new StatusViewBuilder.Builder().setOnEmptyRetryClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mStatusView.showLoadingView();
            mPresenter.requestTotalIncome();
        }).build());

        mStatusView.showLoadingView();
        mPresenter.requestTotalIncome();
    }

    /**
     * Receives the fetched info, or null after an error. Null shows the empty view with its retry
     * action. Otherwise the content is shown, the tip icon is hidden when tipDesc is empty, and
     * the adapter gets the flattened detail list, which can itself be null.
     */
    public void setViewData(TotalIncomeInfo pageInfo) {
        if (pageInfo == null) {
            mStatusView.showEmptyView();
        } else {
            mStatusView.showContentView();
            // Reads the presenter's cached mIncomeInfo, which the presenter assigns to the same
            // object just before calling this method.
            ivTotalIncomeTip.setVisibility(StringUtils.isNotEmpty(mPresenter.mIncomeInfo.tipDesc) ? View.VISIBLE : View.GONE);
            tvTotalIncome.setText(pageInfo.totalIncome);

            mAdapter.setListData(mPresenter.getIncomeDetailList());
        }
    }
}
