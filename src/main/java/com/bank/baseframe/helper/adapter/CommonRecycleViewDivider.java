/*
 * Draws a solid divider for a RecyclerView. getItemOffsets reserves the divider's thickness below
 * or to the right of each item, and onDraw paints a rectangle into that space for each attached
 * child. Both apply the same skip rule to the last item, so no space is reserved where nothing is
 * drawn.
 */
package com.bank.baseframe.helper.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分隔线：纵向列表画在每行下方，横向列表画在每列右侧
 */
public class CommonRecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mDividerHeight;
    /**
     * Anti-aliased fill paint whose colour is set once in the constructor.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean mShowLastDivider;

    /** 1 像素的浅灰分隔线 */
    public CommonRecycleViewDivider(Context context, int orientation) {
        // Delegates with a divider after the last item as well.
        this(context, orientation, 1, 0xFFE4E4E4);
    }

    public CommonRecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation, dividerHeight, dividerColor, true);
    }

    /**
     * @param showLastDivider 最后一项之后是否也留出分隔线
     */
    public CommonRecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, boolean showLastDivider) {
        mShowLastDivider = showLastDivider;
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last item is judged against the adapter count from state, not against the visible
        // children.
        if (!mShowLastDivider && parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.setEmpty();
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so off-screen items draw nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!mShowLastDivider && parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            if (mOrientation == RecyclerView.VERTICAL) {
                // Spans the parent's width inside its horizontal padding. For example, with width
                // 1080, padding 16 on each side and thickness 2, a child ending at y=300 gets a
                // rectangle from (16,300) to (1064,302).
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mDividerHeight, mPaint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
