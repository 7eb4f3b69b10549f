/*
 * Screen reached by its router path. It hosts two pages in a ViewPager, the total-asset fragment
 * and the total-income fragment, with a tab strip bound to the pager and a back button that closes
 * the activity. initData builds the fragment list, then the adapter, and then links the pager to
 * the tabs. The adapter reads mFragments and mTabTitles by the same index, so both must keep the
 * same length and order. The lifecycle overrides wrap the base calls with performance-monitoring
 * hooks.
 */
package com.finance.market.module_fund.business.asset;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bank.baseframe.base.BaseTitleAc;
import com.finance.market.module_fund.R;
import com.finance.market.widgets.tab.PagerSlidingTabStrip;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 总资产 容器
 */
@Route(path = "/fund/TotalAssetContainerAc")
@NBSInstrumented
public class TotalAssetContainerAc extends BaseTitleAc {
    /**
     * Public field for the monitoring agent's tracing; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.pager_tabs)
    PagerSlidingTabStrip pagerTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> mFragments;
    /**
     * Page titles, indexed by position to match mFragments: index 0 is the asset tab and index 1
     * is the income tab.
     */
    private String[] mTabTitles = new String[]{"总资产", "总收益"};

    @Override
    protected int getLayoutId() {
        return R.layout.fund_total_asset_container_ac;
    }

    @Override
    protected void initEvents() {
        // Back closes this activity.
        ivBack.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            finish();
        });
    }

    @Override
    protected void initData() {
        hideTitle();
        mFragments = new ArrayList<>();
        mFragments.add(new TotalAssetFm());
        mFragments.add(new TotalIncomeFm());
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager());
        // 初始化Fragment数量
        viewPager.setOffscreenPageLimit(mFragments.size());
        // The offscreen limit set above equals the page count, 2, so the pager keeps both
        // fragments' views when the user switches tabs instead of destroying and rebuilding them.
        viewPager.setAdapter(adapter);
        // This runs after setAdapter, so the pager already has both pages when the strip is
        // attached.
        pagerTabs.setViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Serves the fragments this activity created, instead of making new ones per position.
     */
    public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public FragmentPagerAdapter(FragmentManager fm) {
            // With this behavior only the selected page's fragment reaches RESUMED; the other page
            // is held at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance for the position. FragmentPagerAdapter calls this only
            // when the fragment manager has no fragment for that page yet.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the title array directly, so a position of 2 or more would throw.
            return mTabTitles[position];
        }

    }

}
