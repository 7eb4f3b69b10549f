/*
 * Draws a ring chart from PieModel slices. onDraw sums the ratios and gives each slice an arc
 * proportional to its share of that sum. The arcs are laid end to end, clockwise from the top.
 * mProgress scales every sweep, so startAnima grows the ring from nothing by animating it from 0
 * to 1 over 800 ms. At other times mProgress stays 1 and the full ring is drawn. setData copies
 * the caller's list, so later edits to that list show only after another setData.
 */
package com.finance.market.widgets.piechart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 环形饼图：各块按占比从12点方向顺时针排列，startAnima 让圆环从零画满
 */
public class PieChartView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final List<PieModel> mData = new ArrayList<>();
    /**
     * Scale for all sweeps, where 1 means the ring is fully drawn.
     */
    private float mProgress = 1f;

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setData(List<PieModel> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        invalidate();
    }

    public void startAnima() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (PieModel model : mData) {
            total += model.ratio;
        }
        // Empty data, or ratios summing to zero or less, draws nothing. This also keeps the
        // division below away from zero.
        if (total <= 0) {
            return;
        }
        // The ring is a sixth of the shorter side thick. The radius is pulled in by half that
        // thickness, so the centred stroke stays inside the view. For example, a 300 px square
        // gives a 50 px ring on a 125 px radius.
        float ring = Math.min(getWidth(), getHeight()) / 6f;
        mPaint.setStrokeWidth(ring);
        float radius = Math.min(getWidth(), getHeight()) / 2f - ring / 2;
        mRect.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        // In Canvas angles, -90° is 12 o'clock and angles grow clockwise.
        float start = -90;
        for (PieModel model : mData) {
            // Ratios are divided by their total, so they need not sum to 1. For example, ratios 1
            // and 3 give sweeps of 90° and 270°.
            float sweep = 360 * model.ratio / total * mProgress;
            mPaint.setColor(model.color);
            canvas.drawArc(mRect, start, sweep, false, mPaint);
            start += sweep;
        }
    }
}
