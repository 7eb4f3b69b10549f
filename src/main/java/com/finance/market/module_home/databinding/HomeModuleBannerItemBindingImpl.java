/*
 * Concrete banner item binding: it maps the inflated views into a three-slot array, passes them to
 * the base constructor and tracks pending work with dirty bits. It has no variables or expressions
 * of its own, so a rebind only runs the included name layout's pending bindings.
 */
package com.finance.market.module_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_home.BR;
import com.finance.market.module_home.R;

public class HomeModuleBannerItemBindingImpl extends HomeModuleBannerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 is the included home_module_name_layout placed
        // inside slot 0, and slot 2 is the Banner, found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"home_module_name_layout"},
            new int[] {1},
            new int[] {R.layout.home_module_name_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_module_banner, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeModuleBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeModuleBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field, the include, which has local field id
        // 0 as onFieldChange expects.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[2]
            , (com.finance.market.module_home.databinding.HomeModuleNameLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried once mapBindings has read it; setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and bit 0x1 a change in the include; invalidating
                // the include as well makes both rebind.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags start with every bit set, so a new binding reports pending work even before
        // invalidateAll; the include's state counts too.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.finance.market.module_home.databinding.HomeModuleNameLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.finance.market.module_home.databinding.HomeModuleNameLayoutBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are cleared under the lock, and the only work left is running the include's
            // pending bindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
