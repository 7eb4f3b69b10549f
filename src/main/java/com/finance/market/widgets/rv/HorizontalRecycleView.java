/*
 * Decides on each touch event whether the parent may intercept. On down, interception is blocked.
 * On move, it stays blocked while horizontal travel since the down is at least the vertical
 * travel. Up, cancel and other actions release it.
 */
package com.finance.market.widgets.rv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向滑动的列表：横向拖动时不让外层（下拉刷新、纵向滚动）抢走手势
 */
public class HorizontalRecycleView extends RecyclerView {
    private float mDownX;
    private float mDownY;

    public HorizontalRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Ties go to this list: equal travel, such as 10 px each way, still blocks the
                // parent.
                getParent().requestDisallowInterceptTouchEvent(Math.abs(ev.getX() - mDownX) >= Math.abs(ev.getY() - mDownY));
                break;
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
