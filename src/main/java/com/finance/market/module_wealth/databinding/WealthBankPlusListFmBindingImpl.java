/*
 * Concrete binding for wealth_bank_plus_list_fm. It locates the layout's views once and passes
 * them to the parent's fields, and it runs a binding pass that sets nothing, since it keeps no
 * variables or observed fields. sViewsWithIds maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor casts those slots into the parent constructor. A
 * single long, mDirtyFlags, guarded by synchronizing on this, tracks whether a pass is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.finance.market.module_wealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_wealth.R;

public class WealthBankPlusListFmBindingImpl extends WealthBankPlusListFmBinding {

    /**
     * Null, so mapBindings is given no included layouts to resolve into child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 14 because slot 0 is reserved for the root. A view added to this
        // table needs the next free slot (15), and the count passed to mapBindings must grow to
        // match.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_intro, 1);
        sViewsWithIds.put(R.id.rv_newer_guide, 2);
        sViewsWithIds.put(R.id.rl_asset, 3);
        sViewsWithIds.put(R.id.tv_asset_title, 4);
        sViewsWithIds.put(R.id.iv_eye, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(R.id.tv_asset, 7);
        sViewsWithIds.put(R.id.view_division_recommend, 8);
        sViewsWithIds.put(R.id.tv_recommend_title, 9);
        sViewsWithIds.put(R.id.rv_recommend_product, 10);
        sViewsWithIds.put(R.id.view_banner, 11);
        sViewsWithIds.put(R.id.rv_bank_product, 12);
        sViewsWithIds.put(R.id.ll_foot, 13);
        sViewsWithIds.put(R.id.tv_foot_tip, 14);
    }

    public WealthBankPlusListFmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the fourteen id slots plus slot 0 for the root. mapBindings walks the tree under
        // root and returns the filled array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private WealthBankPlusListFmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Each slot is cast in the
        // parent's parameter order; for example, slot 6 (iv_arrow) is the first view argument and
        // becomes ivArrow.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.finance.market.widgets.rv.HorizontalRecycleView) bindings[2]
            , (com.finance.market.widgets.rv.HorizontalRecycleView) bindings[10]
            , (com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (com.youth.banner.Banner) bindings[11]
            , (android.view.View) bindings[8]
            );
        // Slot 0 is the root, typed here as the swipe refresh layout. Its tag is cleared once the
        // view has been located and stored.
        this.swipeRefresh.setTag(null);
        // Records this binding on the root view, so a later bind or lookup on that view returns
        // this instance.
        setRootTag(root);
        // Must come after all fields are assigned, since it schedules a pass over the finished
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 1, the single flag this class uses. It
                // takes the same lock as executeBindings so the two never interleave.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so a pass scheduled from here never waits on this binding's
        // monitor.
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
            // Returns true for any id and stores nothing, because this class has no variable
            // fields to assign.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; no view update follows, so the pass only
        // resets pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
