/*
 * Shows a vertical list of settings actions in a RecyclerView titled "彩蛋". initEvents finds the
 * list view. initData, which needs that view, builds the adapter, attaches it and hands it the
 * actions from getMenuList. The RunModelSetAction entry is given iActionListener, which logs the
 * value it reports and redraws the whole list so changed entries show. The lifecycle overrides
 * only add NBS tracing around the super calls.
 */
package com.finance.market.business.setting;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.actions.base.IActionListener;
import com.bank.baseframe.base.BaseTitleAc;
import com.bank.baseframe.utils.android.LogUtils;
import com.blankj.ALog;
import com.finance.market.actions.setting.ChannelAction;
import com.finance.market.actions.setting.CustomUserAction;
import com.finance.market.actions.setting.JpushAliasAction;
import com.finance.market.actions.setting.JpushIdAction;
import com.finance.market.actions.setting.RunModelSetAction;
import com.finance.market.adapter.PrivacySettingMenuAdapter;
import com.finance.market.common.R;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class PrivacySettingAc extends BaseTitleAc {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_setting_ac;
    }


    /**
     * Created in initData; iActionListener reads it and may find it still null before then.
     */
    private PrivacySettingMenuAdapter mAdapter;
    private RecyclerView mRvSet;


    @Override
    protected void initEvents() {
        // mRvSet is looked up only here, so initData, which sets its layout manager and adapter,
        // must run after initEvents or it fails on a null view.
        mRvSet = findViewById(R.id.rv_set);
    }

    @Override
    protected void initData() {
        setTitle("彩蛋");
        // The adapter is assigned before getMenuList builds the actions, so any report those
        // actions make through the listener finds a non-null adapter.
        mAdapter = new PrivacySettingMenuAdapter(this);
        mRvSet.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvSet.setAdapter(mAdapter);
        mAdapter.setData(getMenuList());
    }

    /**
     * Builds a new list on each call, with entries in the order they are added: RunModelSetAction,
     * ChannelAction, JpushIdAction, JpushAliasAction, and CustomUserAction when enabled.
     */
    private List<BaseAction> getMenuList() {
        List<BaseAction> list = new ArrayList<>();
        //版本setting
        RunModelSetAction runModelSetAction = new RunModelSetAction(this, iActionListener);
        list.add(runModelSetAction);
        //渠道号set or info
        ChannelAction channelAction = new ChannelAction(this);
        list.add(channelAction);

        //极光Id
        JpushIdAction jpushIdAction = new JpushIdAction(this);
        list.add(jpushIdAction);

        //极光别名
        JpushAliasAction action = new JpushAliasAction(this);
        list.add(action);

        //自定义用户信息
        if (LogUtils.isLogOpen) {
            CustomUserAction customUserAction = new CustomUserAction(this);
            list.add(customUserAction);
        }
        return list;
    }


    /**
     * This field is set when the activity object is constructed, well before getMenuList passes it
     * to RunModelSetAction. It receives only a string and no position, so it redraws every row
     * with notifyDataSetChanged.
     */
    private IActionListener iActionListener = new IActionListener() {
        @Override
        public void action(String o) {
            ALog.d("value:" + o);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class setup is inside the measured
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
}
