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

    public DINTypefaceSpan(String family) {
        super(family);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        apply(paint);
    }

    private static void apply(Paint paint) {
        Typeface typeface = FontCacheHelper.getTypeface(DIN_FONT, ContextHolder.getContext());
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
