/*
 * Hosts the app's main screen, where a bottom navigation bar and a ViewPager of three routed
 * fragments are kept in step in both directions. initData builds the pages and asks the presenter
 * for common config. It also shows the privacy dialog until the user agrees, syncs the analytics
 * user id and push alias with login state, and registers a connectivity receiver that stays until
 * onDestroy. Each onResume asks for version info and a phone registration check, and handles a
 * customer-service notification intent once. onNewIntent can jump to the wealth tab, and two back
 * presses within the wait window end the process.
 */
package com.finance.market.business.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.base.BaseFullScreenAc;
import com.bank.baseframe.utils.android.NetUtils;
import com.bank.baseframe.utils.java.MD5Utils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.baseDialog.DialogUtils;
import com.blankj.ALog;
import com.finance.market.R;
import com.finance.market.common.helper.onlineservice.ServiceConsult;
import com.finance.market.common.helper.push.JPushHelper;
import com.finance.market.common.model.VersionBean;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.scheme.SchemeUrlSet;
import com.finance.market.widgets.dialog.PrivacyConfirmDialog;
import com.finance.market.widgets.dialog.VersionDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目主Activity
 */
@Route(path = "/main/MainAc")
@NBSInstrumented
public class MainActivity extends BaseFullScreenAc {

    /**
     * Trace unit for the trace instrumentation; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.nav_view)
    BottomNavigationView navView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Created in initData and null before that, which is why onResume and the network receiver
     * check it for null.
     */
    private MainPresenter mPresenter;

    /**
     * The three tab fragments, in page order home = 0, wealth = 1, mine = 2, matching the
     * positions of the navigation menu items.
     */
    private BaseFm mHomeFm;
    private BaseFm mWealthFm;
    private BaseFm mMineFm;

    // 监听网络状态变化
    private NetWorkChangedBroadCastReceiver mNetWorkChangedReceiver = new NetWorkChangedBroadCastReceiver();
    // 网络监听是否已注册
    private boolean mNetWorkReceiverRegistered = false;

    /**
     * In milliseconds. Because touchTime starts at 0, the first back press always shows the hint,
     * since currentTime - 0 is far above 2000.
     */
    private long waitTime = 2000;// 两次点击返回键的最小时差，如果大于该值就认为不是快速点击
    /**
     * Time of the last back press that showed the hint.
     */
    private long touchTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.main_ac;
    }

    @Override
    protected void initEvents() {
        // 使用图标原本的颜色
        navView.setItemIconTintList(null);
        // Maps menu item ids to page indices. Returning true marks the item as selected; an
        // unknown id returns false and leaves the selection unchanged.
        navView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.navigation_loan:
                    viewPager.setCurrentItem(1);
                    return true;
                case R.id.navigation_mine: {
                    viewPager.setCurrentItem(2);
                    return true;
                }
            }
            return false;
        });
        // Handles the other direction: a swipe checks the menu item at the same position.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Assumes every page index has a menu item at the same position, so the menu order
                // must match the fragment list order.
                navView.getMenu().getItem(position).setChecked(true);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    protected void initData() {
        // 初始化P
        mPresenter = new MainPresenter();
        // Attached before any request, because the presenter reports results back through this
        // view.
        mPresenter.attachView(this);

        // 初始化首页业务组件
        mHomeFm = (BaseFm) ARouter.getInstance().build("/home/HomePageFmNew").navigation();
        mWealthFm = (BaseFm) ARouter.getInstance().build("/wealth/WealthTabFm").navigation();
        mMineFm = (BaseFm) ARouter.getInstance().build("/mine/MineNewFm").navigation();
        ALog.d("mHomeFm:" + mHomeFm + "-----mWealthFm:" + mWealthFm + "-----mMineFm:" + mMineFm);
        if (mHomeFm == null || mWealthFm == null || mMineFm == null) {
            showToast("首页加载异常");
            // An early return leaves the pager without an adapter. It also skips config, privacy,
            // analytics, push alias and receiver registration; the registered flag keeps onDestroy
            // from unregistering.
            return;
        }
        List<Fragment> list = new ArrayList<>();
        list.add(mHomeFm);
        list.add(mWealthFm);
        list.add(mMineFm);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(list, getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 3 covers all three pages, so switching tabs does not destroy and rebuild
        // them.
        viewPager.setOffscreenPageLimit(3);
        mPresenter.requestCommonConfigInfo();//请求通用配置信息

        if (!AppConfig.isPrivacyAgree()){
            new PrivacyConfirmDialog(this).show();
        }
        // The uid is MD5-hashed before it is set as the analytics user id.
        if (UserConfig.isLogined()) {
            // 设置growing后台的userId
            GrowingIO.getInstance().setUserId(MD5Utils.ecodeByMD5(UserConfig.getUid()));
        }

        // 未登录时删除推送别名
        if (!UserConfig.isLogined() && StringUtils.isNotEmpty(JPushHelper.getInstance().getJPushAlias())) {
            // Removes a push alias that is still set while nobody is logged in.
            JPushHelper.getInstance().deleteAlias();
        }
        // 增加对网络变化的监听
        registerNetWorkChangedBroadCastReceiver();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent is needed so onResume, which reads getIntent(), sees this new intent, for
        // example a notification extra.
        setIntent(intent);
        //跳转到第二个财富tab页
        if (StringUtils.isEquals(SchemeUrlSet.MAIN_TAB_WEALTH, intent.getAction())) {
            // Does nothing if the wealth page (index 1) is already showing.
            if (null != viewPager && viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    public void dealWithVersion(VersionBean bean) {
        // Only two states show the dialog: "2" shows one the user can cancel, "1" shows one they
        // cannot. Any other state shows nothing.
        if (bean.updateState.equals("2")) {
            DialogUtils.getInstance().setDialog(new VersionDialog(this).setCanCancel(true)).setDialogBean(bean).show();
        } else if (bean.updateState.equals("1")) {
            DialogUtils.getInstance().setDialog(new VersionDialog(this).setCanCancel(false)).setDialogBean(bean).show();
        }
    }

    /**
     * 按两次退出app
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // Example: the first press at 10000 ms shows the hint and stores 10000. A press at
            // 11500 gives 1500 < 2000, so the app exits. A press at 12500 instead gives 2500 and
            // shows the hint again.
            if ((currentTime - touchTime) >= waitTime) {
                // 再按一次退出项目
                showToast("再按一次退出");
                touchTime = currentTime;
            } else {
                finish();
                // Ends the whole process after finishing this activity.
                System.exit(0);
            }
            // The back key is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (null != mPresenter) {
            // A false flag means the server is only asked until a version result has been cached.
            mPresenter.requestVersionInfo(false);

            // 判断登录用户手机号是否已注册，如果未注册直接登出
            mPresenter.requestLoginCheckPhone();
        }

        // 通过客服通知打开时，跳转到在线客服页面
        Intent intent = getIntent();
        if (null != intent) {
            // This extra is present when the screen is opened from a customer-service
            // notification.
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
                //onResume()方法会多次执行，因此执行完一次后，清空推送Intent
                ServiceConsult.consultService(this, "主页通知");
                Intent pushIntent = new Intent();
                // Replacing the intent with an empty one keeps later onResume calls from opening
                // the consult page again.
                setIntent(pushIntent);
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    // 监听网络状态变化
    public void registerNetWorkChangedBroadCastReceiver() {
        // Listens for the connectivity-change broadcast, and the flag records the registration so
        // unregistering happens at most once.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetWorkChangedReceiver, intentFilter);
        mNetWorkReceiverRegistered = true;
    }

    private void unRegisterNetWorkChangedBroadCastReceiver() {
        // Skips unregistering when initData returned early before registering, or when the
        // receiver is already unregistered.
        if (!mNetWorkReceiverRegistered) {
            return;
        }
        unregisterReceiver(mNetWorkChangedReceiver);
        mNetWorkReceiverRegistered = false;
    }

    /**
     * Serves a fixed fragment list. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible
     * page reach resumed, while the others stay at started.
     */
    public final class FragmentAdapter extends FragmentPagerAdapter {

        // Fragment 集合
        private List<Fragment> mFragments;

        public FragmentAdapter(final List<Fragment> fragments, FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            // Keeps a reference to the caller's list rather than a copy.
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // The pager only asks for positions 0 to getCount() - 1.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

    public class NetWorkChangedBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent.getAction() == ConnectivityManager.CONNECTIVITY_ACTION) {
                boolean isConnected = NetUtils.isConnected(context);
                ALog.d("网络状态发生变化：" + intent.getAction() + "，isConnected：" + isConnected + ",isInitialStickyBroadcast()" + isInitialStickyBroadcast());
                // The sticky broadcast delivered at registration is ignored, and so is a change to
                // disconnected. Only a real change to connected forces a version check that
                // bypasses the cached result.
                if (!isInitialStickyBroadcast() && null != mPresenter && isConnected) {
                    // 强制重新加载版本信息
                    mPresenter.requestVersionInfo(true);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy; the guard makes this a no-op when nothing was
        // registered.
        unRegisterNetWorkChangedBroadCastReceiver();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each lifecycle override below wraps its super call in begin/end hooks of the trace
        // instrumentation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
}
