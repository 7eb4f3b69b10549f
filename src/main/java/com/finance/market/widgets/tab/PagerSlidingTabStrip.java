/*
 * Builds one equally weighted TextView tab per adapter page and keeps the tabs in step with the
 * pager through one listener it registers. Scroll callbacks store the page and offset and redraw
 * the indicator. Selection callbacks bold the chosen tab. All callbacks are then passed on to the
 * delegate. The pager must already have its adapter when setViewPager is called. Tabs are built
 * only there, so later adapter changes do not rebuild them.
 */
package com.finance.market.widgets.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的标签栏：标签取自适配器的页面标题，点击切换页面，当前页标签加粗并有下划线，
 * 翻页事件同时转给 setOnPageChangeListener 设置的监听
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mPager;
    /**
     * Optional listener that gets each pager callback after the strip has handled it.
     */
    private ViewPager.OnPageChangeListener mDelegatePageListener;
    private int mCurrentPosition;
    /**
     * How far, from 0 to 1, the pager has moved from mCurrentPosition toward the next page.
     */
    private float mCurrentPositionOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to the strip's width, so the weighted tabs share
        // that width when their content is narrower.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default. Turning that off lets the indicator be painted.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(Color.WHITE);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegatePageListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // The listener is added rather than set, so other listeners on the pager keep receiving
        // events.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mCurrentPositionOffset = positionOffset;
                invalidate();
                if (mDelegatePageListener != null) {
                    mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
                if (mDelegatePageListener != null) {
                    mDelegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mDelegatePageListener != null) {
                    mDelegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        // Reads the adapter, so it must not be null when setViewPager runs.
        int count = mPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setOnClickListener(v -> mPager.setCurrentItem(position));
            // Width 0 with weight 1 splits the container evenly. For example, three tabs on a 360
            // px strip get 120 px each.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // No pager callback has fired yet, so the position and bold tab are taken from the pager's
        // current item.
        mCurrentPosition = mPager.getCurrentItem();
        updateTabStyles(mCurrentPosition);
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTabsContainer.getChildCount() == 0) {
            return;
        }
        // 下划线在当前标签下，翻页时向下一个标签平移
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // The line slides only toward a next tab that exists. On the last tab it stays put.
        if (mCurrentPositionOffset > 0 && mCurrentPosition < mTabsContainer.getChildCount() - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            // Both edges are interpolated. With the current tab at 0..120, the next at 120..240
            // and an offset of 0.5, the span becomes 60..180.
            left += (next.getLeft() - left) * mCurrentPositionOffset;
            right += (next.getRight() - right) * mCurrentPositionOffset;
        }
        // The line covers the middle third of the span, 6 px high at the bottom. For 60..180 the
        // inset is 40, so the line is drawn from 100 to 140.
        float inset = (right - left) / 3;
        int height = getHeight();
        canvas.drawRect(left + inset, height - 6, right - inset, height, mIndicatorPaint);
    }
}
