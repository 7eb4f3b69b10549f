/*
 * A horizontal, full-width text button whose loading state is simply whether its spinner image is
 * visible. Construction inflates the label and spinner into this layout and starts the spinner's
 * rotation animator straight away. Window attach and detach restart and cancel that same animator.
 * Any click listener set on it is wrapped so that rapid repeat taps and taps made while loading
 * never reach the caller.
 */
package com.finance.market.module_login.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bank.baseframe.utils.android.ClickUtils;
import com.finance.market.module_login.R;

/**
 * description:带加载动画的文字按钮
 */
public class LoadingTextView extends RelativeLayout {
    private Context mContext;
    private TextView mTvState;
    private ImageView mIvLoading;
    /**
     * Single rotation animator shared by initWidgetsData, onAttachedToWindow and
     * onDetachedFromWindow; it is null only until init has run.
     */
    private ObjectAnimator mAnim;

    public LoadingTextView(Context context) {
        super(context);
        init(context);
    }

    public LoadingTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        this.mContext = context;
        // Default size for code-built instances; when the view is added to a parent with its own
        // params, those params take their place.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.selector_btn_main_plain);
        // Inflates straight into this layout, since the two-argument inflate attaches to the given
        // root; this must come before initWidgets, whose lookups need the inflated children.
        LayoutInflater.from(mContext).inflate(R.layout.login_loading_text_view, this);
        initWidgets();
        initWidgetsEvent();
        initWidgetsData();
    }

    private void initWidgets() {
        mTvState = findViewById(R.id.tv_state);
        mIvLoading = findViewById(R.id.iv_loading);
    }

    private void initWidgetsEvent() {
    }

    private void initWidgetsData() {
        // One turn every 500 ms, started here and repeated indefinitely while attached; showLoading and
        // hideLoading only change visibility. Ending at 359 rather than 360 keeps the restart at 0
        // from showing the same angle twice.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mIvLoading, "rotation", 0, 359);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setDuration(500);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
        mAnim = anim;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted guard keeps a running animator, such as the one already started in the
        // constructor, from being restarted from 0 on the first attach.
        if (mAnim != null && !mAnim.isStarted()) {
            mAnim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endlessly repeating animator while the view is off-window, so it no longer
        // runs frames for a view that isn't shown; reattaching starts it again.
        if (mAnim != null) {
            mAnim.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setText(String text) {
        mTvState.setText(text);
    }

    public void showLoading() {
        mIvLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        mIvLoading.setVisibility(View.GONE);
    }

    /**
     * Only VISIBLE counts as loading, so INVISIBLE and GONE both read as idle; the starting state
     * comes from the inflated layout.
     */
    public boolean isLoading() {
        return mIvLoading.getVisibility() == View.VISIBLE ? true : false;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // When the fast-click check for this id or the loading state hits at click time, the
        // listener is not called.
        if (l == null) {
            super.setOnClickListener(null);
            return;
        }
        // The wrapper keeps the caller's listener, so later calls replace both the wrapper and the
        // listener together.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-click check is keyed by this view's id, so views that share an id also
                // share one throttle.
                if (ClickUtils.isFastClick(getId())) {
                    return;
                }

                if (isLoading()) {
                    return;
                }

                l.onClick(v);
            }
        });
    }
}
