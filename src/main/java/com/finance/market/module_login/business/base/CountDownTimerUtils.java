package com.finance.market.module_login.business.base;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bank.baseframe.base.ContextHolder;
import com.finance.market.module_login.R;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;


    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {#start} until the countdown is done and {#onFinish}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {#onTick(long)} callbacks.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUnFinished) {
        //设置不可点击
        mTextView.setClickable(false);
        // Integer division truncates, so 59,400 ms left shows 59.
        mTextView.setText((millisUnFinished / 1000) + "秒后重试 ");
        //设置倒计时期间文字颜色
        mTextView.setTextColor(ContextCompat.getColor(ContextHolder.getContext(), R.color.color_51545B));
    }

    @Override
    public void onFinish() {
        // cancelCountDown also calls this method, so restoring the button must not assume the full
        // 60 s ran out.
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setTextColor(ContextCompat.getColor(ContextHolder.getContext(), R.color.color_2577E3));
    }
}
