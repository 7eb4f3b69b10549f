/*
 * Swipe-to-refresh container whose progress spinner uses one red color resource, whether it is
 * built in code or inflated from XML.
 */
package com.bank.baseframe.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bank.baseframe.R;

public class CommonSwipeRefreshLayout extends SwipeRefreshLayout {
    public CommonSwipeRefreshLayout(@NonNull Context context) {
        super(context);
        // Passing a single color resource makes the spinner show only that color.
        setColorSchemeResources(R.color.color_red_EB2613);
    }

    public CommonSwipeRefreshLayout( @NonNull Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.color_red_EB2613);
    }
}
