/*
 * Immutable options for StatusView.config, built with a fluent Builder. build copies the builder's
 * current values, so later builder changes do not alter a config that is already built. Unset
 * options stay null or 0, which config treats as keep the default text and colour.
 */
package com.bank.baseframe.widgets.statusview;

import android.view.View;

/**
 * 状态视图的配置：空页面提示文字、提示颜色、点击空页面重试
 */
public class StatusViewBuilder {
    final String emptyTip;
    final int tipColor;
    final View.OnClickListener onEmptyRetryClickListener;

    private StatusViewBuilder(Builder builder) {
        emptyTip = builder.emptyTip;
        tipColor = builder.tipColor;
        onEmptyRetryClickListener = builder.onEmptyRetryClickListener;
    }

    public static class Builder {
        private String emptyTip;
        private int tipColor;
        private View.OnClickListener onEmptyRetryClickListener;

        public Builder setEmptyip(String emptyTip) {
            this.emptyTip = emptyTip;
            return this;
        }

        /**
         * Takes a color resource id, which StatusView.config resolves later.
         */
        public Builder setTipColor(int colorRes) {
            this.tipColor = colorRes;
            return this;
        }

        public Builder setOnEmptyRetryClickListener(View.OnClickListener listener) {
            this.onEmptyRetryClickListener = listener;
            return this;
        }

        public StatusViewBuilder build() {
            return new StatusViewBuilder(this);
        }
    }
}
