/*
 * Concrete binding for wealth_direct_invest_fm. Its constructor has mapBindings walk the inflated
 * tree into a nine-slot array and casts each slot into the parent's fields. The layout has no
 * variables, so a rebind only forwards work to the included product card binding, whose changes
 * are watched as local field 0. A dirty-flag word guarded by the instance lock records a pending
 * pass; invalidateAll, onChangeViewProduct and executeBindings all read or write it.
 */
package com.finance.market.module_wealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_wealth.BR;
import com.finance.market.module_wealth.R;

public class WealthDirectInvestFmBindingImpl extends WealthDirectInvestFmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the count passed to mapBindings; slot 1, the LinearLayout without an
        // id, hosts one include of the product card layout, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"wealth_direct_invest_product_view"},
            new int[] {2},
            new int[] {R.layout.wealth_direct_invest_product_view});
        // Views with ids fill slots 3 to 8, while slot 0 is the root swipe refresh layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_intro, 3);
        sViewsWithIds.put(R.id.tv_bank_plus_title, 4);
        sViewsWithIds.put(R.id.tv_know_more, 5);
        sViewsWithIds.put(R.id.tv_introduce, 6);
        sViewsWithIds.put(R.id.iv_activity, 7);
        sViewsWithIds.put(R.id.view_banner, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public WealthDirectInvestFmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WealthDirectInvestFmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow layout order, but arguments follow the parent's field order, so each
        // cast must match the view type at that slot or construction throws ClassCastException.
        // The 1 reserves the single observed local field, used for viewProduct.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.finance.market.widgets.textview.GradientColorTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.youth.banner.Banner) bindings[8]
            , (com.finance.market.module_wealth.databinding.WealthDirectInvestProductViewBinding) bindings[2]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags mapBindings used to find these two views; setRootTag then stores this
        // binding on the root.
        this.mboundView1.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 and also invalidates the nested binding, so both refresh on the
                // next pass.
                mDirtyFlags = 0x2L;
        }
        viewProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; true comes back for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested card observes the same lifecycle.
        viewProduct.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewProduct((com.finance.market.module_wealth.databinding.WealthDirectInvestProductViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewProduct(com.finance.market.module_wealth.databinding.WealthDirectInvestProductViewBinding ViewProduct, int fieldId) {
        // Only a whole-object change sets bit 0x1 and returns true to request a rebind, turning
        // flags 0x2 into 0x3; other field ids are ignored.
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
            // Flags are copied and cleared under the lock before the nested pass, so a change
            // arriving during executeBindingsOn marks the binding dirty again instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewProduct);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewProduct
        flag 1 (0x2L): null
    flag mapping end*/
}
