/*
 * Builds the name layout binding from an inflated tree. mapBindings collects the root and the four
 * id-bearing views into a five-slot array. The constructor reorders those slots into the base
 * class's field order, and invalidateAll queues the first rebind. With no variables or observed
 * fields, a rebind pass only clears the single dirty bit.
 */
package com.finance.market.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_home.R;

public class HomeModuleNameLayoutBindingImpl extends HomeModuleNameLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the views in the layout, starting at 1 since slot 0 is the
        // root.
        sViewsWithIds.put(R.id.layout_module_name, 1);
        sViewsWithIds.put(R.id.module_name, 2);
        sViewsWithIds.put(R.id.layout_group_des, 3);
        sViewsWithIds.put(R.id.tv_group_des, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeModuleNameLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeModuleNameLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to field order: bindings[3] becomes layoutGroupDes, bindings[1]
        // layoutModuleName, bindings[2] moduleName and bindings[4] tvGroupDes.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept here because it is not in the id table and has no public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists, and it marks a full invalidation.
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
        // No variables are declared. Nothing is stored, and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is all this pass does, as no expressions update these
        // views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
