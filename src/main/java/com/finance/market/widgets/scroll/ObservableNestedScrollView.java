/*
 * Adds only the two-argument constructor used by inflation. Scroll positions come through the
 * inherited setOnScrollChangeListener.
 */
package com.finance.market.widgets.scroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可监听滚动位置的 NestedScrollView（监听经 setOnScrollChangeListener 设置）
 */
public class ObservableNestedScrollView extends NestedScrollView {
    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
