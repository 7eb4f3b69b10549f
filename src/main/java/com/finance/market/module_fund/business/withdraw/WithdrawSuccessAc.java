/*
 * Shows the result of a withdrawal: initData reads a serialized list from the "list" intent extra
 * and fills two title/content pairs from its first two entries. The text fields are filled by
 * WithdrawSuccessAc_ViewBinding, which also routes both clickable views to onViewClicked. The
 * complete button returns to the "/fund/BounsListAc" route, and the phone row dials the number
 * shown in tvServicePhone. Each lifecycle override wraps its super call with NBS tracing calls, so
 * the base behavior is unchanged.
 */
package com.finance.market.module_fund.business.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.BaseTitleAc;
import com.bank.baseframe.utils.android.AppUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.R2;
import com.finance.market.module_fund.model.withdraw.WithdrawResultInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

@Route(path = "/fund/WithdrawSuccessAc")
@NBSInstrumented
public class WithdrawSuccessAc extends BaseTitleAc {
    public NBSTraceUnit _nbs_trace;
    @BindView(R2.id.tv_result_title1)
    TextView tvResultTitle1;
    @BindView(R2.id.tv_result_content1)
    TextView tvResultContent1;
    @BindView(R2.id.tv_result_title2)
    TextView tvResultTitle2;
    @BindView(R2.id.tv_result_content2)
    TextView tvResultContent2;
    @BindView(R2.id.tv_service_phone)
    TextView tvServicePhone;



    @Override
    protected int getLayoutId() {
        return R.layout.fund_withdraw_success_ac;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {
        setTitle("提现结果");
        // The cast only checks that the extra is a List, not the element type; a wrong element
        // type would surface later as a ClassCastException in list.get(...).title.
        List<WithdrawResultInfo> list = (List<WithdrawResultInfo>) getIntent().getSerializableExtra("list");
        // With no extra, the method returns early and the four text views keep whatever the layout
        // gave them.
        if(list == null){
            return ;
        }else{
            // Only indexes 0 and 1 are read. A list of zero or one entries changes none of the
            // four views, and any entries from index 2 on are ignored.
            if(list.size() >= 2){
                tvResultTitle1.setText(list.get(0).title);
                tvResultContent1.setText(list.get(0).desc);
                tvResultTitle2.setText(list.get(1).title);
                tvResultContent2.setText(list.get(1).desc);
            }
        }
    }


    /**
     * The annotation uses R2 ids, which ButterKnife needs in library modules, while the branches
     * below compare against R ids; both name the same views.
     */
    @OnClick({R2.id.tv_btn_complete,R2.id.ll_phone_service})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tv_btn_complete){//完成
            // FLAG_ACTIVITY_CLEAR_TOP returns to an existing instance of that screen and removes
            // the activities above it, rather than stacking a new copy on top of this result page.
            ARouter.getInstance().build("/fund/BounsListAc")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation(this);
        }else if(view.getId() == R.id.ll_phone_service){//电话
            // The number comes from the displayed text, so dashes are removed before dialing; for
            // example "12-34" becomes "1234". An empty label dials nothing.
            String phone = tvServicePhone.getText().toString();
            if(StringUtils.isNotEmpty(phone)){
                AppUtils.phoneCall(this,phone.replace("-",""));
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and is closed after it, so the base class setup
        // falls inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is only reported, and the result comes from super, so back handling is
        // unchanged.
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
        // The monitor is told of start and stop before the super calls, which keeps its count of
        // visible activities in step with the framework.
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
