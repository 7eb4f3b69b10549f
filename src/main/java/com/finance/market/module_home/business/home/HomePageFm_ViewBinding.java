/*
 * Binds six views from a HomePageFm's root view into that fragment's fields by id. Each lookup
 * throws if its view is missing or has the wrong type. unbind clears both the fields and this
 * object's reference to the fragment.
 */
package com.finance.market.module_home.business.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bank.baseframe.widgets.refresh.VpSwipeRefreshLayout;
import com.finance.market.module_home.R;
import com.finance.market.widgets.ArcView;

public class HomePageFm_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private HomePageFm target;

    @UiThread
    public HomePageFm_ViewBinding(HomePageFm target, View source) {
        this.target = target;

        // The string passed with each lookup names the field in the error raised when that view
        // can't be found or cast.
        target.mArcView = Utils.findRequiredViewAsType(source, R.id.view_arc, "field 'mArcView'", ArcView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'mTvPageNum'", TextView.class);
        target.mRlPageIndicate = Utils.findRequiredViewAsType(source, R.id.rl_page_indicate, "field 'mRlPageIndicate'", RelativeLayout.class);
        target.mFlParent = Utils.findRequiredViewAsType(source, R.id.fm_parent, "field 'mFlParent'", FrameLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipeLayout, "field 'mSwipeRefreshLayout'", VpSwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageFm target = this.target;
        // A second unbind throws here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are set to null, so even a partly finished unbind counts as
        // done.
        this.target = null;

        // Setting these to null releases the views, so the fragment no longer holds them after
        // unbind.
        target.mArcView = null;
        target.mViewPager = null;
        target.mTvPageNum = null;
        target.mRlPageIndicate = null;
        target.mFlParent = null;
        target.mSwipeRefreshLayout = null;
    }
}
