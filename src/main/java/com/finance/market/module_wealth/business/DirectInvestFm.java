/*
 * Fragment for the direct-investment page that binds DirectInvestViewModel's LiveData to a
 * data-bound layout and forwards taps back to the view model. initWidget sizes the banner and
 * activity image to the screen width and sets up the banner carousel. initEvents wires the swipe
 * refresh and click handlers, and initData observes bannerData and pageData to fill the views. The
 * page data decides whether the 'know more' link, the activity image and the product card are
 * visible; the card shows only the first product in the list. The swipe-refresh spinner also
 * serves as the loading indicator.
 */
package com.finance.market.module_wealth.business;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bank.baseframe.base.mvvm.BaseBindingFragment;
import com.bank.baseframe.helper.font.FontCacheHelper;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.android.ViewUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.bumptech.glide.Glide;
import com.finance.market.common.helper.imageload.BannerGlideImageAdapter;
import com.finance.market.common.helper.imageload.ZoomOutPageTransformer;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.module_wealth.R;
import com.finance.market.module_wealth.databinding.WealthDirectInvestFmBinding;
import com.finance.market.module_wealth.model.WealthProductInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

/**
 * 直投
 */
public class DirectInvestFm extends BaseBindingFragment<DirectInvestViewModel, WealthDirectInvestFmBinding> {
    /**
     * Created in initBanner with null data; items reach the carousel through setDatas in
     * setBannerList.
     */
    private BannerGlideImageAdapter mBannerAdapter;

    @Override
    protected void initWidget() {
        initBanner();
        // 对活动位图进行缩放
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewDataBinding.ivActivity.getLayoutParams();
        // The image spans the screen width minus 30dp in total.
        layoutParams.width = ViewUtils.getScreenWidth() - ViewUtils.dip2px(30f);
        // Keeps a 345:45 aspect ratio; with a 990px width the height is (int)(990*45/345f) = 129.
        layoutParams.height = (int) (layoutParams.width * 45 / 345f);
        mViewDataBinding.ivActivity.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wealth_direct_invest_fm;
    }

    @Override
    protected void initEvents() {
        mViewDataBinding.swipeRefresh.setOnRefreshListener(
                () -> mViewModel.refreshData(true)
        );
        mViewDataBinding.tvKnowMore.setOnClickListener(v -> {
            // VdsAgent.lambdaOnClick reports the click to the analytics SDK before the view model
            // acts on it.
            VdsAgent.lambdaOnClick(v);
            mViewModel.clickKnowMore();
        });
        mViewDataBinding.ivActivity.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mViewModel.clickActivityImage();
        });
        // The listener passes the adapter position, which clickBanner bounds-checks against
        // bannerData.
        mViewDataBinding.viewBanner.setOnBannerListener((data, position) -> {
            ALog.d("setOnBannerListener position:" + position);
            mViewModel.clickBanner(position);
        });
        mViewDataBinding.viewProduct.clProduct.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            mViewModel.clickProduct();
        });
    }

    @Override
    protected void initData() {
        // Every banner update, including null, goes through setBannerList, which hides the
        // carousel for a null or empty list.
        mViewModel.bannerData.observe(this, bannerInfos -> {
            setBannerList(bannerInfos);
        });
        mViewModel.pageData.observe(this, directInvestInfo -> {
            // A null page result leaves every view as it was.
            if (directInvestInfo == null) {
                return;
            }
            // The link is hidden when knowMoreUrl is empty, so it appears only when clickKnowMore
            // has somewhere to go.
            int knowMoreVisibility = StringUtils.isNotEmpty(directInvestInfo.knowMoreUrl) ? View.VISIBLE : View.GONE;
            mViewDataBinding.tvKnowMore.setVisibility(knowMoreVisibility);
            // Each visibility change is also reported to VdsAgent, paired with the setVisibility
            // call before it.
            VdsAgent.onSetViewVisibility(mViewDataBinding.tvKnowMore, knowMoreVisibility);
            mViewDataBinding.tvIntroduce.setText(directInvestInfo.introDesc);
            // 加载活动位图
            if (StringUtils.isNotEmpty(directInvestInfo.activityImg)) {
                Glide.with(getViewContext()).load(directInvestInfo.activityImg).into(mViewDataBinding.ivActivity);
                mViewDataBinding.ivActivity.setVisibility(View.VISIBLE);
            } else {
                mViewDataBinding.ivActivity.setVisibility(View.GONE);
            }
            // Only the first product is shown, the same one clickProduct routes to; a null or
            // empty list hides the card.
            if (ArraysUtils.isEmpty(directInvestInfo.list)) {
                mViewDataBinding.viewProduct.clProduct.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mViewDataBinding.viewProduct.clProduct, View.GONE);
            } else {
                setProductInfo(directInvestInfo.list.get(0));
            }
        });
    }

    private void initBanner() {
        // 对Banner进行缩放
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewDataBinding.viewBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30f);
        // The banner uses a 345:83 aspect ratio; a 990px width gives a height of
        // (int)(990*83/345f) = 238.
        layoutParams.height = (int) (layoutParams.width * 83 / 345f);
        mViewDataBinding.viewBanner.setLayoutParams(layoutParams);
        // 初始化banner
        mBannerAdapter = new BannerGlideImageAdapter(null);
        mViewDataBinding.viewBanner.setAdapter(mBannerAdapter);
        // Zoom-out page transitions, 8dp-wide and 2dp-tall rectangle indicators, and a loop time
        // of 5000.
        mViewDataBinding.viewBanner.setPageTransformer(new ZoomOutPageTransformer());
        mViewDataBinding.viewBanner.setIndicator(new RectangleIndicator(getActivity()));
        mViewDataBinding.viewBanner.setIndicatorWidth(ScreenUtils.dip2px(8f), ScreenUtils.dip2px(8f));
        mViewDataBinding.viewBanner.setIndicatorHeight(ScreenUtils.dip2px(2f));
        mViewDataBinding.viewBanner.setIndicatorNormalColor(Color.WHITE);
        mViewDataBinding.viewBanner.setIndicatorSelectedColorRes(R.color.color_85858E_30);
        mViewDataBinding.viewBanner.setLoopTime(5000L);
    }

    public void setBannerList(List<BannerInfo> bannerList) {
        if (ArraysUtils.isEmpty(bannerList)) {
            mViewDataBinding.viewBanner.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mViewDataBinding.viewBanner, View.GONE);
        } else {
            mViewDataBinding.viewBanner.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mViewDataBinding.viewBanner, View.VISIBLE);
            mViewDataBinding.viewBanner.setDatas(bannerList);
            // Looping is started only when there is data to show.
            mViewDataBinding.viewBanner.start();
        }
    }

    public void setProductInfo(WealthProductInfo wealthProductInfo) {
        // A null product, such as a null first entry in the list, hides the card.
        if (wealthProductInfo == null) {
            mViewDataBinding.viewProduct.clProduct.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mViewDataBinding.viewProduct.clProduct, View.GONE);
        } else {
            mViewDataBinding.viewProduct.clProduct.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mViewDataBinding.viewProduct.clProduct, View.VISIBLE);
            mViewDataBinding.viewProduct.tvTitle.setText(wealthProductInfo.title);// 标题等信息
            mViewDataBinding.viewProduct.tvRate.setText(wealthProductInfo.rate);// 年化利率
            mViewDataBinding.viewProduct.tvRateDesc.setText(wealthProductInfo.rateTitle);
            // The label shows '%' alone, or '%+' followed by the extra rate and '%'; an
            // increaseRate of "0.5" gives "%+0.5%".
            if (StringUtils.isNotEmpty(wealthProductInfo.increaseRate)) {// 额外加息处理
                mViewDataBinding.viewProduct.tvIncreaseRate.setText("%+" + wealthProductInfo.increaseRate + "%");
            } else {
                mViewDataBinding.viewProduct.tvIncreaseRate.setText("%");
            }
            mViewDataBinding.viewProduct.tvCycleDesc.setText(wealthProductInfo.cycleDesc);
            // FontCacheHelper formats the output of getFormatCycle with two text sizes and two
            // colours, 18-size in one and 13-size in the other.
            mViewDataBinding.viewProduct.tvCycle.setText(FontCacheHelper.getFormatMixDINDesc(wealthProductInfo.getFormatCycle(), getResources().getDimensionPixelSize(R.dimen.common_text_size_18), ContextCompat.getColor(getActivity(), R.color.color_51545B),
                    getResources().getDimensionPixelSize(R.dimen.common_text_size_13), ContextCompat.getColor(getActivity(), R.color.color_85858E)));
            if (StringUtils.isNotEmpty(wealthProductInfo.operationImg)) {
                Glide.with(getActivity()).load(wealthProductInfo.operationImg).into(mViewDataBinding.viewProduct.ivBanner);
                mViewDataBinding.viewProduct.ivBanner.setVisibility(View.VISIBLE);
            } else {
                mViewDataBinding.viewProduct.ivBanner.setVisibility(View.GONE);
            }
            mViewDataBinding.viewProduct.tvState.setText(wealthProductInfo.btnDesc);
        }
    }

    @Override
    public void showLoading() {
        // 页面刷新时没有数据才展示加载框
        if (mViewModel.pageData.getValue() == null) {
            mViewDataBinding.swipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        mViewDataBinding.swipeRefresh.setRefreshing(false);
    }
}
