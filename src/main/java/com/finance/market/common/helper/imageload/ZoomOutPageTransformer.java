/*
 * Shrinks, fades and shifts each ViewPager2 page by its position: 0 is the centred page, ±1 is a
 * page one full width away, and pages beyond that are hidden.
 */
package com.finance.market.common.helper.imageload;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * 轮播翻页效果：离开中间的页面缩小并变淡
 */
public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        // Example: at position 0.1 the scale is 0.9, so a 1000-wide page shifts 50 toward the
        // centre and gets alpha 0.5 + 0.05 / 0.15 × 0.5 ≈ 0.67; from |position| 0.15 on, the scale
        // stays 0.85 and the alpha stays 0.5.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float horizontalMargin = page.getWidth() * (1 - scale) / 2;
        page.setTranslationX(position < 0 ? horizontalMargin : -horizontalMargin);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
