/*
 * Shows a product list for the tab type passed in its arguments, with a banner carousel and a
 * recharge row above it. The WealthListPresenter created in initData loads the data and calls back
 * into setViewData, setRechargeData and setBannerList. The presenter's mExpandState is shared
 * state: the app bar listener writes it and the scroll listener reads it to decide whether
 * pull-to-refresh is allowed. Every onResume reloads through the presenter, and a
 * LoggingStatusEvent clears the presenter's data and requests it again. Banner auto-play follows
 * onStart and onStop, and the banner is destroyed in onDestroyView.
 */
package com.finance.market.module_wealth.business;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.helper.adapter.CommonRecycleViewDivider;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.bank.baseframe.widgets.statusview.StatusView;
import com.bank.baseframe.widgets.statusview.StatusViewBuilder;
import com.finance.market.common.helper.imageload.BannerGlideImageAdapter;
import com.finance.market.common.helper.imageload.ZoomOutPageTransformer;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.event.LoggingStatusEvent;
import com.finance.market.module_wealth.R;
import com.finance.market.module_wealth.R2;
import com.finance.market.module_wealth.adapter.WealthListAdapter;
import com.finance.market.module_wealth.model.RechargeInfo;
import com.finance.market.widget.popview.ArrowUpWhiteTipsPopup;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
@Route(path = "/wealth/WealthFm")
public class WealthListFm extends BaseFm {
    @BindView(R2.id.tv_wealth_desc)
    TextView tvWealthDesc;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R2.id.rv_wealth_list)
    RecyclerView rvWealthList;
    @BindView(R2.id.swipe_refresh_layout)
    CommonSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set in initData; the listeners and onResume use it without a null check, while the event
     * handler checks it.
     */
    private WealthListPresenter mPresenter;
    /**
     * Built on the first non-empty list in setViewData, so the layout manager and divider are
     * added to the RecyclerView only once.
     */
    private WealthListAdapter mAdapter;
    @BindView(R2.id.tv_recharge_title)
    TextView tvRechargeTitle;
    @BindView(R2.id.img_tips)
    ImageView imgTips;
    @BindView(R2.id.tv_recharce_desc)
    TextView tvRecharceDesc;
    @BindView(R2.id.linear_shunyi)
    LinearLayout linearShunyi;
    /**
     * Created on first use and reused for every later tip.
     */
    private ArrowUpWhiteTipsPopup mTipsPopup;

    /**
     * Stores the tab type under "argTabType", which getIntentData reads back into the presenter.
     */
    public static WealthListFm createInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("argTabType", type);
        WealthListFm fm = new WealthListFm();
        fm.setArguments(bundle);
        return fm;
    }

    /**
     * 显示提示
     */
    public void showTipsPopup(View targetView, String desc) {
        // A tap while the popup is showing only dismisses it, so the tips icon toggles the popup.
        if (mTipsPopup != null && mTipsPopup.isShowing()) {
            mTipsPopup.dismiss();
            return;
        }
        if (mTipsPopup == null) {
            mTipsPopup = new ArrowUpWhiteTipsPopup(getActivity());
        }
        mTipsPopup.setDesc(desc);
        mTipsPopup.showAsViewDown(targetView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wealth_fm;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvents() {
        //刷新表格
        swipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.requestProductList();
            mPresenter.requestBannerInfo();
        });
        rvWealthList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Refresh is allowed only when the list is at its top (it cannot scroll up) and
                // the app bar is fully expanded.
                swipeRefreshLayout.setEnabled(!rvWealthList.canScrollVertically(-1) && mPresenter.mExpandState);
            }
        });
        appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // An offset of 0 means the app bar is fully expanded; any collapse disables refresh so
            // a pull cannot start a refresh mid-collapse.
            if (verticalOffset == 0) {
                mPresenter.mExpandState = true;
                swipeRefreshLayout.setEnabled(!rvWealthList.canScrollVertically(-1));
            } else {
                mPresenter.mExpandState = false;
                swipeRefreshLayout.setEnabled(false);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new WealthListPresenter();
        mPresenter.attachView(this);
        // Must follow the presenter's creation, because getIntentData writes into it.
        getIntentData();

        //初始化banner
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // The width is the screen minus 30dp, and the height keeps a 345:70 ratio. For example, a
        // 1080px screen at density 3 gives 1080 - 90 = 990px wide and 990 * 70 / 345 = 200.87, cut
        // to 200px high.
        bannerParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30f);
        bannerParams.height = (int) (bannerParams.width * 70.0 / 345.0);
        banner.setLayoutParams(bannerParams);
        // Starts with no data; setBannerList supplies the list later through setDatas.
        banner.setAdapter(new BannerGlideImageAdapter(null));
        banner.setOnBannerListener((data, position) -> {
            // The presenter looks the position up in its own mBannerList.
            mPresenter.clickBanner(position);
        });
        banner.setPageTransformer(new ZoomOutPageTransformer());
        banner.setPageTransformer(new ZoomOutPageTransformer());
        banner.setIndicator(new RectangleIndicator(getActivity()));
        banner.setIndicatorWidth(ScreenUtils.dip2px(8f), ScreenUtils.dip2px(8f));
        banner.setIndicatorHeight(ScreenUtils.dip2px(2f));
        banner.setIndicatorNormalColor(Color.WHITE);
        banner.setIndicatorSelectedColorRes(R.color.color_85858E_30);
        banner.setLoopTime(5000);
        // The banner stays hidden until setBannerList receives a non-empty list.
        banner.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(banner, View.GONE);

        //初始化statusView
        mStatusView = StatusView.init(this, R.id.rv_wealth_list);
        //配置空数据时的重试事件
        mStatusView.config(new StatusViewBuilder.Builder()
                .setOnEmptyRetryClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // A retry reloads only the product list, not the banners.
                    mStatusView.showLoadingView();
                    mPresenter.requestProductList();
                })
                .build());
        mStatusView.showLoadingView();
    }

    public void getIntentData() {
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // Without arguments, mTabType keeps its default 0, which requestProductList treats
            // like any tab other than 1.
            mPresenter.mTabType = mBundle.getInt("argTabType");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list; the presenter requests banners only if it holds none.
        mPresenter.refreshData();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Guards against the bound field having been cleared before the request finishes.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void setViewData(List<Object> list) {
        // Null and empty lists both show the empty view; the presenter passes null on errors and
        // empty results.
        if (ArraysUtils.isEmpty(list)) {
            mStatusView.showEmptyView();
            return;
        }
        mStatusView.showContentView();
        if (mAdapter == null) {
            mAdapter = new WealthListAdapter(getActivity(), mPresenter.mTabType);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rvWealthList.setLayoutManager(mLayoutManager);
            rvWealthList.addItemDecoration(new CommonRecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(10f), ContextCompat.getColor(getActivity(), R.color.transparent), true));
            rvWealthList.setAdapter(mAdapter);
        }
        // Later calls only replace the adapter's data.
        mAdapter.setListData(list);
    }

    public void setRechargeData(RechargeInfo mRechargeInfo) {
        // Null info or an empty title hides the whole recharge row.
        if (mRechargeInfo == null || (StringUtils.isEmpty(mRechargeInfo.title))) {
            linearShunyi.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(linearShunyi, View.GONE);
            return;
        }
        tvRechargeTitle.setText(mRechargeInfo.title);
        // The description view is shown only when rightDesc is non-empty.
        int descVisibility = StringUtils.isNotEmpty(mRechargeInfo.rightDesc) ? View.VISIBLE : View.GONE;
        tvRecharceDesc.setVisibility(descVisibility);
        VdsAgent.onSetViewVisibility(tvRecharceDesc, descVisibility);
        tvRecharceDesc.setText(mRechargeInfo.rightDesc);
        linearShunyi.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(linearShunyi, View.VISIBLE);
    }

    public void setBannerList(List<BannerInfo> mBannerList) {
        if (ArraysUtils.isEmpty(mBannerList)) {
            banner.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(banner, View.GONE);
            // With no banner, the state is marked expanded so the scroll listener can allow
            // refresh at the list top.
            mPresenter.mExpandState = true;
        } else {
            banner.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(banner, View.VISIBLE);
            // The adapter made in initData() takes each new list, and start() restarts auto-play.
            banner.setDatas(mBannerList);
            banner.start();
        }
    }

    @Subscribe
    public void onEventMainThread(LoggingStatusEvent mEvenBus) {
            // The check covers an event that arrives before initData has created the presenter.
            if (mPresenter != null) {
                mPresenter.clearData();
                mPresenter.requestProductList();
                mPresenter.requestBannerInfo();
            }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started.
        banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @Override
    public void onDestroyView() {
        banner.destroy();
        super.onDestroyView();
    }

    @OnClick({R2.id.img_tips, R2.id.linear_shunyi})
    public void onViewClicked(View view) {
        // Both bound views share this handler, which tells them apart by id.
        if (view.getId() == R.id.img_tips) {
            // Nothing happens until the presenter holds recharge info with non-empty tips.
            if (mPresenter.getmRechargeInfo() != null) {
                if (StringUtils.isNotEmpty(mPresenter.getmRechargeInfo().tips)) {
                    showTipsPopup(view, mPresenter.getmRechargeInfo().tips);
                }
            }
        } else if (view.getId() == R.id.linear_shunyi) {
            if (mPresenter.getmRechargeInfo() != null) {
                // The row opens shunyiAssetsUrl through SchemeRouter only when that URL is
                // non-empty.
                if (StringUtils.isNotEmpty(mPresenter.getmRechargeInfo().shunyiAssetsUrl)) {
                    SchemeRouter.start(getActivity(), mPresenter.getmRechargeInfo().shunyiAssetsUrl);
                }
            }
        }
    }
}
