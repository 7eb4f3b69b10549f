/*
 * Concrete binding for wealth_bank_plus_list_fm_new. It finds the sixteen id views and the root
 * once, passes them to the parent's fields, and runs a pass that sets nothing, since no variables
 * or observed fields exist. The id table gives each view its slot in the array from mapBindings,
 * and the private constructor casts the slots in the parent's parameter order. mDirtyFlags, read
 * and written only while synchronized on this, moves from all ones to 1 in invalidateAll and to 0
 * in executeBindings, and hasPendingBindings reports whether it is nonzero.
 */
package com.finance.market.module_wealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_wealth.R;

public class WealthBankPlusListFmNewBindingImpl extends WealthBankPlusListFmNewBinding {

    /**
     * Null, so mapBindings gets no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 are used because slot 0 belongs to the root. Any new view needs slot 17
        // and a larger count in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_intro, 1);
        sViewsWithIds.put(R.id.tv_bank_plus_title, 2);
        sViewsWithIds.put(R.id.tv_know_more, 3);
        sViewsWithIds.put(R.id.tv_introduce, 4);
        sViewsWithIds.put(R.id.rv_newer_guide, 5);
        sViewsWithIds.put(R.id.ll_asset, 6);
        sViewsWithIds.put(R.id.iv_asset_tips, 7);
        sViewsWithIds.put(R.id.tv_asset_title, 8);
        sViewsWithIds.put(R.id.iv_asset_eye_switch, 9);
        sViewsWithIds.put(R.id.tv_asset, 10);
        sViewsWithIds.put(R.id.tv_recommend_title, 11);
        sViewsWithIds.put(R.id.rv_recommend_product, 12);
        sViewsWithIds.put(R.id.view_banner, 13);
        sViewsWithIds.put(R.id.rv_bank_product, 14);
        sViewsWithIds.put(R.id.ll_foot, 15);
        sViewsWithIds.put(R.id.tv_foot_tip, 16);
    }

    public WealthBankPlusListFmNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is sixteen id slots plus the root slot; a mismatch with the table would leave slots
        // out of range or unused.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WealthBankPlusListFmNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the slot-to-parameter mapping: slot 9 (iv_asset_eye_switch) is the second
        // view argument, ivAssetEyeSwitch, while slot 7 (iv_asset_tips) comes third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.finance.market.widgets.rv.HorizontalRecycleView) bindings[5]
            , (com.finance.market.widgets.rv.HorizontalRecycleView) bindings[12]
            , (com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (com.finance.market.widgets.textview.GradientColorTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.youth.banner.Banner) bindings[13]
            );
        // The root in slot 0 is the swipe refresh layout; its tag is cleared after lookup.
        this.swipeRefresh.setTag(null);
        // Ties this binding to the root view so later lookups on it return this instance.
        setRootTag(root);
        // Runs last, after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending flag under the lock shared with executeBindings and
                // hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any id and keeps nothing; there are no variable fields to fill.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock pairs with invalidateAll; no view updates follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
