/*
 * Shows the "mine" page as a fragment: the login or logged-out layout, asset totals, an investment
 * grid, a menu list, a promotional banner and the real-name and grade badges. `initData` creates
 * and attaches a `MineNewPresenter` and sets up the lists and banner. Every `onResume`
 * re-evaluates the login layout and then calls `mPresenter.refresh(false)`, and pull-to-refresh
 * calls `refresh(true)`. The presenter pushes results back through `setBannerList`,
 * `refreshMineAssetsInfo`, `setMenuListData`, `refreshAccountInfo` and `hideLoading`. Login and
 * real-name state come from `UserConfig`, and the show-or-mask amount flag lives in `AppConfig`,
 * so both survive this fragment.
 */
package com.finance.market.module_mine.business.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.view.DINTextView;
import com.blankj.ALog;
import com.bumptech.glide.Glide;
import com.finance.market.business.setting.PrivacySettingAc;
import com.finance.market.common.helper.imageload.BannerGlideImageAdapter;
import com.finance.market.common.helper.imageload.ZoomOutPageTransformer;
import com.finance.market.common.helper.onlineservice.ServiceConsult;
import com.finance.market.common.model.AccountAuthStatusInfo;
import com.finance.market.common.model.BannerInfo;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.component.scheme.SchemeUrlSet;
import com.finance.market.module_mine.R;
import com.finance.market.module_mine.R2;
import com.finance.market.module_mine.adapter.mine.MineGridInvestAdapter;
import com.finance.market.module_mine.adapter.mine.MineLinearMenuAdapter;
import com.finance.market.module_mine.model.mine.MineAssetInfo;
import com.finance.market.module_mine.model.mine.MineMenuItemInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.List;

/**
 * Registered under this path so other screens can open it through ARouter by string rather than by
 * class.
 */
@Route(path = "/mine/MineNewFm")
public class MineNewFm extends BaseFm {

    @BindView(R2.id.ivSetting)
    ImageView ivSetting;
    @BindView(R2.id.tvUsername)
    TextView tvUsername;
    @BindView(R2.id.tvRealNameState)
    TextView tvRealNameState;
    @BindView(R2.id.ivUnRealName)
    ImageView ivUnRealName;
    @BindView(R2.id.ivUnRealNameArrow)
    ImageView ivUnRealNameArrow;
    @BindView(R2.id.ivGrade)
    ImageView ivGrade;
    @BindView(R2.id.ivHead)
    ImageView ivHead;
    @BindView(R2.id.rlLogin)
    RelativeLayout rlLogin;
    @BindView(R2.id.rlUnLogin)
    LinearLayout rlUnLogin;
    @BindView(R2.id.tvTotalIncome)
    DINTextView tvTotalIncome;
    @BindView(R2.id.tvTotalAsset)
    DINTextView tvTotalAsset;
    @BindView(R2.id.ivEye)
    ImageView ivEye;
    @BindView(R2.id.tvTotalIncomeTitle)
    TextView tvTotalIncomeTitle;
    @BindView(R2.id.rlAsset)
    RelativeLayout rlAsset;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.rvInvest)
    RecyclerView rvInvest;
    @BindView(R2.id.tvAssetTitle)
    TextView tvAssetTitle;
    @BindView(R2.id.rvMenu)
    RecyclerView rvMenu;
    @BindView(R2.id.tvLogin)
    TextView tvLogin;
    @BindView(R2.id.llService)
    LinearLayout llService;
    @BindView(R2.id.ivUnLoginBg)
    ImageView ivUnLoginBg;
    @BindView(R2.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.clUnLoginAsset)
    ConstraintLayout clUnLoginAsset;
    @BindView(R2.id.llRealName)
    LinearLayout llRealName;

    /**
     * `mBannerAdapter` stays null until the first non-empty banner list arrives, and
     * `mBannerHeight` is fixed by `initBanner` and later read when that adapter is built.
     */
    private MineGridInvestAdapter investAdapter;
    private MineLinearMenuAdapter menuAdapter;
    private BannerGlideImageAdapter mBannerAdapter;
    private MineNewPresenter mPresenter;
    private int mBannerHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fm;
    }

    @Override
    protected void initEvents() {
        // Pull-to-refresh passes `true` while `onResume` passes `false`; the spinner started by
        // the pull is stopped in `hideLoading`.
        swipeRefreshLayout.setOnRefreshListener(()-> mPresenter.refresh(true));
        rlUnLogin.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            // The boolean result is ignored here, whereas the settings tap below uses the same
            // call as a gate before navigating.
            mPresenter.isLogin();
        });
        clUnLoginAsset.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            mPresenter.isLogin();
        });
        llRealName.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            // Taps on this row do nothing once the user is real-named; only the unverified state
            // starts the real-name scheme.
            if (!UserConfig.isRealName()) {
                SchemeRouter.start(getActivity(), SchemeUrlSet.REAL_NAME);
            }
        });
        ivSetting.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            if (mPresenter.isLogin()) {
                UserInfoAc.start(getActivity());
            }
        });
        // This is available only while LogUtils.isLogOpen. A handled long press is consumed, so
        // the tap listener above does not fire on release.
        ivSetting.setOnLongClickListener(v -> {
            if (LogUtils.isLogOpen) {
                startAc(PrivacySettingAc.class);
                return true;
            }
            return false;
        });
        ivEye.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            // The flag is flipped in `AppConfig` and then read back for the icon, so the icon
            // always matches the stored value, and `refreshMineAssetsInfo` re-renders from the
            // presenter's cached asset data without a new request.
            AppConfig.setShowAmount(!AppConfig.isShowAmount());
            ivEye.setImageResource(AppConfig.isShowAmount() ? R.mipmap.mine_ic_eye_open : R.mipmap.mine_ic_eye_close);
            refreshMineAssetsInfo();
        });
        rlAsset.setOnClickListener(v-> {
            VdsAgent.lambdaOnClick(v);
            ARouter.getInstance().build("/fund/TotalAssetContainerAc").navigation(getActivity());
        });
        llService.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            // A non-empty configured help-centre scheme takes priority; when the key is absent or
            // empty, the default "" sends the tap to online consulting, tagged with this page's
            // label.
            String helpCenter = AppConfig.getString("key_qyHelpCenter", "");
            if (StringUtils.isNotEmpty(helpCenter)) {
                SchemeRouter.start(getActivity(), helpCenter);
            } else {
                ServiceConsult.consultService(getActivity(), "我的");
            }
        });
        // Written as an anonymous class rather than a lambda, with explicit analytics and
        // instrumentation calls around the presenter call.
        ivGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                NBSActionInstrumentation.onClickEventEnter(view, this);
                mPresenter.clickGrade();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initData() {
        // Every listener and `onResume` dereferences `mPresenter`, so it must be created and
        // attached here before any of them can run.
        mPresenter = new MineNewPresenter();
        mPresenter.attachView(this);
        investAdapter = new MineGridInvestAdapter(getViewContext());
        // The investment grid uses two columns. Nested scrolling is turned off on both lists so
        // they scroll with the surrounding page instead of on their own.
        rvInvest.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvInvest.setAdapter(investAdapter);
        rvInvest.setNestedScrollingEnabled(false);
        menuAdapter = new MineLinearMenuAdapter(getViewContext());
        rvMenu.setLayoutManager(new LinearLayoutManager(getViewContext()));
        rvMenu.setNestedScrollingEnabled(false);
        rvMenu.setAdapter(menuAdapter);
        initBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login layout is chosen before refreshing data on every resume, so returning from a
        // login or real-name screen shows the right containers at once.
        refreshLoginView();
        mPresenter.refresh(false);
    }

    private void initBanner() {
        // The cast assumes the banner sits inside a `LinearLayout`; any other parent would throw a
        // `ClassCastException` here.
        LinearLayout.LayoutParams bannerLayoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Width is the screen width minus 30dp and height keeps a 345:50 ratio; on a 1080 px
        // screen at density 3, the width is 1080 − 90 = 990 and the height is (int)(990 × 50 /
        // 345.0) = 143.
        bannerLayoutParams.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(30);
        bannerLayoutParams.height = (int) (bannerLayoutParams.width * 50 / 345.0f);
        mBannerHeight = bannerLayoutParams.height;
        ALog.d("mBannerHeight:" + bannerLayoutParams.height);
        banner.setLayoutParams(bannerLayoutParams);
        banner.setPageTransformer(new ZoomOutPageTransformer());
        banner.setIndicator(new RectangleIndicator(getActivity()));
        banner.setIndicatorWidth(ScreenUtils.dip2px(8), ScreenUtils.dip2px(8));
        banner.setIndicatorHeight(ScreenUtils.dip2px(2));
        banner.setIndicatorNormalColor(Color.WHITE);
        banner.setIndicatorSelectedColorRes(R.color.color_85858E_30);
        // Auto-advances to the next page every 5000 ms.
        banner.setLoopTime(5000);
    }

    public void setBannerList(List<BannerInfo> list) {
        // An empty list hides the banner and leaves any existing adapter and data in place.
        if (ArraysUtils.isEmpty(list)) {
            banner.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(banner, View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(banner, View.VISIBLE);
            // The adapter and the click listener are set up only once; later lists go through
            // `setDatas`. With `mBannerHeight` 143 the adapter gets 143 / 2 − 2 = 69 under integer
            // division.
            if (mBannerAdapter == null) {
                mBannerAdapter = new BannerGlideImageAdapter(list, mBannerHeight / 2 - 2);
                banner.setAdapter(mBannerAdapter);
                // Only the page position reaches the presenter; the clicked item is ignored, so
                // the presenter must resolve it against its own banner list.
                banner.setOnBannerListener((data, position) -> mPresenter.clickBanner(position));
            } else {
                banner.setDatas(list);
            }
            // Called after every non-empty update, so looping resumes after the data is replaced.
            banner.start();
        }
    }

    public void refreshMineAssetsInfo() {
        MineAssetInfo assetInfo = mPresenter.mMineAssetInfo;
        // Until the presenter holds asset info this returns early, leaving both the totals and the
        // investment grid untouched.
        if (assetInfo == null) return;
        if (UserConfig.isLogined()) {
            if (AppConfig.isShowAmount()) {
                // The asset strings are shown exactly as received, with no formatting applied
                // here; the mask hides both values with the same fixed text.
                tvTotalAsset.setText(assetInfo.totalAssets);
                tvTotalIncome.setText(assetInfo.totalIncome);
            } else {
                tvTotalAsset.setText("******");
                tvTotalIncome.setText("******");
            }
            ivEye.setVisibility(View.VISIBLE);
        } else {
            // When logged out, only the eye is hidden and the total texts keep whatever they
            // showed before.
            ivEye.setVisibility(View.GONE);
        }
        // 投资列表
        if (ArraysUtils.isNotEmpty(assetInfo.investList)) {
            investAdapter.setData(assetInfo.investList);
            rvInvest.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rvInvest, View.VISIBLE);
        }else{
            rvInvest.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rvInvest, View.GONE);
        }
    }

    public void setMenuListData(List<MineMenuItemInfo> menuList) {
        menuAdapter.setData(menuList);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the pull-to-refresh spinner on every loading end, including the `refresh(false)`
        // started from `onResume`.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void refreshLoginView() {
        boolean islogin = UserConfig.isLogined();
        if (islogin) {
            showLoginView();
        } else {
            showUnLoginView();
        }
    }

    /**
     * It toggles the same five views as `showUnLoginView` to the opposite states, and it also
     * syncs the eye icon with the stored amount flag.
     */
    private void showLoginView() {
        ivSetting.setImageResource(R.mipmap.ic_setting_white);
        rlLogin.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlLogin, View.VISIBLE);
        rlUnLogin.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlUnLogin, View.GONE);
        rlAsset.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlAsset, View.VISIBLE);
        clUnLoginAsset.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(clUnLoginAsset, View.GONE);
        rvMenu.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rvMenu, View.VISIBLE);
        ivEye.setImageResource(AppConfig.isShowAmount() ? R.mipmap.mine_ic_eye_open : R.mipmap.mine_ic_eye_close);
    }

    private void showUnLoginView() {
        ivSetting.setImageResource(R.mipmap.ic_settings);
        rlLogin.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlLogin, View.GONE);
        rlUnLogin.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlUnLogin, View.VISIBLE);
        rlAsset.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlAsset, View.GONE);
        clUnLoginAsset.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(clUnLoginAsset, View.VISIBLE);
        rvMenu.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rvMenu, View.GONE);
    }

    /**
     * 刷新用户信息
     */
    public void refreshAccountInfo(AccountAuthStatusInfo data) {
        // 用户姓名设置
        if (UserConfig.isRealName()) {
            // Real-named users see the masked real name, while others see their username together
            // with the unverified icon and arrow.
            tvUsername.setText(UserConfig.getMaskRealName());
            tvRealNameState.setText("已实名");
            ivUnRealName.setVisibility(View.GONE);
            ivUnRealNameArrow.setVisibility(View.GONE);
        } else {
            tvUsername.setText(UserConfig.getUsername());
            tvRealNameState.setText("未实名");
            ivUnRealName.setVisibility(View.VISIBLE);
            ivUnRealNameArrow.setVisibility(View.VISIBLE);
        }
        // The grade badge shows only when `data` is non-null and carries a non-empty image URL;
        // Glide loads that URL into `ivGrade` asynchronously, after the view has already been made
        // visible.
        if (data != null && StringUtils.isNotEmpty(data.gradeImageUrl)) {
            Glide.with(getViewContext()).load(data.gradeImageUrl).into(ivGrade);
            ivGrade.setVisibility(View.VISIBLE);
        } else {
            ivGrade.setVisibility(View.GONE);
        }
    }

}
