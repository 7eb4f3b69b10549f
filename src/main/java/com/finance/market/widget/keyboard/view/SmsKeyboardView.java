/*
 * SMS code popup that routes keypad taps into a six-slot input, shows a phone number and runs a
 * 60-second resend countdown on the resend label. Each show clears the input and calls
 * onCountDown, which either resumes the countdown from the milliseconds left or starts it at full
 * length. The timer is static, so every instance shares it, while countDownSeconds and
 * isNewRequest belong to each instance. setPhone flags isNewRequest when the shown number changes
 * during a countdown, so the next onCountDown restarts from 60 seconds. Tapping the label asks
 * OnSendSmsListener to resend.
 */
package com.finance.market.widget.keyboard.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.R;
import com.finance.market.utils.CustomCountDownTimer;
import com.finance.market.widget.keyboard.base.BaseKeyboard;
import com.finance.market.widget.keyboard.bean.KeyboardKeyBean;
import com.finance.market.widget.keyboard.interfaces.OnEnterNumberListener;
import com.finance.market.widget.keyboard.interfaces.OnSelecteKeyListener;
import com.finance.market.widget.keyboard.interfaces.OnSendSmsListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SmsKeyboardView extends BaseKeyboard {

    private KeyboardView keyboard;
    private NumberEditTextView edtTxtNumber;
    private ImageView imgClose;
    private TextView tvPhone;
    private TextView tvResend;

    /**
     * Both values are in milliseconds: a 1000 ms tick and a 60000 ms total.
     */
    private static final int TICK_SECONDS = 1000;
    private static final int TOTAL_SECONDS = 1000 * 60;
    private static CustomCountDownTimer mCountDownTimer = null;
    private boolean isNewRequest;
    /**
     * Holds milliseconds, not seconds: the time left at the latest tick, 60000 at a fresh start
     * and 0 once the timer finishes.
     */
    private long countDownSeconds;
    private OnSendSmsListener onSendSmsListener;

    public SmsKeyboardView setOnSendSmsListener(OnSendSmsListener onSendSmsListener) {
        this.onSendSmsListener = onSendSmsListener;
        return this;
    }

    @Override
    public BaseKeyboard setOnEnterNumberListener(OnEnterNumberListener onEnterNumberListener) {
        return super.setOnEnterNumberListener(onEnterNumberListener);
    }

    public SmsKeyboardView(Context context) {
        super(context);
    }

    @Override
    protected int getContentId() {
        return R.layout.widget_sms_keyboard;
    }

    @Override
    protected void init() {
        keyboard = rootView.findViewById(R.id.keyboard);
        edtTxtNumber = rootView.findViewById(R.id.edtTxt_number);
        imgClose = rootView.findViewById(R.id.img_close);
        tvPhone = rootView.findViewById(R.id.tv_phone);
        tvResend = rootView.findViewById(R.id.tv_resend);

        keyboard.setOnSelecteKeyListener(new OnSelecteKeyListener() {
            @Override
            public void onKeySelected(KeyboardKeyBean bean) {
                if (bean.getType() == 1) {
                    edtTxtNumber.onAddNumber(bean.getValue());
                } else if (bean.getType() == 2) {
                    edtTxtNumber.onRemove();
                } else if (bean.getType() == 3) {
                    // Unlike the password popup, a full six-digit code notifies the listener but
                    // does not dismiss the popup.
                    if (edtTxtNumber.getResult().length() != 6) {
                        Toast toast = Toast.makeText(mContext, "请输入6位短信验证码", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else {
                        if (onEnterNumberListener != null) {
                            onEnterNumberListener.onNumberResult(edtTxtNumber.getResult());
                        }
                    }
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tvResend.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onResendSms();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void onResendSms() {
        // 重新发送验证码
        if (onSendSmsListener != null) {
            onSendSmsListener.onResendSms();
        }
    }

    public void onCountDown() {
        // 再次请求验证码
        if (isNewRequest) {
            isNewRequest = false;

            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
        }

        tvResend.setEnabled(false);
        // With no timer, counting starts fresh at 60000 ms. An existing timer is cancelled and
        // replaced by one that resumes from the last tick; for example, with 42000 ms left the
        // label reads 42 and counting carries on from there.
        if (mCountDownTimer == null) {
            countDownSeconds = TOTAL_SECONDS;
        } else {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // The label is set here because the first tick has not arrived yet; integer division shows
        // whole seconds.
        tvResend.setText(countDownSeconds / 1000 + "s后重新获取");
        mCountDownTimer = new CustomCountDownTimer(countDownSeconds, TICK_SECONDS, new CustomCountDownTimer.TimerTickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Saved so that a later onCountDown can resume from this point.
                countDownSeconds = millisUntilFinished;
                if (tvResend != null) {
                    tvResend.setText(millisUntilFinished / 1000 + "s后重新获取");
                }
            }

            @Override
            public void onFinish() {
                // Clearing the static field and zeroing the time make the next onCountDown start a
                // full 60 seconds and make isCounting return false.
                mCountDownTimer = null;
                if (tvResend != null) {
                    tvResend.setEnabled(true);
                    tvResend.setText("重新获取");
                }
                countDownSeconds = 0;
            }

            @Override
            public void onCancel() {
            }
        });
        mCountDownTimer.start();
    }

    public SmsKeyboardView setPhone(String phone) {
        // Compares against the value returned by StringUtils.encryptPhone, so setting the same
        // number again changes nothing and leaves isNewRequest as it was.
        if (tvPhone != null && !tvPhone.getText().toString().equals(StringUtils.encryptPhone(phone))) {
            tvPhone.setText(StringUtils.encryptPhone(phone));

            // A restart is flagged only while a timer exists; with no timer, onCountDown starts
            // fresh anyway.
            if (mCountDownTimer != null)
                isNewRequest = true;
        }

        return this;
    }

    @Override
    public void show() {
        super.show();

        if (edtTxtNumber != null) {
            edtTxtNumber.clear();
        }

        // Runs on every show, so reopening during a countdown resumes it instead of restarting,
        // unless the phone changed.
        onCountDown();
    }

    public boolean isCounting() {
        // False before the first countdown and after it finishes, since the field is 0 in both
        // cases.
        if (countDownSeconds > 0) {
            return true;
        }

        return false;
    }

    public boolean isNewRequest(){
        return isNewRequest;
    }

    public void clearText(){
        if (edtTxtNumber != null) {
            edtTxtNumber.clear();
        }
    }

    public String getPhone() {
        // Returns the text as displayed, which is the encryptPhone value and not the number passed
        // to setPhone.
        return tvPhone.getText().toString();
    }
}
