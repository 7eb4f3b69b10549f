/*
 * Shows the "about us" screen: a title, the app version and a vertical list of menu actions.
 * `initData` fills the `@BindView` fields' content, installs the `AboutMenuAdapter` and passes it
 * the list from `getMenuList`. The lifecycle and key overrides only wrap the superclass calls with
 * NBS tracing hooks, so screen behaviour comes from `BaseTitleAc`.
 */
package com.finance.market.business.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.base.BaseTitleAc;
import com.bank.baseframe.utils.android.AppUtils;
import com.bank.baseframe.utils.android.LogUtils;
import com.finance.market.R;
import com.finance.market.actions.about.ChannelCooperationAction;
import com.finance.market.actions.about.CustomRuleAction;
import com.finance.market.actions.about.OfficialWebsiteAction;
import com.finance.market.actions.about.PrivacyPolicyAction;
import com.finance.market.actions.about.ServicePhoneAction;
import com.finance.market.actions.about.WechatAction;
import com.finance.market.adapter.about.AboutMenuAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/AboutAc")
@NBSInstrumented
public class AboutAc extends BaseTitleAc {

    /**
     * Public trace handle of the NBS instrumentation; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * Filled by `AboutAc_ViewBinding`; `initData` reads `tvVersion` and `rvMenu`, so the binding
     * must run before it.
     */
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    private AboutMenuAdapter aboutMenuAdapter;
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutAc.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ac;
    }

    @Override
    protected void initData() {
        setTitle("关于我们");
        // The version name is read from the installed package, so it always matches the running
        // build.
        tvVersion.setText("版本号：" + AppUtils.getVersionName(this));
        aboutMenuAdapter = new AboutMenuAdapter(this);
        // The layout manager and adapter are attached before `setData`, so the rows are laid out
        // as soon as the data arrives.
        rvMenu.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvMenu.setAdapter(aboutMenuAdapter);
        aboutMenuAdapter.setData(getMenuList());
    }
    /**
     * Menu order in the list follows insertion order: website, WeChat, phone, privacy policy,
     * channel cooperation.
     */
    private List<BaseAction> getMenuList() {
        List<BaseAction> list = new ArrayList<>();
        list.add(new OfficialWebsiteAction(this));
        list.add(new WechatAction(this));
        list.add(new ServicePhoneAction(this));
        list.add(new PrivacyPolicyAction(this));
        list.add(new ChannelCooperationAction(this));
        // The custom-rule entry appears only while `LogUtils.isLogOpen` is true, so release builds
        // with logging off show five rows instead of six.
        if (LogUtils.isLogOpen) {
            list.add(new CustomRuleAction(this));
        }
        return list;
    }
    @Override
    protected void initEvents() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before `super.onCreate` so that the whole base-class creation, including
        // layout setup, falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press and then defers to the default handling, so Back and other keys
        // behave as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override brackets the super call with begin and end hooks so the monitor
        // measures only that step.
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

}
