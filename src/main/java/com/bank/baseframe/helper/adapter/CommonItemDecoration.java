/*
 * Computes per-item offsets for a RecyclerView. Horizontal linear lists put the gap before every
 * item except the first. Grids and vertical lists split the horizontal gap between neighbouring
 * columns and put the vertical gap above every row except the first. The four edge values pad the
 * outer sides.
 */
package com.bank.baseframe.helper.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间距：项与项之间的横向、纵向间距，以及列表四边的留白（像素）
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int leftEdge;
    private final int topEdge;
    private final int rightEdge;
    private final int bottomEdge;

    /** 左右两边留白相同，上下不留白 */
    public CommonItemDecoration(int horizontalSpace, int verticalSpace, int sideEdge) {
        this(horizontalSpace, verticalSpace, sideEdge, 0, sideEdge, 0);
    }

    public CommonItemDecoration(int horizontalSpace, int verticalSpace, int leftEdge, int topEdge, int rightEdge, int bottomEdge) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.leftEdge = leftEdge;
        this.topEdge = topEdge;
        this.rightEdge = rightEdge;
        this.bottomEdge = bottomEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it is excluded here and every grid,
        // even a horizontal one, goes to the grid branch.
        if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            // 横向列表：一行，项之间是横向间距
            outRect.set(position == 0 ? leftEdge : horizontalSpace, topEdge, position == count - 1 ? rightEdge : 0, bottomEdge);
            return;
        }
        // Any manager other than a grid is treated as a single column.
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int column = position % spanCount;
        // Compares row indices, so every item of the last row gets bottomEdge, even when that row
        // is short.
        boolean lastRow = position / spanCount == (count - 1) / spanCount;
        // Example with 3 columns and 7 items: position 4 is column 1 of row 1, so it gets
        // horizontalSpace/2 on both sides and verticalSpace on top. Position 6 lies in the last
        // row, since (7-1)/3 = 2, so it gets leftEdge, horizontalSpace/2 on the right and
        // bottomEdge.
        outRect.set(column == 0 ? leftEdge : horizontalSpace / 2,
                position < spanCount ? topEdge : verticalSpace,
                column == spanCount - 1 ? rightEdge : horizontalSpace / 2,
                lastRow ? bottomEdge : 0);
    }
}
