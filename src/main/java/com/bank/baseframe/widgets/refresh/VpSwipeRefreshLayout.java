/*
 * Swipe-to-refresh container that lets a horizontally scrolling child keep a drag. The down point
 * and a flag, set on the first clearly sideways move, decide interception for the rest of the
 * gesture.
 */
package com.bank.baseframe.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VpSwipeRefreshLayout extends CommonSwipeRefreshLayout {
    private final int mTouchSlop;
    private float startX, startY;
    /**
     * Set once a gesture counts as horizontal, and cleared on down, up and cancel.
     */
    private boolean mIsVpDragger;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Once the gesture is horizontal, each later move skips the refresh logic.
                if (mIsVpDragger) {
                    return false;
                }

                final float x = ev.getX();
                final float y = ev.getY();
                // With a slop of 8 px, a move of 20 px sideways and 5 px down is horizontal, but 5
                // sideways and 20 down is not.
                final float xDiff = Math.abs(x - startX);
                final float yDiff = Math.abs(y - startY);

                // 判断是否是水平滑动
                if (xDiff > mTouchSlop && xDiff > yDiff) {
                    mIsVpDragger = true;
                    return false;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
