/*
 * Connects OlderCommonPageFm's four view fields to the views found by id under a given root, and
 * clears them again on unbind.
 */
package com.finance.market.module_home.business.home.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.finance.market.module_home.R;

public class OlderCommonPageFm_ViewBinding implements Unbinder {
    private OlderCommonPageFm target;

    @UiThread
    public OlderCommonPageFm_ViewBinding(OlderCommonPageFm target, View source) {
        // Each lookup requires the view to exist with the given type, and the quoted field name is
        // used in the error when it does not.
        this.target = target;

        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OlderCommonPageFm target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBanner = null;
        target.tvDesc = null;
        target.tvBtn = null;
        target.cardView = null;
    }
}
