/*
 * Lists one kind of coupon record, used or expired as chosen by the status string, in a ListView
 * with pull-to-refresh and loading on reaching the bottom. initData creates the presenter,
 * attaches this fragment and starts the first refresh, then sets up an empty-state view and the
 * adapter. The presenter later calls back into getCouponStatus and setCouponOverdueDate.
 * initEvents routes pull-to-refresh to a refresh request and reaching the list bottom to a
 * next-page request; the presenter decides whether to drop either request.
 */
package com.finance.market.module_fund.business.coupon;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.android.ViewUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.bank.baseframe.widgets.statusview.StatusView;
import com.bank.baseframe.widgets.statusview.StatusViewBuilder;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.R2;
import com.finance.market.module_fund.adapter.CouponOverdueRecordAdapter;
import com.finance.market.module_fund.model.coupon.CouponInfo;

import java.util.List;

public class CouponOverDueFm extends BaseFm {
    @BindView(R2.id.swipe_refresh_layout)
    CommonSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.lv_coupon_overdue)
    ListView lvCouponOverdue;
    private String couponStatus;

    private CouponOverdueRecordAdapter mAdapter;
    private CouponOverDuePresenter mPresenter;

    /**
     * The host calls this on a new instance before adding it. Storing the value in the arguments
     * as well lets it survive recreation.
     */
    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
        // Kept in the arguments too, so a fragment that the fragment manager restores keeps it.
        Bundle args = new Bundle();
        args.putString("couponStatus", couponStatus);
        setArguments(args);
    }

    /**
     * Falls back to the arguments when the field is empty, as after the fragment is recreated.
     * Returns null if neither was set.
     */
    public String getCouponStatus() {
        if (couponStatus == null && getArguments() != null) {
            couponStatus = getArguments().getString("couponStatus");
        }
        return couponStatus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fund_fm_coupon_overdue;
    }

    @Override
    protected void initEvents() {
        lvCouponOverdue.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Edges are checked only once scrolling stops, so a fling triggers at most one
                // next-page request instead of one per scroll frame.
                if (scrollState == SCROLL_STATE_IDLE) {
                    // 当不滚动时
                    swipeRefreshLayout.setEnabled(ViewUtils.isListViewReachTopEdge(view));

                    if (ViewUtils.isListViewReachBottomEdge(view)) {
                        // The presenter returns early from this call while a request is running or
                        // after a previous load-more got an empty page.
                        mPresenter.requestUsedexpiredList(CouponOverDuePresenter.REQUEST_MORE);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.requestUsedexpiredList(CouponOverDuePresenter.REQUEST_REFRESH);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new CouponOverDuePresenter();
        mPresenter.attachView(this);
        mPresenter.requestUsedexpiredList(CouponOverDuePresenter.REQUEST_REFRESH);

        // The status view is tied to the list id. Showing the empty view first keeps the
        // empty-state text on screen until the first page arrives.
        mStatusView = StatusView.init(this, R.id.lv_coupon_overdue);
        mStatusView.config(new StatusViewBuilder.Builder()
                .setEmptyip("优惠券是个好东西，想要就去赚呐")
                .build());
        mStatusView.showEmptyView();

        // Converts 10 dp to pixels for the screen density, for example 30 px at a density of 3.
        lvCouponOverdue.setDividerHeight(ScreenUtils.dip2px(10.0F));
        mAdapter = new CouponOverdueRecordAdapter(getContext());
        lvCouponOverdue.setAdapter(mAdapter);
    }

    @Override
    public void showLoading() {
        // The null check covers the presenter reporting loading after unbind has cleared the view
        // fields.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Receives the presenter's whole accumulated list, not just the newest page. An empty list
     * switches the status view to the empty state.
     */
    public void setCouponOverdueDate(List<CouponInfo> couponInfoList) {
        mAdapter.setDatas(couponInfoList);

        if (ArraysUtils.isNotEmpty(couponInfoList)) {
            mStatusView.showContentView();
        } else {
            mStatusView.showEmptyView();
        }
    }
}
