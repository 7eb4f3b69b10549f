/*
 * Wraps an existing content view in a FrameLayout that also holds a centred spinner and an
 * empty-state text, and toggles which of the three is visible. wrap moves the content view into
 * the StatusView and puts the StatusView into the content's old slot in its parent. config
 * restyles the empty text from a StatusViewBuilder.
 */
package com.bank.baseframe.widgets.statusview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * 页面状态视图（加载中、空、内容）：替换页面中的内容控件，在原位置切换三种状态
 */
public class StatusView extends FrameLayout {
    private View mContentView;
    private final ProgressBar mLoadingView;
    private final TextView mEmptyView;

    public StatusView(Context context) {
        super(context);
        mLoadingView = new ProgressBar(context);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEmptyView = new TextView(context);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setText("暂无数据");
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static StatusView init(Activity activity, int contentId) {
        return wrap(activity.findViewById(contentId));
    }

    public static StatusView init(Fragment fragment, int contentId) {
        // getView() is non-null only after the fragment has created its view, so call this from
        // onViewCreated or later.
        return wrap(fragment.getView().findViewById(contentId));
    }

    /** 状态视图接替内容控件在父布局中的位置和布局参数，内容控件放进状态视图 */
    private static StatusView wrap(View content) {
        ViewGroup parent = (ViewGroup) content.getParent();
        // Index and params are read before removal, since the removed view no longer reports them;
        // reusing params keeps the parent's weight or margins for the StatusView.
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);
        StatusView statusView = new StatusView(content.getContext());
        statusView.mContentView = content;
        // Index 0 puts the content beneath the spinner and empty text in drawing order.
        statusView.addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(statusView, index, params);
        // Without this call all three children would show at once.
        statusView.showContentView();
        return statusView;
    }

    public void config(StatusViewBuilder builder) {
        if (builder.emptyTip != null) {
            mEmptyView.setText(builder.emptyTip);
        }
        // tipColor is a color resource id; 0 means keep the current text colour.
        if (builder.tipColor != 0) {
            mEmptyView.setTextColor(ContextCompat.getColor(getContext(), builder.tipColor));
        }
        // Set unconditionally, so a builder without a listener clears an earlier one.
        mEmptyView.setOnClickListener(builder.onEmptyRetryClickListener);
    }

    public void showLoadingView() {
        show(mLoadingView);
    }

    public void showEmptyView() {
        show(mEmptyView);
    }

    public void showContentView() {
        show(mContentView);
    }

    private void show(View shown) {
        mContentView.setVisibility(shown == mContentView ? VISIBLE : GONE);
        mLoadingView.setVisibility(shown == mLoadingView ? VISIBLE : GONE);
        mEmptyView.setVisibility(shown == mEmptyView ? VISIBLE : GONE);
    }
}
