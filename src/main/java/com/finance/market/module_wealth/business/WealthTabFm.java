/*
 * Hosts a pager of two or three child fragments and tints a header arc and the page background as
 * the user swipes between them. The tabs are rebuilt from the view model's tab configuration. Two
 * pages are fixed, and a third is added when bidAreaTabShow is "1". Titles, fragments and the
 * three colour lists are filled in the same order, so one index addresses the same page in all of
 * them. Account-auth results open at most one reminder dialog per calendar day, and EventBus
 * events can select a tab or re-request the tab config.
 */
package com.finance.market.module_wealth.business;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.base.mvvm.BaseBindingFragment;
import com.bank.baseframe.utils.android.Store.UserStoreHelper;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.baseDialog.dialogs.CommonDialog;
import com.blankj.ALog;
import com.finance.market.common.store.UserConfig;
import com.finance.market.event.LoggingStatusEvent;
import com.finance.market.event.WealthTabPositionEvent;
import com.finance.market.module_wealth.R;
import com.finance.market.module_wealth.databinding.WealthDialogAuthBinding;
import com.finance.market.module_wealth.databinding.WealthTabFmBinding;
import com.finance.market.module_wealth.model.WealthTabConfigInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 理财 TabFm
 *
 */
@Route(path = "/wealth/WealthTabFm")
public class WealthTabFm extends BaseBindingFragment<WealthTabViewModel, WealthTabFmBinding> {

    /**
     * Parallel to mFragments: the adapter reads a title and a fragment at the same position, so
     * refreshTab always appends to both together.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<BaseFm> mFragments = new ArrayList<>();

    /**
     * Per-page colour strings indexed like mFragments; each scroll callback parses them with
     * Color.parseColor, so every entry must be a valid colour string such as "#RRGGBB".
     */
    private List<String> startColors = new ArrayList<>();
    private List<String> endColors = new ArrayList<>();
    private List<String> mainBgColors = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the two subscriber methods below can be called at
        // any point between these calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wealth_tab_fm;
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void initEvents() {

        mViewDataBinding.tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On the last page there is no next page, so next is clamped to the last index and
                // the blend stays constant; with three pages, position 2 gives next 3, which is
                // clamped back to 2.
                int next = position + 1;
                if (next >= startColors.size()) {
                    next = startColors.size() - 1;
                }
                // positionOffset runs from 0 to 1 during a swipe: at 0 the blend is the current
                // page's colour and near 1 it approaches the next page's, so the arc gradient
                // shifts smoothly during the drag.
                int startColor = (Integer) ArgbEvaluator.getInstance().evaluate(positionOffset, Color.parseColor(startColors.get(position)), Color.parseColor(startColors.get(next)));
                int endColor = (Integer) ArgbEvaluator.getInstance().evaluate(positionOffset, Color.parseColor(endColors.get(position)), Color.parseColor(endColors.get(next)));
                mViewDataBinding.viewArc.setGradientColor(startColor, endColor);

                // The page background is blended the same way, for example from "#f4f4f4" on the
                // first page towards "#ffffff" on the second.
                int mainBgColor = (Integer) ArgbEvaluator.getInstance().evaluate(positionOffset, Color.parseColor(mainBgColors.get(position)), Color.parseColor(mainBgColors.get(next)));
                mViewDataBinding.rlParent.setBackgroundColor(mainBgColor);
            }

            @Override
            public void onPageSelected(int position) {
                // Selection is only passed to the instrumentation enter/exit hooks; the colours
                // come entirely from onPageScrolled.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {

        // Identity verification takes priority: type 1 if not identified, type 2 only when
        // identified but without a bound card, and nothing if both are done or the result is null.
        mViewModel.accountAuthData.observe(this, data -> {
            if (data == null) {
                return;
            }
            if (!data.isIdentify()) {
                showAuthOrBankDialog(1);
            } else if (!data.isBindBankCard()) {
                showAuthOrBankDialog(2);
            }
        });

        mViewModel.tabConfigData.observe(this, data -> {

            // These guards skip a rebuild when the pager already matches the config. A failed
            // request posts null, which keeps any existing tabs. Two pages with a flag other than
            // "1", or three pages with "1", are left alone. Three pages followed by a flag of "0"
            // falls through and shrinks to two, and an empty pager with null data still builds the
            // two fixed tabs.
            int mFragmentsSize = mFragments.size();
            if (mFragmentsSize > 0 && data == null) {
                return;
            }
            if (mFragmentsSize == 2 && (data != null) && !StringUtils.isEquals("1", data.bidAreaTabShow)) {
                return;
            }
            if (mFragmentsSize == 3 && (data != null) && StringUtils.isEquals("1", data.bidAreaTabShow)) {
                return;
            }

            refreshTab(data);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserConfig.isLogined()) {
            // Checked only for logged-in users; the view model then also skips the request if a
            // dialog date for today is already stored.
            mViewModel.requestAccountAuthStatus();
        }
    }

    /**
     * Replaces every page: removes the old fragments from the child manager, refills titles and
     * colours from scratch, and installs a fresh adapter so the pager and tab strip pick up the
     * new count.
     */
    private void refreshTab(WealthTabConfigInfo tabData) {

        ALog.d("refreshTab");

        // The old instances must leave the child FragmentManager first, because the new adapter
        // adds new instances through the same manager.
        if (ArraysUtils.isNotEmpty(mFragments)) {

            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : mFragments) {
                ft.remove(fragment);
            }
            try {
                ft.commitNow();                           // 两种方法进行提交保证所有的fragment都移除了
            } catch (Exception e) {
                ALog.d("refreshPager e.getMessage:" + e.getMessage());
                e.printStackTrace();
                // If commitNow throws, the same transaction is committed with
                // commitAllowingStateLoss, which runs later rather than immediately.
                ft.commitAllowingStateLoss();
            }
            mFragments.clear();
        }

        // Cleared together so every list restarts at index 0 and stays aligned with mFragments.
        mTitles.clear();

        startColors.clear();
        endColors.clear();
        mainBgColors.clear();

        // The first two pages and their colours are always present, whatever the config says.
        mFragments.add(new HighWealthFm());
        mTitles.add("高端财富");

        startColors.add("#33232F");
        endColors.add("#444C65");
        mainBgColors.add("#f4f4f4");

        mFragments.add(new BankPlusListFm());
        mTitles.add("银行精选");

        startColors.add("#A63232");
        endColors.add("#E15858");
        mainBgColors.add("#ffffff");

        // The third page appears only when the flag equals "1"; a null config yields exactly two
        // pages.
        if (tabData != null && StringUtils.isEquals("1", tabData.bidAreaTabShow)) {
            mFragments.add(new DirectInvestFm());
            mTitles.add("直投专区");

            startColors.add("#C94E27");
            endColors.add("#F37960");
            mainBgColors.add("#f4f4f4");
        }

        // With this behaviour only the visible page's fragment reaches RESUMED, while the others
        // stop at STARTED.
        WealthFragmentPageAdapter adapter = new WealthFragmentPageAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewDataBinding.viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page's fragment attached, so swiping between
        // tabs does not recreate them.
        mViewDataBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        // Bound after the adapter is set, so the strip reads titles through getPageTitle.
        mViewDataBinding.tabs.setViewPager(mViewDataBinding.viewPager);
    }

    /**
     * Reads the outer lists live, so getCount and getItem reflect whatever refreshTab last filled.
     */
    public class WealthFragmentPageAdapter extends FragmentStatePagerAdapter {

        public WealthFragmentPageAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    /**
     * Shows the identity reminder for type 1 and the bank-card reminder for any other value.
     * Today's date as yyyy-MM-dd is compared with the stored "dialogDate". A match returns early,
     * so at most one reminder appears per day across both types.
     */
    public void showAuthOrBankDialog(int type) {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String oldDats = UserStoreHelper.getValue("dialogDate", "");
        if (StringUtils.isNotEmpty(oldDats) && StringUtils.isEquals(oldDats, date)) {
            return;
        }

        // Written before the dialog is shown, so the daily limit holds however the dialog is later
        // closed.
        UserStoreHelper.setValue("dialogDate", date);
        final CommonDialog commDialog = new CommonDialog(getViewContext());
        // Inflated with no parent because the root becomes the dialog's content view below.
        WealthDialogAuthBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.wealth_dialog_auth, null, false);
        dialogBinding.ivClose.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            commDialog.dismiss();
        });
        if (type == 1) {
            dialogBinding.ivHeader.setImageResource(R.mipmap.ic_auth_dialog_header);
            dialogBinding.title.setText("实名提醒");
            dialogBinding.des.setText("为保障账户安全，请完成实名认证");
            dialogBinding.btnConfirm.setText("去实名");
            dialogBinding.btnConfirm.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // The confirm button routes to the certification screen and then dismisses the
                // dialog.
                ARouter.getInstance().build("/login/CertificationAc").navigation();
                commDialog.dismiss();
            });
        } else {
            dialogBinding.ivHeader.setImageResource(R.mipmap.ic_auth_dialog_bank);
            dialogBinding.title.setText("绑卡提醒");
            dialogBinding.des.setText("绑定银行卡才能进行\n充值/提现/购买操作哦");
            dialogBinding.btnConfirm.setText("去绑卡");
            dialogBinding.btnConfirm.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                ARouter.getInstance().build("/mine/BankCardBindAc").navigation();
                commDialog.dismiss();
            });
        }
        commDialog.setContentView(dialogBinding.getRoot());
        commDialog.show();
        // Runs after show so VdsAgent receives a dialog that is already displayed.
        VdsAgent.showDialog((Dialog) commDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WealthTabPositionEvent event) {
        if (event == null) {
            return;
        }
        if (mFragments == null || mFragments.size() <= 0) {
            return;
        }
        if (mViewDataBinding.viewPager == null) {
            return;
        }

        // Indices at or beyond the page count are ignored; for example, tabIndex 2 does nothing
        // while only two pages exist.
        if (event.tabIndex < mFragments.size()) {
            mViewDataBinding.viewPager.setCurrentItem(event.tabIndex);
        }
    }

    /**
     * Without a thread mode this runs on the posting thread; any login-status change re-requests
     * the config, and tabConfigData then decides whether the tabs are rebuilt.
     */
    @Subscribe
    public void onEventMainThread(LoggingStatusEvent event) {
        mViewModel.requestWealthTabConfig();
    }
}
