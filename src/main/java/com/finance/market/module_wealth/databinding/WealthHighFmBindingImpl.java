/*
 * Concrete binding for wealth_high_fm. mapBindings walks the inflated tree into sixteen slots,
 * with the root in slot 0 and fifteen views with ids in slots 1 to 15, and the constructor casts
 * them into the parent's fields. There are no variables, includes or observed fields, so the
 * dirty-flag word only tracks whether a rebind was requested, and executeBindings just clears it.
 */
package com.finance.market.module_wealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_wealth.R;

public class WealthHighFmBindingImpl extends WealthHighFmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; each id maps to the slot that the constructor reads, for instance
        // nested_scroll to 1 and iv_adviser to 15.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll, 1);
        sViewsWithIds.put(R.id.cl_intro, 2);
        sViewsWithIds.put(R.id.iv_high_wealth_logo, 3);
        sViewsWithIds.put(R.id.tv_know_more, 4);
        sViewsWithIds.put(R.id.tv_introduce, 5);
        sViewsWithIds.put(R.id.ll_asset, 6);
        sViewsWithIds.put(R.id.iv_asset_tips, 7);
        sViewsWithIds.put(R.id.tv_asset_title, 8);
        sViewsWithIds.put(R.id.iv_asset_eye_switch, 9);
        sViewsWithIds.put(R.id.tv_asset, 10);
        sViewsWithIds.put(R.id.view_banner, 11);
        sViewsWithIds.put(R.id.rv_product, 12);
        sViewsWithIds.put(R.id.ll_safe, 13);
        sViewsWithIds.put(R.id.ll_bottom, 14);
        sViewsWithIds.put(R.id.iv_adviser, 15);
    }

    public WealthHighFmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 must be one more than the highest slot index in sViewsWithIds, so adding an id at
        // slot 16 needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private WealthHighFmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must match the real view type at its slot; for example, slot 1 must be an
        // ObservableNestedScrollView, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.finance.market.widgets.scroll.ObservableNestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.finance.market.widgets.textview.GradientColorTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.youth.banner.Banner) bindings[11]
            );
        // Only the root's tag is cleared here, since the other views were found by id.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and requestRebind schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock makes hasPendingBindings report false
            // afterwards; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
