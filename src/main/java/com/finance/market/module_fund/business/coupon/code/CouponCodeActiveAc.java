/*
 * Screen where a user types or pastes a coupon code and submits it for activation. The entry
 * field's text enables or disables the submit button, a click hands the text to the presenter, and
 * the presenter calls back onActiveSuccess to broadcast a reload event and clear the field. Each
 * resume schedules a clipboard read that fills the field with a copied 12-character text and then
 * empties the clipboard. The lifecycle overrides wrap the base calls with instrumentation hooks
 * before and after.
 */
package com.finance.market.module_fund.business.coupon.code;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bank.baseframe.base.BaseTitleAc;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.R2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/fund/CouponCodeActiveAc")
@NBSInstrumented
public class CouponCodeActiveAc extends BaseTitleAc {

    public NBSTraceUnit _nbs_trace;

    @BindView(R2.id.edtTxt_coupon_code)
    EditText edtTxtCouponCode;
    @BindView(R2.id.tv_active)
    TextView tvActive;

    /**
     * Created and attached in initData. The click listener reads it only at click time, so
     * initData must have run before the first click.
     */
    private CouponCodeActivePresenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.fund_coupon_code_active_ac;
    }

    @Override
    protected void initEvents() {
        tvActive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Sends the raw field text, including any surrounding spaces. afterTextChanged
                // disables the button whenever the field is empty.
                mPresenter.postCouponCode(edtTxtCouponCode.getText().toString());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        edtTxtCouponCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change re-evaluates this, including setText from the clipboard or the clear
                // in onActiveSuccess. An empty string disables the button, and one or more
                // characters enable it.
                tvActive.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });

    }


    @Override
    protected void initData() {
        setTitle("券码激活");

        mPresenter = new CouponCodeActivePresenter();
        // attachView gives the presenter this activity as its view, which it calls back through
        // onActiveSuccess.
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // A new Handler on the calling thread's looper runs parseClipBoard 500 ms later. Every
        // resume queues one read, so returning to the screen checks the clipboard again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                parseClipBoard();
            }
        }, 500);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    // 解析剪切板
    private void parseClipBoard() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (!cm.hasPrimaryClip()) {
            return;
        }
        // Only plain-text clips are read, and of those only the first item.
        if (cm.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
            if (item.getText() != null && !item.getText().toString().equals("")) {
                String text = item.getText().toString();
                // Exactly 12 characters is the only accepted length. A 12-character copy fills the
                // field, while one of 11 or 13 characters leaves both the field and the clipboard
                // as they were.
                if (text.length() == 12 ) {
                    // setText fires afterTextChanged, which enables the submit button.
                    edtTxtCouponCode.setText(text);
                    // Clearing after filling stops the same code from being filled in again on the
                    // next resume.
                    clearClipboard();
                }

            }
        }
    }

    /**
     * 清空剪切板
     */
    public void clearClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                // Writes the current clip back and then sets the clipboard text to null. Any
                // exception is caught and logged, so the caller carries on.
                ClipData clip = clipboard.getPrimaryClip();
                clipboard.setPrimaryClip(clip);
                clipboard.setText(null);
            } catch (Exception e) {
                Log.e("clearClipboard error", e.getMessage());
            }
        }
    }

    public void onActiveSuccess() {
        //发送event重新加载优惠券列表
        EventBus.getDefault().post("ReloadDiscountCouponEvent");

        // The field is null once the view binding has been unbound, so a late network callback
        // skips the reset.
        if (edtTxtCouponCode != null) {
            edtTxtCouponCode.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
