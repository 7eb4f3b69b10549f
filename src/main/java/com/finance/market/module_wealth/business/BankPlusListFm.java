/*
 * Shows a bank product page made of a banner carousel, an intro text, either an asset row or a
 * guide carousel, a horizontal recommended list and a vertical product list. initWidget builds the
 * views and adapters. initData subscribes to the view model's LiveData, and each emission goes to
 * a setter that fills one adapter and shows or hides its section. Data is reloaded on every resume
 * and on pull-to-refresh. Whether the asset amount is shown is kept as a persisted AppConfig
 * boolean, "key_bank_asset_is_show" (default true), which the eye icon flips and refreshAssetShow
 * reads.
 */
package com.finance.market.module_wealth.business;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bank.baseframe.base.mvvm.BaseBindingFragment;
import com.bank.baseframe.helper.font.FontCacheHelper;
import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.common.helper.imageload.BannerGlideImageAdapter;
import com.finance.market.common.helper.imageload.ZoomOutPageTransformer;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.common.store.AppConfig;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_wealth.R;
import com.finance.market.module_wealth.adapter.bank.BankPlusRecommendProductAdapter;
import com.finance.market.module_wealth.adapter.bank.BankProductListAdapter;
import com.finance.market.module_wealth.adapter.bank.NewerGuideAdapter;
import com.finance.market.module_wealth.databinding.WealthBankPlusListFmNewBinding;
import com.finance.market.module_wealth.model.WealthTypeInfo;
import com.finance.market.module_wealth.model.bank.BankPlusAssetInfo;
import com.finance.market.module_wealth.model.bank.BankPlusIntroduceInfo;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

public class BankPlusListFm extends BaseBindingFragment<BankPlusViewModel, WealthBankPlusListFmNewBinding> {
    /**
     * All four adapters are created once in initWidget, and the setters below dereference them, so
     * no setter may run before initWidget has finished.
     */
    private BankPlusRecommendProductAdapter mRecommendProductAdapter;
    private BannerGlideImageAdapter<BannerInfo> mBannerAdapter;
    private NewerGuideAdapter mNewerGuideAdapter;
    private BankProductListAdapter mBankProductAdapter;

    protected int getLayoutId() {
        return R.layout.wealth_bank_plus_list_fm_new;
    }

    @Override
    protected void initEvents() {
        // Pull-to-refresh passes true, while onResume passes false; what the flag changes is
        // decided inside the view model.
        mViewDataBinding.swipeRefresh.setOnRefreshListener(() -> mViewModel.refreshData(true));
        mViewDataBinding.llAsset.setOnClickListener(v -> {
            // The asset row only navigates when a guide object with a non-empty assetsUrl is
            // present; otherwise the tap is ignored.
            if(mViewModel.introInfoData!=null&&mViewModel.introInfoData.getValue().guide!=null
                    &&!StringUtils.isEmpty(mViewModel.introInfoData.getValue().guide.assetsUrl)){
                SchemeRouter.start(getViewContext(),mViewModel.introInfoData.getValue().guide.assetsUrl);
            }
        });
        mViewDataBinding.viewBanner.setOnBannerListener((data, position) -> {
            mViewModel.clickBanner(position);
        });

        mViewDataBinding.ivAssetEyeSwitch.setOnClickListener(v -> {
            // This stores the negation of the current value, so with the default of true the first
            // tap hides the amount. refreshAssetShow then redraws the icon and text from the new
            // value.
            AppConfig.putBoolean("key_bank_asset_is_show",!AppConfig.getBoolean("key_bank_asset_is_show",true));
            refreshAssetShow();
        });

        mViewDataBinding.tvKnowMore.setOnClickListener(v -> {
            if(mViewModel.introInfoData!=null&&mViewModel.introInfoData.getValue()!=null
                    &&!StringUtils.isEmpty(mViewModel.introInfoData.getValue().knowMoreUrl)){
                SchemeRouter.start(getViewContext(),mViewModel.introInfoData.getValue().knowMoreUrl);
            }
        });
    }

    @Override
    protected void initWidget() {
        initBanner();
        LinearLayoutManager horNewerGuideManager = new LinearLayoutManager(getActivity());
        horNewerGuideManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewDataBinding.rvNewerGuide.setLayoutManager(horNewerGuideManager);
        mViewDataBinding.rvNewerGuide.setNestedScrollingEnabled(false);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mViewDataBinding.rvNewerGuide);
        mNewerGuideAdapter = new NewerGuideAdapter(getActivity());
        mViewDataBinding.rvNewerGuide.setAdapter(mNewerGuideAdapter);

        LinearLayoutManager horRecommendManager = new LinearLayoutManager(getActivity());
        horRecommendManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewDataBinding.rvRecommendProduct.setLayoutManager(horRecommendManager);
        mViewDataBinding.rvRecommendProduct.setNestedScrollingEnabled(false);
        mRecommendProductAdapter = new BankPlusRecommendProductAdapter(getActivity());
        mViewDataBinding.rvRecommendProduct.setAdapter(mRecommendProductAdapter);

        LinearLayoutManager vertProductManager = new LinearLayoutManager(getActivity());
        vertProductManager.setOrientation(LinearLayoutManager.VERTICAL);
        mViewDataBinding.rvBankProduct.setLayoutManager(vertProductManager);
        mViewDataBinding.rvBankProduct.setNestedScrollingEnabled(false);
        mBankProductAdapter = new BankProductListAdapter(getActivity());
        mViewDataBinding.rvBankProduct.setAdapter(mBankProductAdapter);
    }

    @Override
    protected void initData() {
        // A null emission is dropped here, so the sections keep whatever they last showed instead
        // of taking setIntroduceInfo's null branch.
        mViewModel.introInfoData.observe(this, info -> {
            if(info==null)return;
            setIntroduceInfo(info);
        });
        mViewModel.bannerData.observe(this,list->{
            setBannerList(list);
        });
        mViewModel.wealthTypeListData.observe(this,list->{
            // The raw type list is first flattened by getAnalyzeWealthList into the mixed
            // List<Object> rows that the vertical product adapter expects.
            setBankProductListData(mViewModel.getAnalyzeWealthList(list));
        });
        mViewModel.recommendData.observe(this,data->{
            setBankRecommendData(data);
        });

    }



    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so the page reloads each time it comes
        // back to the foreground.
        mViewModel.refreshData(false);
    }

    /*Banner*/
    private void initBanner() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mViewDataBinding.viewBanner.getLayoutParams();
        // The banner is the screen width less 30dp, with its height kept at a 345:83 ratio. For
        // example, a 1080px screen where 30dp is 90px gives a width of 990 and a height of
        // (int)(990 × 83 / 345) = 238.
        lp.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30);
        lp.height = (int) (lp.width * 83 / 345f);
        mViewDataBinding.viewBanner.setLayoutParams(lp);

        // The adapter starts with no items; setBannerList supplies the data once bannerData emits.
        mBannerAdapter = new BannerGlideImageAdapter<BannerInfo>(null);
        mViewDataBinding.viewBanner.setAdapter(mBannerAdapter);
        mViewDataBinding.viewBanner.setPageTransformer(new ZoomOutPageTransformer());
        mViewDataBinding.viewBanner.setIndicator(new RectangleIndicator(getActivity()));
        mViewDataBinding.viewBanner.setIndicatorWidth(ScreenUtils.dip2px(8), ScreenUtils.dip2px(8));
        mViewDataBinding.viewBanner.setIndicatorHeight(ScreenUtils.dip2px(2));
        mViewDataBinding.viewBanner.setIndicatorNormalColor(Color.WHITE);
        mViewDataBinding.viewBanner.setIndicatorSelectedColorRes(R.color.color_85858E_30);

        // Auto-scroll interval, in milliseconds, between banner pages.
        mViewDataBinding.viewBanner.setLoopTime(5000);
    }

    public void setIntroduceInfo(BankPlusIntroduceInfo info){
        if(info==null){
            mViewDataBinding.llAsset.setVisibility(View.GONE);
            mViewDataBinding.rvNewerGuide.setVisibility(View.GONE);
            return;
        }
        // The label is hidden when there is no URL, which matches the click handler in initEvents
        // doing nothing in that case.
        mViewDataBinding.tvKnowMore.setVisibility(StringUtils.isNotEmpty(info.knowMoreUrl)?View.VISIBLE:View.GONE);
        mViewDataBinding.tvIntroduce.setText(info.introDesc);
        setAssetInfo(info.guide);
    }

    public void setAssetInfo(BankPlusAssetInfo assetInfo){
        if(assetInfo==null){
            mViewDataBinding.llAsset.setVisibility(View.GONE);
            mViewDataBinding.rvNewerGuide.setVisibility(View.GONE);
            return;
        }
        // Exactly one of the two asset views is visible. With showAssets "1" and a non-empty guide
        // list, only the guide carousel is shown. With "0", only the asset row is shown. With "1"
        // and an empty list, or any other value, both are hidden.
        if(StringUtils.isEquals("1",assetInfo.showAssets)&&ArraysUtils.isNotEmpty(assetInfo.guide)){
            //指引资产
            mNewerGuideAdapter.setListData(assetInfo.guide);
            mViewDataBinding.llAsset.setVisibility(View.GONE);
            mViewDataBinding.rvNewerGuide.setVisibility(View.VISIBLE);
        }else if(StringUtils.isEquals("0",assetInfo.showAssets)){
            //账户资产
            mViewDataBinding.tvAssetTitle.setText(assetInfo.assetsDesc);
            mViewDataBinding.llAsset.setVisibility(View.VISIBLE);
            mViewDataBinding.rvNewerGuide.setVisibility(View.GONE);
            // refreshAssetShow reads the guide from the view model's current introInfoData value,
            // not from the assetInfo argument passed in here.
            refreshAssetShow();
        }else{
            mViewDataBinding.llAsset.setVisibility(View.GONE);
            mViewDataBinding.rvNewerGuide.setVisibility(View.GONE);
        }
    }

    private void refreshAssetShow(){
        // If the intro value or its guide is null, nothing is redrawn, and the icon and text keep
        // their previous state.
        if(mViewModel.introInfoData!=null&&mViewModel.introInfoData.getValue()!=null&&mViewModel.introInfoData.getValue().guide!=null){
            if(AppConfig.getBoolean("key_bank_asset_is_show",true)) {
                mViewDataBinding.ivAssetEyeSwitch.setImageResource(R.mipmap.intebid_high_wealth_asset_eye_open);
                // Both the size and color pairs passed in are identical, so the whole formatted
                // amount is drawn at one size and in one color.
                mViewDataBinding.tvAsset.setText(FontCacheHelper.getFormatMixDINDesc(mViewModel.introInfoData.getValue().guide.getFormatAssets(),
                        getResources().getDimensionPixelSize(R.dimen.common_text_size_17), ContextCompat.getColor(getActivity(), R.color.color_black_1D1F29),
                        getResources().getDimensionPixelSize(R.dimen.common_text_size_17), ContextCompat.getColor(getActivity(), R.color.color_black_1D1F29)));
            }else{
                mViewDataBinding.ivAssetEyeSwitch.setImageResource(R.mipmap.intebid_high_wealth_asset_eye_close);
                // The masked placeholder uses the same styling as the real amount, so hiding the
                // amount does not change the row's layout.
                mViewDataBinding.tvAsset.setText(FontCacheHelper.getFormatMixDINDesc("******",
                        getResources().getDimensionPixelSize(R.dimen.common_text_size_17), ContextCompat.getColor(getActivity(), R.color.color_black_1D1F29),
                        getResources().getDimensionPixelSize(R.dimen.common_text_size_17), ContextCompat.getColor(getActivity(), R.color.color_black_1D1F29)));
            }
        }
    }


    public void setBannerList(List<BannerInfo> bannerList) {
        // A null or empty list hides the banner; otherwise the new data replaces the old and
        // auto-looping is started again.
        if (ArraysUtils.isEmpty(bannerList)) {
            mViewDataBinding.viewBanner.setVisibility(View.GONE);
        } else {
            mViewDataBinding.viewBanner.setVisibility(View.VISIBLE);
            mViewDataBinding.viewBanner.setDatas(bannerList);
            mViewDataBinding.viewBanner.start();
        }
    }

    public void setBankRecommendData(WealthTypeInfo info){
        ALog.d("setBankRecommendData ");
        // With no recommendation data, both the title and the list are hidden. Otherwise each one
        // is shown or hidden on its own, depending on whether it has content.
        if(info==null){
            mViewDataBinding.tvRecommendTitle.setVisibility(View.GONE);
            mViewDataBinding.rvRecommendProduct.setVisibility(View.GONE);
            return;
        }
        if(StringUtils.isNotEmpty(info.productTitle)){
            mViewDataBinding.tvRecommendTitle.setText(info.productTitle);
            mViewDataBinding.tvRecommendTitle.setVisibility(View.VISIBLE);
        }else{
            mViewDataBinding.tvRecommendTitle.setVisibility(View.GONE);
        }
        if(ArraysUtils.isNotEmpty(info.list)){
            LogUtils.d("setBankRecommendData info.wealthProductList.size:" + info.list);
            // The adapter is only given data when the list is non-empty, so after an empty
            // emission the hidden list still holds its previous rows.
            mRecommendProductAdapter.setListData(info.list);
            mViewDataBinding.rvRecommendProduct.setVisibility(View.VISIBLE);
        }else{
            mViewDataBinding.rvRecommendProduct.setVisibility(View.GONE);
        }
    }

    public void setBankProductListData(List<Object> data){
        // The adapter receives the data even when it is empty, so stale rows are cleared. The
        // footer is shown and hidden together with the list.
        mBankProductAdapter.setListData(data);
        if(ArraysUtils.isEmpty(data)){
            mViewDataBinding.rvBankProduct.setVisibility(View.GONE);
            mViewDataBinding.llFoot.setVisibility(View.GONE);
        }else{
            mViewDataBinding.rvBankProduct.setVisibility(View.VISIBLE);
            mViewDataBinding.llFoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the swipe spinner whether it was started by showLoading or by the user pulling
        // down.
        if (mViewDataBinding.swipeRefresh != null) {
            mViewDataBinding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
        // The spinner is shown only while the product list has never received a value, so later
        // background reloads on resume do not show it.
        if (mViewModel.wealthTypeListData.getValue()==null) {
            mViewDataBinding.swipeRefresh.setRefreshing(true);
        }
    }

    public boolean isCurrentVisible(){
        // When nested, this fragment reports its parent's user-visible hint; when it stands alone,
        // it is treated as visible.
        if(getParentFragment()!=null){
            return this.getParentFragment().getUserVisibleHint();
        }
        return true;
    }
}
