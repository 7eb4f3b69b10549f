/*
 * Connects OlderMorePageFm's title and list fields to the views found by id under a given root,
 * and clears them on unbind.
 */
package com.finance.market.module_home.business.home.page;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.module_home.R;

public class OlderMorePageFm_ViewBinding implements Unbinder {
    private OlderMorePageFm target;

    @UiThread
    public OlderMorePageFm_ViewBinding(OlderMorePageFm target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the expected type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'mRvMore'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OlderMorePageFm target = this.target;
        // A second unbind throws, because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvMore = null;
    }
}
