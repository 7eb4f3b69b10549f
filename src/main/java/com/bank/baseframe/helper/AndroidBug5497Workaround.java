/*
 * Shrinks the activity's content view to the visible window height when a global layout pass shows
 * that the height has changed. assistActivity attaches one listener to the first child of the
 * content frame, and the helper object lives on through that listener.
 */
package com.bank.baseframe.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 沉浸式状态栏下软键盘弹出时，内容区不随之缩小的问题：按可见区域调整内容高度
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    private int mUsableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    public static void assistActivity(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Without a content child there is nothing to resize, so no listener is attached.
        if (content != null && content.getChildCount() > 0) {
            new AndroidBug5497Workaround(activity);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom of the visible frame, in window coordinates, serves as the usable height.
        int usableHeightNow = r.bottom;
        // Skips unchanged heights and the 0 seen before the window is laid out, so layout is not
        // requested on every pass.
        if (usableHeightNow != mUsableHeightPrevious && usableHeightNow > 0) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            // Example: with a root of 2000 px and a visible bottom of 1200, the difference of 800
            // exceeds 500, so the height becomes 1200. A difference of 100 instead restores
            // MATCH_PARENT.
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // 键盘占去四分之一以上高度时，认为键盘已弹出
            mLayoutParams.height = heightDifference > usableHeightSansKeyboard / 4
                    ? usableHeightNow : FrameLayout.LayoutParams.MATCH_PARENT;
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
