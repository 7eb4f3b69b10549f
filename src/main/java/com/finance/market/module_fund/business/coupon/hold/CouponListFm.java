/*
 * Fragment that lists a user's coupons for one status and lets them open the activation screen.
 * initData creates a CouponListPresenter and seeds its status and sort state from the fragment
 * arguments. It then wires the sort filter view and pull-to-refresh to that presenter and shows a
 * loading state. Each resume requests the first page, and scrolling to the bottom asks for the
 * next page. Results come back through setListData, which switches between the empty and content
 * views, and hideLoading stops the refresh spinner.
 */
package com.finance.market.module_fund.business.coupon.hold;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.helper.adapter.CommonRecycleViewDivider;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.bank.baseframe.widgets.statusview.StatusView;
import com.bank.baseframe.widgets.statusview.StatusViewBuilder;
import com.blankj.ALog;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.R2;
import com.finance.market.module_fund.adapter.CouponListAdapter;
import com.finance.market.module_fund.model.coupon.CouponInfo;
import com.finance.market.module_fund.widgets.view.CouponSortFilterView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class CouponListFm extends BaseFm {

    @BindView(R2.id.swipeRefreshLayout)
    CommonSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.tv_coupon_active)
    TextView tvCouponActive;
    @BindView(R2.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R2.id.sort_filter_view)
    CouponSortFilterView mSortFilterView;

    private CouponListAdapter mAdapter;
    private CouponListPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fund_coupon_list_fm;
    }

    @Override
    protected void initEvents() {
        tvCouponActive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens the activation screen registered under this route path. Returning from it
                // triggers onResume, which reloads the first page.
                ARouter.getInstance()
                        .build("/fund/CouponCodeActiveAc")
                        .navigation(getActivity());
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mRvCoupon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skipped while a request is in flight or when the presenter reports no more
                // pages, so a fast fling does not fire duplicate requests.
                if (!mPresenter.isCanLoadMore() || mPresenter.isLoading()) {
                    return;
                }

                // canScrollVertically(1) is false at the bottom edge, and dy > 0 limits this to
                // downward scrolls, so layout passes with a dy of 0 never page.
                if (!mRvCoupon.canScrollVertically(1) && dy > 0) {
                    mPresenter.requestNextPageData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new CouponListPresenter();
        mPresenter.attachView(this);
        // Runs before setPresenter and relies on mSortFilterView being bound already, since
        // initStatusData updates its check marks and clickability.
        mPresenter.initStatusData(getArguments());


        mSortFilterView.setPresenter(mPresenter);

        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.requestFirstPageData(true);
        });

        mStatusView = StatusView.init(this, R.id.rv_coupon);
        mStatusView.config(new StatusViewBuilder.Builder()
                .setEmptyip("暂无优惠券")
                .build());
        // Loading stays visible until setListData swaps in the empty or content view.
        mStatusView.showLoadingView();

    }

    public CouponSortFilterView getCouponSortFilterView() {
        return mSortFilterView;
    }

    public void setListData(List<CouponInfo> listData) {
        // An empty result shows the empty view and leaves any earlier adapter data in place.
        if(ArraysUtils.isEmpty(listData) ){
            mStatusView.showEmptyView();
        }else{
            mStatusView.showContentView();
            ALog.d("listData.size:"+listData.size());
            // The adapter, layout manager and divider are set up once, on the first non-empty
            // result. Repeating addItemDecoration would stack another 10 dp divider on each call.
            if(mAdapter == null){
                mAdapter = new CouponListAdapter(getActivity());

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                mRvCoupon.setLayoutManager(linearLayoutManager);
                mRvCoupon.addItemDecoration(new CommonRecycleViewDivider(getActivity(), RecyclerView.VERTICAL, ScreenUtils.dip2px(10), ContextCompat.getColor(getActivity(), R.color.transparent), true));
                mRvCoupon.setAdapter(mAdapter);
            }
            mAdapter.setListData(listData);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, including the first, so the list reloads whenever the user comes
        // back, for example after activating a code.
        mPresenter.requestFirstPageData(true);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Guards against the layout being null, as it is after unbinding.
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
