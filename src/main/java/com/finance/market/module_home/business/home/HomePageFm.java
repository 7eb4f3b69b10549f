/*
 * Shows the home pages as a horizontally paged card carousel with a colored arc behind it.
 * refreshPager receives the page list, sizes the cards, rebuilds one child fragment and one bar
 * color per page, and installs a fresh adapter; paging blends the arc color between neighboring
 * pages and updates the page counter. Pull-to-refresh, the empty-view retry and a login status
 * event each request the list again through HomePagePresenter, and onResume asks it to refresh.
 * mFragments and mPageColors are kept index-aligned with ViewPager positions, which the scroll
 * listener depends on.
 */
package com.finance.market.module_home.business.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.refresh.VpSwipeRefreshLayout;
import com.bank.baseframe.widgets.statusview.StatusView;
import com.bank.baseframe.widgets.statusview.StatusViewBuilder;
import com.blankj.ALog;
import com.finance.market.event.LoggingStatusEvent;
import com.finance.market.module_home.R;
import com.finance.market.module_home.R2;
import com.finance.market.module_home.business.home.page.OlderBasePageFm;
import com.finance.market.module_home.business.home.page.OlderCommonPageFm;
import com.finance.market.module_home.business.home.page.OlderMorePageFm;
import com.finance.market.module_home.model.HomePageInfo;
import com.finance.market.widgets.ArcView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
@Route(path = "/home/HomePageFm")
public class HomePageFm extends BaseFm {
    @BindView(R2.id.fl_parent)
    FrameLayout mFlParent;
    @BindView(R2.id.swipe_refresh_layout)
    VpSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R2.id.rl_page_indicate)
    RelativeLayout mRlPageIndicate;
    @BindView(R2.id.view_page)
    ViewPager mViewPager;
    @BindView(R2.id.tv_page_num)
    TextView mTvPageNum;
    @BindView(R2.id.arc_view)
    ArcView mArcView;

    private HomePagePresenter mPresenter;
    /**
     * Child page fragments, one per HomePageInfo; each index matches a ViewPager position and an
     * entry of mPageColors.
     */
    private List<OlderBasePageFm> mFragments = new ArrayList<>();
    /**
     * Bar colors as strings, one per page, each one already checked to parse.
     */
    private List<String> mPageColors = new ArrayList<>();
    private Handler mHandler = new Handler();
    private boolean mIsFirst = true;

    /**
     * Card size in pixels, computed in refreshPager and zero until then.
     */
    private int mCardViewHeight, mCardViewWidth;

    public HomePageFm() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clears the saved entry under this key before super.onCreate reads the bundle, so
        // previously saved child fragments are not restored alongside pages rebuilt from new data.
        if (savedInstanceState!=null){
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        // Matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        ALog.d("onCreate");
        mPresenter = new HomePagePresenter();
        mPresenter.attachView(this); // 绑定
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_page_fm;
    }

    @Override
    protected void initEvents() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ArgbEvaluator evaluator = new ArgbEvaluator();
                // At the last page the next index is clamped to itself: with three pages at
                // position 2 both colors come from index 2, so the arc color stays fixed.
                int nextPosition = position + 1;
                if (nextPosition >= mPageColors.size()) {
                    nextPosition = mPageColors.size() - 1;
                }
                int startColor = Color.parseColor(mPageColors.get(position));
                int endColor = Color.parseColor(mPageColors.get(nextPosition));
                // Blends the two colors by the scroll fraction; halfway between pages (0.5) gives
                // the midpoint color.
                int currentColor = (int) evaluator.evaluate(positionOffset, startColor, endColor);
                mArcView.setColor(currentColor);
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                refreshPageIndicator(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The ViewPager is narrowed to the card width in refreshPager, so touches on the
        // surrounding frame are forwarded to it to allow swiping outside the card.
        mFlParent.setOnTouchListener((view, event) -> mViewPager.dispatchTouchEvent(event));
        mSwipeRefreshLayout.setOnRefreshListener(() -> mPresenter.requestHomePageList());
        mRlPageIndicate.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Cycles through pages: on the last of three pages (index 2), 3 equals the size and
            // the pager returns to page 0.
            int currentItem = mViewPager.getCurrentItem() + 1;
            if (currentItem == mFragments.size()) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(currentItem);
            }
        });
    }

    @Override
    protected void initData() {
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mStatusView = StatusView.init(this, R.id.fm_parent);
        StatusViewBuilder statusBuilder = new StatusViewBuilder.Builder()
                .setOnEmptyRetryClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    mStatusView.showLoadingView();
                    mPresenter.requestHomePageList();
                }).build();
        mStatusView.config(statusBuilder);
        mStatusView.showLoadingView();
    }

    public void refreshPager(List<HomePageInfo> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (ArraysUtils.isEmpty(list)) {
            mStatusView.showEmptyView();
            return;
        }
        // Example: on a 2000px-tall screen where 132dp is 396px, height is 1604 and width is
        // 1604*1080/2106 ≈ 822 after truncation, keeping a fixed 1080:2106 aspect.
        mCardViewHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(132);
        mCardViewWidth = (int) (mCardViewHeight * 1080 / 2106f);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewPager.getLayoutParams();
        layoutParams.width = mCardViewWidth;
        mViewPager.setLayoutParams(layoutParams);
        LogUtils.d("1111111mCardViewHeight" + mCardViewHeight + ",mCardViewWidth:" + mCardViewWidth);
        mStatusView.showContentView();
        //初始化页面数据
        if (mFragments.size() > 0) {
            // Old page fragments are removed from the child manager before the list is cleared, so
            // they do not linger beside the new adapter's pages.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : mFragments) {
                transaction.remove(fragment);
            }
            try {
                // commitNow can throw, for example once state has been saved; on failure this
                // falls back to commitAllowingStateLoss.
                transaction.commitNow();
            } catch (Exception e) {
                ALog.d("refreshPager e.getMessage:"+e.getMessage());
                e.printStackTrace();
                transaction.commitAllowingStateLoss();
            }
            mFragments.clear();
        }
        if (mPageColors.size() > 0) {
            mPageColors.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            HomePageInfo homePageInfo = list.get(i);
            // Empty or unparsable bar colors fall back to #FF6600, so every page gets exactly one
            // color that parses.
            if (StringUtils.isNotEmpty(homePageInfo.barColor)) {
                try {
                    Color.parseColor(homePageInfo.barColor);
                    mPageColors.add(homePageInfo.barColor);
                } catch (Exception e) {
                    mPageColors.add("#FF6600");
                }
            } else {
                mPageColors.add("#FF6600");
            }
            // pageType "4" builds a card-list page from contentList; any other type builds a
            // common page from content.
            if (StringUtils.isEquals("4", homePageInfo.pageType)) {
                mFragments.add(OlderMorePageFm.createInstance(homePageInfo.barTitle, homePageInfo.contentList));
            } else { //普通
                mFragments.add(OlderCommonPageFm.createInstance(homePageInfo.content, homePageInfo.barTitle));
            }
        }
        OlderPageAdapter pageAdapter = new OlderPageAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pageAdapter);
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageMargin(ScreenUtils.dip2px(15));
        mViewPager.setCurrentItem(0);
        refreshPageIndicator(0);
        // The list is non-empty here because the empty case returned earlier, so index 0 exists.
        mArcView.setColor(Color.parseColor(mPageColors.get(0)));
        mArcView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) mArcView, View.VISIBLE);
    }

    public void refreshPageIndicator(int position) {
        Drawable topDrawable = null;
        int currentPage = position + 1;
        // Example with three pages: positions 0 and 1 show "1/3" and "2/3" with the next icon;
        // position 2 shows no text and the back icon.
        if (currentPage == mFragments.size()) {
            mTvPageNum.setText("");
            topDrawable = getResources().getDrawable(R.mipmap.operation_main_older_bg_float_btn_back);
        } else {
            mTvPageNum.setText(currentPage + "/" + mFragments.size());
            topDrawable = getResources().getDrawable(R.mipmap.operation_main_older_bg_float_btn_next);
        }
        // setCompoundDrawables needs explicit bounds, taken here from the drawable's own minimum
        // size.
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        mTvPageNum.setCompoundDrawables(null, null, topDrawable, null);
    }

    public void refreshSinglePageData() {
        // Only the visible page fragment is asked to reload; nothing happens when no pages exist.
        if (ArraysUtils.isEmpty(mFragments)) {
            return;
        }
        OlderBasePageFm curFragment = mFragments.get(mViewPager.getCurrentItem());
        curFragment.refreshPageData();
    }

    public void serEmptyView() {
        mStatusView.showEmptyView();
    }

    public int getCardViewHeight() {
        // Falls back to the pager's measured height when refreshPager has not yet computed the
        // card size.
        if (mCardViewHeight == 0) {
            mCardViewHeight = mViewPager.getMeasuredHeight();
        }
        return mCardViewHeight;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoggingStatusEvent obj) {
        if (mPresenter != null) {
            // On a login status change the presenter's data is cleared before the page list is
            // requested again.
            mPresenter.clearData();
            mPresenter.requestHomePageList();
        }
    }

    @Override
    public void hideLoading() {
        // The view may not be bound when this is called, so it is checked for null before the
        // refresh spinner is stopped.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        super.hideLoading();
    }

    /**
     * Reads mFragments directly, so it always reflects the list as rebuilt in refreshPager.
     */
    public class OlderPageAdapter extends FragmentStatePagerAdapter {

        public OlderPageAdapter(FragmentManager fm) {
            // Only the current page reaches RESUMED; the other pages stop at STARTED.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return ArraysUtils.isNotEmpty(mFragments) ? mFragments.size() : 0;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager drop and recreate every page on a data
            // change instead of keeping old fragments.
            return POSITION_NONE;
        }

    }

}
