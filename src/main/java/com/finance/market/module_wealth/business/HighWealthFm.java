/*
 * Runs the high-wealth screen: a product list, an auto-looping image banner, an intro text, a
 * "know more" link and an asset row whose amount can be masked. initWidget builds the views,
 * initEvents sends clicks and pull-to-refresh to HighWealthViewModel, and initData observes the
 * model's LiveData so each network result lands in the views. Data is reloaded on every onResume,
 * on pull-to-refresh, and on each LoggingStatusEvent received through EventBus. Whether the asset
 * amount is visible is stored in UserConfig under key_high_wealth_asset_is_show, so the choice
 * outlasts the screen.
 */
package com.finance.market.module_wealth.business;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bank.baseframe.base.mvvm.BaseBindingFragment;
import com.bank.baseframe.helper.font.FontCacheHelper;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.common.helper.imageload.BannerGlideImageAdapter;
import com.finance.market.common.helper.imageload.ZoomOutPageTransformer;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.event.LoggingStatusEvent;
import com.finance.market.module_wealth.R;
import com.finance.market.module_wealth.adapter.high.HighWealthListAdapter;
import com.finance.market.module_wealth.databinding.WealthHighFmBinding;
import com.finance.market.module_wealth.model.RechargeInfo;
import com.finance.market.widget.popview.ArrowUpWhiteTipsPopup;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HighWealthFm extends BaseBindingFragment<HighWealthViewModel, WealthHighFmBinding> {

    /**
     * Created in initWidget and filled by the productTypeData observer; it is null until
     * initWidget has run.
     */
    private HighWealthListAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so login events still reach the fragment
        // while it is paused or stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wealth_high_fm;
    }

    @Override
    protected void initWidget() {
        mAdapter = new HighWealthListAdapter(getActivity());
        mViewDataBinding.rvProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewDataBinding.rvProduct.setAdapter(mAdapter);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        mViewDataBinding.rvProduct.setNestedScrollingEnabled(false);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewDataBinding.viewBanner.getLayoutParams();
        // The banner spans the screen minus 30dp and keeps a 345:70 ratio; on a 1080px screen
        // where 30dp is 90px, width is 990 and height is (int)(990*70/345.0) = 200.
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30);
        layoutParams.height = (int) (layoutParams.width * 70 / 345.0);
        mViewDataBinding.viewBanner.setLayoutParams(layoutParams);
        // Starts with no data; setBannerList supplies the list once the banner request returns.
        mViewDataBinding.viewBanner.setAdapter(new BannerGlideImageAdapter(null));
        mViewDataBinding.viewBanner.setPageTransformer(new ZoomOutPageTransformer());
        mViewDataBinding.viewBanner.setPageTransformer(new ZoomOutPageTransformer());
        mViewDataBinding.viewBanner.setIndicator(new RectangleIndicator(getActivity()));
        mViewDataBinding.viewBanner.setIndicatorWidth(ScreenUtils.dip2px(8), ScreenUtils.dip2px(8));
        mViewDataBinding.viewBanner.setIndicatorHeight(ScreenUtils.dip2px(2));
        mViewDataBinding.viewBanner.setIndicatorNormalColor(Color.WHITE);
        mViewDataBinding.viewBanner.setIndicatorSelectedColorRes(R.color.color_85858E_30);
        mViewDataBinding.viewBanner.setLoopTime(5000);
        // Stays hidden until setBannerList receives a non-empty list.
        mViewDataBinding.viewBanner.setVisibility(View.GONE);

    }

    @Override
    protected void initEvents() {
        // Passing true makes refresh reload the banners too, even if some are already shown.
        mViewDataBinding.swipeRefresh.setOnRefreshListener(() -> mViewModel.refresh(true));
        mViewDataBinding.tvKnowMore.setOnClickListener(view -> {
            mViewModel.clickKnowMoreUrl();
        });
        mViewDataBinding.llAsset.setOnClickListener(view -> {
            // A click is ignored when no asset data has arrived or it carries no URL.
            if (mViewModel.assetData.getValue() == null || StringUtils.isEmpty(mViewModel.assetData.getValue().shunyiAssetsUrl)) {
                return;
            }
            SchemeRouter.start(getViewContext(), mViewModel.assetData.getValue().shunyiAssetsUrl);
        });
        mViewDataBinding.ivAssetEyeSwitch.setOnClickListener(view -> {
            // Flips the stored flag; its default is false, so the amount is masked until the user
            // opens it.
            UserConfig.putBoolean("key_high_wealth_asset_is_show", !UserConfig.getBoolean("key_high_wealth_asset_is_show", false));
            refreshAssetShow();
        });
        mViewDataBinding.ivAssetTips.setOnClickListener(view -> {
            // The popup needs tips text; showAssetView also hides this icon when tips are empty.
            if (mViewModel.assetData.getValue() == null || StringUtils.isEmpty(mViewModel.assetData.getValue().tips)) {
                return;
            }
            ArrowUpWhiteTipsPopup popup = new ArrowUpWhiteTipsPopup(getViewContext());
            popup.setDesc(mViewModel.assetData.getValue().tips);
            popup.showAsViewDown(view);
        });
        // position is an index into bannerData, and clickBanner rejects any index outside that
        // list.
        mViewDataBinding.viewBanner.setOnBannerListener((data, position) -> {
            ALog.d("setOnBannerListener position:" + position );
            mViewModel.clickBanner(position);
        });
    }

    @Override
    protected void initData() {
        mViewModel.knowMoreUrlData.observe(this, knowMoreUrl -> {
            mViewDataBinding.tvKnowMore.setVisibility(StringUtils.isNotEmpty(knowMoreUrl) ? View.VISIBLE : View.GONE);
        });
        mViewModel.introDescData.observe(this, introDesc -> {
            mViewDataBinding.tvIntroduce.setText(introDesc);
        });
        mViewModel.assetData.observe(this, info -> {
            showAssetView(info);
        });
        mViewModel.bannerData.observe(this, list -> {
            setBannerList(list);
        });
        mViewModel.productTypeData.observe(this, list -> {
            // The adapter gets a flattened list of group headers, products and "division" markers
            // rather than the raw groups.
            mAdapter.setListData(mViewModel.getAnalyzeWealthList(list));
            // These rows are only ever made visible here, so a later empty list leaves them as
            // they were.
            if (ArraysUtils.isNotEmpty(list)) {
                mViewDataBinding.llSafe.setVisibility(View.VISIBLE);
                mViewDataBinding.llBottom.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Passing false reloads the product list each time but fetches banners only when none are
        // loaded yet.
        mViewModel.refresh(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        // resultInfo stays null until a response with a result arrives, so later background
        // reloads run without the spinner.
        if (mViewModel.resultInfo == null) { // 首次加载显示加载动画
            mViewDataBinding.swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        mViewDataBinding.swipeRefresh.setRefreshing(false);
    }

    /**
     * A login-state change reloads only the product and asset data, not the banners.
     */
    @Subscribe
    public void onEventMainThread(LoggingStatusEvent event) {
        mViewModel.requestWealthList();
    }

    /**
     * A null info hides the whole asset row; otherwise the row is filled and refreshAssetShow then
     * decides whether the amount is shown or masked.
     */
    public void showAssetView(RechargeInfo info) {
        if (info == null) {
            mViewDataBinding.llAsset.setVisibility(View.GONE);
        } else {
            mViewDataBinding.tvAssetTitle.setText(info.title);
            // This plain text is replaced straight away by the formatted or masked value from
            // refreshAssetShow.
            mViewDataBinding.tvAsset.setText(info.rightDesc);
            mViewDataBinding.ivAssetTips.setVisibility(StringUtils.isNotEmpty(info.tips) ? View.VISIBLE : View.GONE);
            mViewDataBinding.llAsset.setVisibility(View.VISIBLE);
            refreshAssetShow();
        }
    }

    /**
     * Reads the asset from LiveData instead of taking a parameter, so the eye toggle can call it
     * with nothing in hand; with no asset it changes nothing.
     */
    private void refreshAssetShow() {
        ALog.d("refreshAssetShow");
        if (mViewModel.assetData.getValue() == null) {
            return;
        }
        RechargeInfo info = mViewModel.assetData.getValue();
        if (info == null) {
            return;
        }
        // Both branches use the same 17 size and colour; only the icon and the text differ,
        // rightDesc versus six asterisks.
        if (UserConfig.getBoolean("key_high_wealth_asset_is_show", false)) {
            mViewDataBinding.ivAssetEyeSwitch.setImageResource(R.mipmap.intebid_high_wealth_asset_eye_open);
            // 资产显示
            mViewDataBinding.tvAsset.setText(FontCacheHelper.getFormatMixDINDesc(info.rightDesc,
                    getResources().getDimensionPixelSize(R.dimen.common_text_size_17),
                    ContextCompat.getColor(getActivity(), R.color.color_252834),
                    getResources().getDimensionPixelSize(R.dimen.common_text_size_17),
                    ContextCompat.getColor(getActivity(), R.color.color_252834)));
        } else {
            mViewDataBinding.ivAssetEyeSwitch.setImageResource(R.mipmap.intebid_high_wealth_asset_eye_close);
            // 资产隐藏显示
            mViewDataBinding.tvAsset.setText(FontCacheHelper.getFormatMixDINDesc("******",
                    getResources().getDimensionPixelSize(R.dimen.common_text_size_17),
                    ContextCompat.getColor(getActivity(), R.color.color_252834),
                    getResources().getDimensionPixelSize(R.dimen.common_text_size_17),
                    ContextCompat.getColor(getActivity(), R.color.color_252834)));
        }
    }

    /**
     * A null or empty list hides the banner; otherwise the data is replaced and looping restarts
     * with the 5000 ms interval set in initWidget.
     */
    public void setBannerList(List<BannerInfo> list) {
        if (ArraysUtils.isEmpty(list)) {
            mViewDataBinding.viewBanner.setVisibility(View.GONE);
        } else {
            mViewDataBinding.viewBanner.setVisibility(View.VISIBLE);
            mViewDataBinding.viewBanner.setDatas(list);
            mViewDataBinding.viewBanner.start();
        }
    }

}
