/*
 * Measures text and views, checks whether a list is scrolled to its top or bottom edge, and
 * converts dp and sp to pixels. Screen size and dp conversion read display metrics through
 * ContextHolder's context. sp conversion uses the context passed in.
 */
package com.bank.baseframe.utils.android;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.TextView;

import com.bank.baseframe.base.ContextHolder;

/**
 * <p>
 * View帮助类
 * </p>
 */
public class ViewUtils {


    /**
     * 测试文本的宽度
     *
     * @param textView
     * @param text
     * @return
     */
    public static int measureTextWidth(TextView textView, String text) {
        int paddingLeft = textView.getPaddingLeft();
        int paddingRight = textView.getPaddingRight();
        // Returns the paint width of the text plus the horizontal padding. The fractional text
        // width is truncated before the padding is added.
        return (int) textView.getPaint().measureText(text) + paddingLeft + paddingRight;
    }

    /**
     * 获取view的宽度
     *
     * @param v
     * @return
     */
    public static int getWidth(View v) {
        int width = 0;
        // UNSPECIFIED lets the view report its preferred size regardless of any parent limit. The
        // call overwrites the view's measured size, and a measure that throws gives 0.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        try {
            v.measure(w, h);
        } catch (Exception e) {
            return 0;
        }
        width = v.getMeasuredWidth();
        return width;
    }

    /**
     * 获取view的高度
     *
     * @param v
     * @return
     */
    public static int getHeight(View v) {
        int height = 0;
        // 通知View自己计算自己的大小
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Same measurement as getWidth, but returns the measured height.
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        try {
            v.measure(w, h);
        } catch (Exception e) {
            return 0;
        }
        height = v.getMeasuredHeight();
        return height;
    }

    /**
     * 滚动的ListView是否滑动到底部
     *
     * @param listView
     * @return
     */
    public static boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            // Children are indexed from the first visible item, so with positions 10 to 14
            // visible, the bottom item is child 4. An empty list reports last position -1, which
            // equals count - 1, but it has no child there, so the result is false.
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            // The last child must end at or above the bottom padding, so a partly hidden last row
            // does not count as reaching the bottom.
            if (bottomChildView != null && (listView.getHeight() - listView.getPaddingBottom()) >= bottomChildView.getBottom()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 判断是否滑动到listview的最上端
     *
     * @param listView
     * @return
     */
    public static boolean isListViewReachTopEdge(final AbsListView listView) {
        boolean result = false;
        if (listView.getFirstVisiblePosition() == 0) {
            final View topChildView = listView.getChildAt(0);
            // The first item must be fully visible, with its top at or below zero. The list's top
            // padding is not taken into account.
            result = topChildView != null && topChildView.getTop() >= 0;
        }
        return result;
    }

    /**
     * dip转换为px
     *
     * @param dipValue
     * @return
     */
    public static int dip2px(float dipValue) {
        final float scale = ContextHolder.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * sp转换为px
     *
     * @param context
     * @param spValue
     * @return
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding, but with scaledDensity, which includes the user's font size setting.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 获取屏幕宽
     *
     * @param
     * @Return
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) ContextHolder.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm from the window manager's default display.
        wm.getDefaultDisplay().getMetrics(dm);

        int scrWidth = dm.widthPixels;
        return scrWidth;
    }

    /**
     * 获得屏幕高度
     *
     * @param :
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) ContextHolder.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        return height;
    }

}
