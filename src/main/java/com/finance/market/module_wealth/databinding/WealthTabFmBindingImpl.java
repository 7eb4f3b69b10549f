/*
 * Builds the concrete binding for wealth_tab_fm. The constructor maps the inflated hierarchy into
 * a four-slot array, passes the typed views to the parent class and then marks the binding dirty.
 * The layout binds no variables or observable fields, so no view work happens on a rebind.
 * executeBindings only clears the flag that invalidateAll sets, which keeps hasPendingBindings
 * true until a rebind has run. mDirtyFlags is read and written only inside synchronized(this).
 */
package com.finance.market.module_wealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.finance.market.module_wealth.R;
import com.finance.market.widgets.ArcView;
import com.finance.market.widgets.tab.PagerSlidingTabStrip;

public class WealthTabFmBindingImpl extends WealthTabFmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, and view_arc, tabs and view_pager map to slots 1, 2 and 3,
        // which the private constructor casts in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_arc, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public WealthTabFmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a four-element array: the root view plus one entry for
        // each id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WealthTabFmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (PagerSlidingTabStrip) bindings[2]
            , (ArcView) bindings[1]
            , (ViewPager) bindings[3]
            );
        // Clears the root's tag after mapping so that setRootTag can mark the root with this
        // binding.
        this.rlParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag stands for the one pending rebind, and it replaces the field's
                // all-ones starting value.
                mDirtyFlags = 1;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
