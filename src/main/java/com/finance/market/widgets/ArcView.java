/*
 * Paints a shape with a straight top and sides and a bottom curving downward, filled with a
 * horizontal gradient; both color setters store the colors and request a redraw.
 */
package com.finance.market.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 页面顶部的弧形背景：矩形下沿是一段向下的弧，填充纯色或从左到右的渐变色
 */
public class ArcView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mStartColor;
    private int mEndColor;

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setGradientColor(color, color);
    }

    public void setGradientColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // 弧高占整体高度的五分之一
        int arcHeight = height / 5;
        // mPath and mPaint are reused on every draw, so the path is reset first.
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(width, 0);
        mPath.lineTo(width, height - arcHeight);
        // Ends sit arcHeight above the bottom and the control point arcHeight below it, so the
        // middle of the curve touches the bottom: height 100 gives ends at 80, control at 120,
        // midpoint 0.25*80 + 0.5*120 + 0.25*80 = 100.
        mPath.quadTo(width / 2f, height + arcHeight, 0, height - arcHeight);
        mPath.close();
        mPaint.setShader(new LinearGradient(0, 0, width, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        canvas.drawPath(mPath, mPaint);
    }
}
