/*
 * Shows the user center screen with the nickname, the bank card binding state, a menu of actions
 * and a logout button. The activity creates a UserInfoPresenter, which loads the card state each
 * time the screen resumes and whenever a BankCardBindEvent arrives on EventBus, and sends it back
 * through setBankCardState(). Logout clears the stored user info, posts a LoggingStatusEvent and
 * closes the screen. The lifecycle overrides also report timings and key presses to the NBS
 * monitoring agent.
 */
package com.finance.market.module_mine.business.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.base.BaseTitleAc;
import com.bank.baseframe.helper.adapter.CommonRecycleViewDivider;
import com.bank.baseframe.widgets.baseDialog.DialogUtils;
import com.bank.baseframe.widgets.baseDialog.bean.DialogBean;
import com.bank.baseframe.widgets.baseDialog.dialogs.CommonDialog;
import com.bank.baseframe.widgets.baseDialog.interfaces.OnDialogSelectListener;
import com.finance.market.common.store.UserConfig;
import com.finance.market.event.LoggingStatusEvent;
import com.finance.market.module_mine.R;
import com.finance.market.module_mine.R2;
import com.finance.market.module_mine.actions.AboutAction;
import com.finance.market.module_mine.actions.AccountSecretAction;
import com.finance.market.module_mine.actions.CacheAction;
import com.finance.market.module_mine.adapter.UserMenuAdapter;
import com.finance.market.module_mine.event.BankCardBindEvent;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class UserInfoAc extends BaseTitleAc {

    /**
     * Trace handle for the NBS monitoring agent; the activity's own code never reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @BindView(R2.id.img_head)
    ImageView imgHead;
    @BindView(R2.id.tv_nick)
    TextView tvNick;
    @BindView(R2.id.ll_bank_card)
    LinearLayout llBankCard;
    @BindView(R2.id.tv_bind_state)
    TextView tvBindState;
    @BindView(R2.id.rv_menu)
    RecyclerView rvMenu;

    /**
     * Opens the screen from any context; a context that is not an Activity may need a new-task
     * flag for this call to succeed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInfoAc.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_info_ac;
    }

    private UserInfoPresenter userInfoPresenter;

    @Override
    protected void initEvents() {
        // The presenter is created here and used in onResume(), so the base class must call
        // initEvents() before the first onResume(), or that call will fail with a null presenter.
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attachView(this);

        llBankCard.setOnClickListener(v -> {
            // Reports the click to the GrowingIO analytics SDK before handling it.
            VdsAgent.lambdaOnClick(v);
            userInfoPresenter.clickToBankCard();
        });
    }

    private UserMenuAdapter userMenuAdapter;

    @Override
    protected void initData() {
        setTitle("个人中心");
        // Registered here and unregistered in onDestroy(); registering the same instance twice
        // would make EventBus throw.
        EventBus.getDefault().register(this);

        userMenuAdapter = new UserMenuAdapter(this);
        rvMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adds a divider between menu rows; 1 is passed to CommonRecycleViewDivider.
        rvMenu.addItemDecoration(new CommonRecycleViewDivider(this, 1));
        rvMenu.setAdapter(userMenuAdapter);

        tvNick.setText(UserConfig.getUsername());

        // The three actions must be created before getMenuList() runs, because it adds these
        // fields to the list and would otherwise add nulls.
        cacheAction = new CacheAction(this);
        aboutAction = new AboutAction(this);
        accountSecretAction = new AccountSecretAction(this);
        userMenuAdapter.setData(getMenuList());
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reloads the card binding state on every resume, so a change made on another screen shows
        // up when the user comes back.
        userInfoPresenter.requestBindCardStateInfo();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private CacheAction cacheAction;
    private AboutAction aboutAction;
    private AccountSecretAction accountSecretAction;

    /**
     * Sets the menu order shown in the list: cache, then about, then account security.
     */
    private List<BaseAction> getMenuList() {
        List<BaseAction> list = new ArrayList<>();
        list.add(cacheAction);
        list.add(aboutAction);
        list.add(accountSecretAction);
        return list;
    }

    public void setBankCardState(String state) {
        // The null check covers a presenter reply that arrives after the views have been unbound.
        if (tvBindState != null) tvBindState.setText(state);
    }

    @OnClick({R2.id.ll_head, R2.id.tv_logout})
    public void onViewClicked(View view) {
        // Both the header and the logout button are routed here, but only logout has a branch, so
        // tapping the header does nothing.
        if (view.getId() == R.id.tv_logout) {
            DialogBean dialogBean = new DialogBean();
            dialogBean.setTitle("提示");
            dialogBean.setContent("确认退出？");
            dialogBean.setBtnTextOk("确认");
            dialogBean.setBtnTextCancel("取消");
            // Only a confirm action is handled; cancelling just closes the dialog and keeps the
            // user logged in.
            DialogUtils.getInstance().setDialog(new CommonDialog(this)).setDialogBean(dialogBean).setOnDialogSelectListener(new OnDialogSelectListener() {
                @Override
                public void onOkClicked() {
                    //清除个人信息
                    UserConfig.clearUserInfo();
                    //发送退出登录事件
                    EventBus.getDefault().post(new LoggingStatusEvent(0));
                    // The activity closes after the logout event has been posted, so subscribers
                    // hear about it first.
                    finish();
                }
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register() in initData(); without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BankCardBindEvent eventType) {
        // The null check skips the reload if an event arrives before initEvents() has created the
        // presenter.
        if (userInfoPresenter != null) userInfoPresenter.requestBindCardStateInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate() so that the agent also times the base class
        // setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the NBS agent, then keeps the default handling.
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
    protected void onStart() {
        // The start and stop hooks tell the agent when the screen is visible.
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
