/*
 * Runs the home screen: a collapsing app bar that may hold a banner, above a vertical module list
 * with pull-to-refresh. The view model feeds two LiveData streams: each banner list sets up the
 * header's size, collapse mode and scroll flags, and each module list fills the adapter and, the
 * first time, removes the skeleton placeholder. Home data is requested on every resume, on
 * pull-to-refresh and on each login-status event, and the login button and toolbar heights are
 * worked out again after each of these and after every banner update. An offset listener blends
 * the login button from white to red as the bar collapses. The module observer uses the adapter
 * built in initWidget, so initWidget must run before initData.
 */
package com.finance.market.module_home.business.home;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bank.baseframe.base.mvvm.BaseBindingFragment;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.finance.market.common.helper.onlineservice.ServiceConsult;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.component.scheme.SchemeUrlSet;
import com.finance.market.event.LoggingStatusEvent;
import com.finance.market.module_home.R;
import com.finance.market.module_home.adapter.HomeBannerGlideAdapter;
import com.finance.market.module_home.adapter.HomeModuleAdapter;
import com.finance.market.module_home.databinding.HomePageFmNewBinding;
import com.finance.market.module_home.model.HomeSubModuleImageType;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers this fragment with ARouter under this path, so it can be looked up by path string.
 */
@Route(path = "/home/HomePageFmNew")
public class HomePageFmNew extends BaseBindingFragment<HomePageViewModel, HomePageFmNewBinding> {
    /**
     * Built in initWidget, filled from modulesLiveData, and also handed to the skeleton, which
     * stands in for it until data arrives.
     */
    private HomeModuleAdapter homeModuleAdapter;
    /**
     * Non-null only until the first module list arrives, when initData hides it and clears the
     * field so later updates skip the hide.
     */
    private SkeletonScreen skeletonScreen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so login events reach this fragment for its whole
        // lifetime, including while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_page_fm_new;
    }

    @Override
    protected void initWidget() {
        homeModuleAdapter = new HomeModuleAdapter(getViewContext());
        mViewDataBinding.moduleListView.setLayoutManager(new LinearLayoutManager(getViewContext(), RecyclerView.VERTICAL, false));
        mViewDataBinding.moduleListView.setAdapter(homeModuleAdapter);
        // Shows placeholder rows from the skeleton layout in the list, with no shimmer, until the
        // first module list replaces them.
        skeletonScreen = Skeleton.bind(mViewDataBinding.moduleListView)
                .adapter(homeModuleAdapter)
                .load(R.layout.home_page_skeletion_view)
                .shimmer(false)
                .color(R.color.white)
                .angle(0)
                .show();
    }

    @Override
    protected void initEvents() {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        mViewDataBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // The offset is 0 when the bar is fully expanded and negative while it collapses,
                // so pull-to-refresh only works at the very top.
                mViewDataBinding.vpRefresh.setEnabled(verticalOffset == 0);
                // With no banner there is no image behind the button, so it keeps the red text and
                // red frame at every offset.
                if (mViewDataBinding.banner.getVisibility() == View.GONE) {
                    mViewDataBinding.btnLoginRegister.setTextColor(getViewContext().getResources().getColor(R.color.color_red_EB2613));
                    mViewDataBinding.btnLoginRegister.setBackgroundResource(R.drawable.shape_rect_round_frame_red);
                } else {
                    if (verticalOffset == 0) {
                        mViewDataBinding.btnLoginRegister.setTextColor(getViewContext().getResources().getColor(R.color.white));
                        mViewDataBinding.btnLoginRegister.setBackgroundResource(R.drawable.shape_rect_round_frame_white);
                    } else {
                        // Covers the fully collapsed case, and it also means the division below
                        // only runs when the scroll range is larger than a nonzero offset, so it
                        // can never divide by zero.
                        if (Math.abs(verticalOffset) >= layout.getTotalScrollRange()) {
                            mViewDataBinding.btnLoginRegister.setTextColor(getViewContext().getResources().getColor(R.color.color_red_EB2613));
                            mViewDataBinding.btnLoginRegister.setBackgroundResource(R.drawable.shape_rect_round_frame_red);
                        } else {
                            // Example: an offset of -150 over a range of 300 gives 0.5, so the
                            // text colour is halfway between white and the red.
                            float fraction = Math.abs((float) verticalOffset / (float) layout.getTotalScrollRange());
                            int color = (int) evaluator.evaluate(fraction, Color.WHITE, getViewContext().getResources().getColor(R.color.color_red_EB2613));
                            mViewDataBinding.btnLoginRegister.setTextColor(color);

                            // The text colour fades smoothly, but the frame switches in one step:
                            // at fraction 0.5 it stays white, and at 0.8 it becomes red.
                            if (fraction <= 0.70) {
                                mViewDataBinding.btnLoginRegister.setBackgroundResource(R.drawable.shape_rect_round_frame_white);
                            } else {
                                mViewDataBinding.btnLoginRegister.setBackgroundResource(R.drawable.shape_rect_round_frame_red);
                            }
                        }
                    }
                }

            }
        });
        // A pull asks for all home data again, and the results come back through the observers set
        // up in initData.
        mViewDataBinding.vpRefresh.setOnRefreshListener(() -> mViewModel.requestHomeData());
        mViewDataBinding.btnLoginRegister.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            SchemeRouter.start(getViewContext().getApplicationContext(), SchemeUrlSet.LOGIN);
        });
        mViewDataBinding.ivService.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // A configured help-center scheme wins. An empty value falls back to the online
            // consult service, tagged with this page's fixed source label.
            String qyHelpCenter = AppConfig.getString("key_qyHelpCenter", "");
            if (StringUtils.isNotEmpty(qyHelpCenter)) {
                SchemeRouter.start(getActivity(), qyHelpCenter);
            } else {
                ServiceConsult.consultService(getActivity(), "首页");
            }
        });
    }

    @Override
    protected void initData() {
        // Every banner emission sets up the header again, including the switch between banner and
        // no-banner layouts.
        mViewModel.bannerInfoData.observe(HomePageFmNew.this, bannerInfos -> initBanner(bannerInfos));
        mViewModel.modulesLiveData.observe(this, modules -> {
            homeModuleAdapter.setData(modules);
            // Runs only on the first module emission; later emissions just replace the adapter's
            // data.
            if (skeletonScreen != null) {
                skeletonScreen.hide();
                skeletonScreen = null;
            }
        });
    }

    private void initBanner(List<BannerInfo> bannerInfoList) {
        // A non-empty list shows the banner; anything else takes the else branch, which hides the
        // banner and collapses the bar.
        if (ArraysUtils.isNotEmpty(bannerInfoList)) {
            mViewDataBinding.appBar.setLiftable(true);
            mViewDataBinding.banner.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) mViewDataBinding.banner, View.VISIBLE);
            CollapsingToolbarLayout.LayoutParams collapsingToolbarLayoutParams = (CollapsingToolbarLayout.LayoutParams) mViewDataBinding.layoutBanner.getLayoutParams();
            // Only the first element's type picks the layout for the whole list: a full-width
            // banner with a bar that scrolls away, or a small pinned banner with the service icon
            // shown.
            if (bannerInfoList.get(0) instanceof HomeSubModuleImageType) {
                mViewDataBinding.banner.getLayoutParams().width = ScreenUtils.getScreenWidth();
                // Keeps a 375:170 ratio. Example: a 1080 px screen gives 1080 × 170 / 375 = 489.6,
                // cast down to 489 px.
                mViewDataBinding.banner.getLayoutParams().height = (int) (mViewDataBinding.banner.getLayoutParams().width * 170d / 375);
                mViewDataBinding.layoutBanner.setPadding(0, 0, 0, 0);
                collapsingToolbarLayoutParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
                AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) mViewDataBinding.collToolBar.getLayoutParams();
                // With snap, a partly scrolled bar settles fully expanded or collapsed, and
                // exit-until-collapsed stops it at the toolbar's minimum height.
                toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);//设置为滚动收缩
                // The service icon shows only in the small-banner layout.
                mViewDataBinding.ivService.setVisibility(View.GONE);
            } else {
                mViewDataBinding.banner.getLayoutParams().width = ScreenUtils.dip2px(88);
                // Example: at 3× density, 88 dp is 264 px, so the height is 264 × 34 / 88 = 102
                // px.
                mViewDataBinding.banner.getLayoutParams().height = (int) (mViewDataBinding.banner.getLayoutParams().width * 34d / 88);
                mViewDataBinding.layoutBanner.setPadding(ScreenUtils.dip2px(15), ScreenUtils.dip2px(35), 0, ScreenUtils.dip2px(5));
                collapsingToolbarLayoutParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
                AppBarLayout.LayoutParams toolbarLayoutParams = (AppBarLayout.LayoutParams) mViewDataBinding.collToolBar.getLayoutParams();
                // Without SCROLL_FLAG_SCROLL, the enter-always-collapsed flag has no effect, so
                // the bar stays put while the list scrolls.
                toolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED);//设置为不滚动收缩
                mViewDataBinding.ivService.setVisibility(View.VISIBLE);
            }
            // Every banner emission installs a new adapter and restarts the carousel, which
            // advances every 5000 ms.
            mViewDataBinding.banner.setAdapter(new HomeBannerGlideAdapter<>(bannerInfoList));
            mViewDataBinding.banner.setLoopTime(5000);
            mViewDataBinding.banner.start();
        } else {
            mViewDataBinding.banner.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) mViewDataBinding.banner, View.GONE);
            // Collapses the bar at once, with no animation, and stops it lifting, because there is
            // no banner to reveal.
            mViewDataBinding.appBar.setExpanded(false, false);
            mViewDataBinding.appBar.setLiftable(false);
        }
        // Must run last, because it reads the banner visibility that was just set.
        refreshLoginBtnStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so returning to this screen always loads fresh data.
        mViewModel.requestHomeData();
        refreshLoginBtnStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stop in onStop, so the carousel only turns while the fragment is started.
        mViewDataBinding.banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mViewDataBinding.banner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewDataBinding.banner.destroy();
        // Ends the event subscription made in onCreate, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        // Shows the spinner only before any module list has arrived; once data exists, later loads
        // keep the current content on screen with no spinner.
        if (null == mViewModel.modulesLiveData.getValue()) {
            mViewDataBinding.vpRefresh.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        mViewDataBinding.vpRefresh.setRefreshing(false);
    }

    private void refreshLoginBtnStatus() {
        // Reset to wrap content on every call, because the logged-in, no-banner branch pins it to
        // the status-bar height and the other branches need it to grow back.
        mViewDataBinding.collToolBar.getLayoutParams().height = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
        if (UserConfig.isLogined()) {
            // Logged in with a banner: the button is hidden, the toolbar shrinks to the status-bar
            // height, and the scrim appears once the visible height drops to status bar plus 20
            // px.
            if (mViewDataBinding.banner.getVisibility() == View.VISIBLE) {
                mViewDataBinding.btnLoginRegister.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) mViewDataBinding.btnLoginRegister, View.GONE);
                mViewDataBinding.toolBar.getLayoutParams().height = ScreenUtils.getStatusHeight();
                mViewDataBinding.collToolBar.setScrimVisibleHeightTrigger(ScreenUtils.getStatusHeight() + 20);
            } else {
                // Logged in without a banner: the whole collapsing toolbar becomes status-bar
                // tall, and the button's visibility is left unchanged.
                mViewDataBinding.collToolBar.getLayoutParams().height = ScreenUtils.getStatusHeight();
            }
        } else {
            mViewDataBinding.btnLoginRegister.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) mViewDataBinding.btnLoginRegister, View.VISIBLE);
            mViewDataBinding.toolBar.getLayoutParams().height = CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT;
            // Logged out: the button is shown, and the scrim comes in earlier, once the visible
            // height falls to 110 dp.
            mViewDataBinding.collToolBar.setScrimVisibleHeightTrigger(ScreenUtils.dip2px(110));
        }
    }

    /**
     * Delivered on the main thread because the handler changes views. It refetches data and redoes
     * the header for the new login state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggingStatusEvent loggingStatusEvent) {
        mViewModel.requestHomeData();
        refreshLoginBtnStatus();
    }
}
