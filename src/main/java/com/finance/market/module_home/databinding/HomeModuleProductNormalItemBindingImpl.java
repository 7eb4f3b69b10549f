/*
 * Builds the normal product item binding from an inflated tree. mapBindings stores the root and
 * eleven id-bearing views in a twelve-slot array ordered by layout position. The constructor
 * rearranges those slots into the base class's field order. The layout has no variables, includes
 * or observed fields, so each rebind pass only clears the dirty bit that invalidateAll set.
 */
package com.finance.market.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_home.R;

public class HomeModuleProductNormalItemBindingImpl extends HomeModuleProductNormalItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Layout order sets the slots here too. Compared with the conspicuous item, the two
        // description views take slots 8 and 10, which moves the limit time to 9 and the button to
        // 11.
        sViewsWithIds.put(R.id.tv_product_name, 1);
        sViewsWithIds.put(R.id.tv_period_code, 2);
        sViewsWithIds.put(R.id.iv_activity, 3);
        sViewsWithIds.put(R.id.tv_rate, 4);
        sViewsWithIds.put(R.id.tv_rete_mark, 5);
        sViewsWithIds.put(R.id.tv_rate_des, 6);
        sViewsWithIds.put(R.id.tv_amount_min, 7);
        sViewsWithIds.put(R.id.tv_amount_min_des, 8);
        sViewsWithIds.put(R.id.tv_limit_time, 9);
        sViewsWithIds.put(R.id.tv_limit_time_des, 10);
        sViewsWithIds.put(R.id.btn_go_loan, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeModuleProductNormalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root at 0 and indexes 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeModuleProductNormalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btnGoLoan comes from slot 11 and tvAmountMinDes from slot 8, matching the
        // table above. A view added to the layout must be placed both in that table and in this
        // list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root. setRootTag then saves this binding there for later
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit records a full invalidation, the only change this binding tracks.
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
        // No variables exist. True is returned for any id, and nothing is kept.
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
            // The pass only clears the pending bit, as there are no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
