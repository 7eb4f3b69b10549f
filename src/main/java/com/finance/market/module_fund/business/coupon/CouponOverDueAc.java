/*
 * Shows a titled screen with two tabs, used and expired coupon records, each backed by its own
 * CouponOverDueFm. initData builds the two fragments with status codes "2" and "4" and hands them,
 * with the tab titles, to the inner pager adapter. It then links the tab strip to the ViewPager.
 * The lifecycle overrides only surround the base class calls with instrumentation calls. The
 * router path on the class annotation is how other screens reach this activity.
 */
package com.finance.market.module_fund.business.coupon;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.base.BaseTitleAc;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.R2;
import com.finance.market.widgets.tab.PagerSlidingTabStrip;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
@Route(path = "/fund/CouponOverDueAc")
public class CouponOverDueAc extends BaseTitleAc {
    public NBSTraceUnit _nbs_trace;
    @BindView(R2.id.tabs_coupon_overdue_title)
    PagerSlidingTabStrip tabsCouponOverdueTitle;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutId() {
        return R.layout.fund_ac_coupon_overdue;
    }

    @Override
    protected void initData() {
        setTitle("优惠券使用/过期记录");
        // The titles read "used" and "expired". Their order must match the fragment list below,
        // since the adapter pairs titles and fragments by index.
        String[] titles = new String[]{"已使用", "已过期"};
        //创建fragment的集合
        ArrayList<BaseFm> fragmentArrayList = new ArrayList<>();
        CouponOverDueFm couponOverDueFmUse = new CouponOverDueFm();
        // Status "2" backs the used tab and "4" the expired tab; each fragment sends its value as
        // the "status" request argument.
        couponOverDueFmUse.setCouponStatus("2");
        CouponOverDueFm couponOverDueFmOverDue = new CouponOverDueFm();
        couponOverDueFmOverDue.setCouponStatus("4");
        fragmentArrayList.add(couponOverDueFmUse);
        fragmentArrayList.add(couponOverDueFmOverDue);
        CouponOverdueFragmentPagerAdapter adapter = new CouponOverdueFragmentPagerAdapter(getSupportFragmentManager(), fragmentArrayList, titles);
        // The limit equals the page count (2), so both fragments stay alive while switching tabs
        // and neither reloads from scratch on each swipe.
        viewpager.setOffscreenPageLimit(fragmentArrayList.size());
        viewpager.setAdapter(adapter);
        // Comes after setAdapter because the tab strip reads the page count and titles from the
        // pager's adapter.
        tabsCouponOverdueTitle.setViewPager(viewpager);

    }

    @Override
    protected void initEvents() {

    }

    /**
     * Serves pages from a fixed, pre-built fragment list. tabTitle must be at least as long as
     * that list, or getPageTitle throws for the extra positions.
     */
    public class CouponOverdueFragmentPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<BaseFm> fragmentsList;
        private String[] tabTitle;

        public CouponOverdueFragmentPagerAdapter(FragmentManager fm, ArrayList<BaseFm> fragments, String[] strings) {
            // With this behaviour only the visible page is moved to the resumed state; the other
            // page stays started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragmentsList = fragments;
            tabTitle = strings;
        }


        @Override
        public int getCount() {
            return fragmentsList.size();
        }

        @Override
        public BaseFm getItem(int position) {
            return fragmentsList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitle[position];
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the measured time covers the base class's
        // creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
