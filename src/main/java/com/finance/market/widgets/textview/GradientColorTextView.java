/*
 * Paints the text with a horizontal two-colour linear gradient that spans the view's width.
 */
package com.finance.market.widgets.textview;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字从左到右渐变着色（金色渐变）
 */
public class GradientColorTextView extends AppCompatTextView {
    private static final int START_COLOR = 0xFFE5C48F;
    private static final int END_COLOR = 0xFFB8894D;

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The shader is rebuilt after every layout so it follows width changes. CLAMP extends the
        // end colours past either end.
        getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
    }
}
