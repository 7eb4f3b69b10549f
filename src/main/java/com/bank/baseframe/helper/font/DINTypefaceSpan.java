/*
 * Text span that applies a typeface loaded from an asset font file when text is measured and when
 * it is drawn, so width and rendering agree. The font comes from FontCacheHelper, using the
 * context from ContextHolder.
 */
package com.bank.baseframe.helper.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

import com.bank.baseframe.base.ContextHolder;

/**
 * 以DIN字体显示所覆盖的文字（用于金额、利率中的数字）
 */
public class DINTypefaceSpan extends TypefaceSpan {
    private static final String DIN_FONT = "fonts/DIN-Regular.ttf";

    private final String fontPath;

    public DINTypefaceSpan(String family) {
        // The empty path makes the other constructor choose the DIN default.
        this(family, "");
    }

    /**
     * @param fontPath assets中的字体文件，空时用DIN常规体
     */
    public DINTypefaceSpan(String family, String fontPath) {
        super(family);
        this.fontPath = fontPath == null || fontPath.isEmpty() ? DIN_FONT : fontPath;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        apply(paint, fontPath);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        apply(paint, fontPath);
    }

    private static void apply(Paint paint, String fontPath) {
        Typeface typeface = FontCacheHelper.getTypeface(fontPath, ContextHolder.getContext());
        // If loading yields null, the paint keeps its current typeface.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
