/*
 * Maps this module's layout resources to their generated data binding classes. A static table
 * turns each R.layout id into a local constant from 1 to 7; getDataBinder switches on that
 * constant and checks the root view's tag against the expected "layout/<name>_0" string before
 * building the binding. A second table maps those tag strings back to layout ids for getLayoutId,
 * and InnerBrLookup maps binding ids to names. Layouts not listed here resolve to null or 0, and
 * collectDependencies supplies the mappers of the base adapters library and the baseframe module.
 */
package com.finance.market.module_wealth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_wealth.databinding.WealthBankPlusListFmBindingImpl;
import com.finance.market.module_wealth.databinding.WealthBankPlusListFmNewBindingImpl;
import com.finance.market.module_wealth.databinding.WealthDialogAuthBindingImpl;
import com.finance.market.module_wealth.databinding.WealthDirectInvestFmBindingImpl;
import com.finance.market.module_wealth.databinding.WealthDirectInvestProductViewBindingImpl;
import com.finance.market.module_wealth.databinding.WealthHighFmBindingImpl;
import com.finance.market.module_wealth.databinding.WealthTabFmBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_WEALTHBANKPLUSLISTFM = 1;

  private static final int LAYOUT_WEALTHBANKPLUSLISTFMNEW = 2;

  private static final int LAYOUT_WEALTHDIALOGAUTH = 3;

  private static final int LAYOUT_WEALTHDIRECTINVESTFM = 4;

  private static final int LAYOUT_WEALTHDIRECTINVESTPRODUCTVIEW = 5;

  private static final int LAYOUT_WEALTHHIGHFM = 6;

  private static final int LAYOUT_WEALTHTABFM = 7;

  /**
   * Keyed by R.layout id; the capacity of 7 matches the seven entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wealth_bank_plus_list_fm, LAYOUT_WEALTHBANKPLUSLISTFM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wealth_bank_plus_list_fm_new, LAYOUT_WEALTHBANKPLUSLISTFMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wealth_dialog_auth, LAYOUT_WEALTHDIALOGAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wealth_direct_invest_fm, LAYOUT_WEALTHDIRECTINVESTFM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wealth_direct_invest_product_view, LAYOUT_WEALTHDIRECTINVESTPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wealth_high_fm, LAYOUT_WEALTHHIGHFM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wealth_tab_fm, LAYOUT_WEALTHTABFM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 for layouts from other modules, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag is how the layout variant is identified; a view without one cannot be
      // matched, so this fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEALTHBANKPLUSLISTFM: {
          // The tag must name this exact layout; e.g. a view tagged "layout/wealth_high_fm_0"
          // passed with wealth_bank_plus_list_fm's id reaches case 1, fails this test and throws.
          if ("layout/wealth_bank_plus_list_fm_0".equals(tag)) {
            return new WealthBankPlusListFmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wealth_bank_plus_list_fm is invalid. Received: " + tag);
        }
        case  LAYOUT_WEALTHBANKPLUSLISTFMNEW: {
          if ("layout/wealth_bank_plus_list_fm_new_0".equals(tag)) {
            return new WealthBankPlusListFmNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wealth_bank_plus_list_fm_new is invalid. Received: " + tag);
        }
        case  LAYOUT_WEALTHDIALOGAUTH: {
          if ("layout/wealth_dialog_auth_0".equals(tag)) {
            return new WealthDialogAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wealth_dialog_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_WEALTHDIRECTINVESTFM: {
          if ("layout/wealth_direct_invest_fm_0".equals(tag)) {
            return new WealthDirectInvestFmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wealth_direct_invest_fm is invalid. Received: " + tag);
        }
        case  LAYOUT_WEALTHDIRECTINVESTPRODUCTVIEW: {
          if ("layout/wealth_direct_invest_product_view_0".equals(tag)) {
            return new WealthDirectInvestProductViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wealth_direct_invest_product_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WEALTHHIGHFM: {
          if ("layout/wealth_high_fm_0".equals(tag)) {
            return new WealthHighFmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wealth_high_fm is invalid. Received: " + tag);
        }
        case  LAYOUT_WEALTHTABFM: {
          if ("layout/wealth_tab_fm_0".equals(tag)) {
            return new WealthTabFmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wealth_tab_fm is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * In the multi-view path a known layout only has its first view's tag checked for null; every
   * layout then returns null, the same as an unknown one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored layout id, or gives 0 for tags not in the table.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0, which maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the mappers of the base adapters library and the baseframe module so their layouts and
    // binding ids can also be resolved.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bank.baseframe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding id to name table; BR defines only _all, so it holds a single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag string to R.layout id; its keys are the same
   * strings getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/wealth_bank_plus_list_fm_0", R.layout.wealth_bank_plus_list_fm);
      sKeys.put("layout/wealth_bank_plus_list_fm_new_0", R.layout.wealth_bank_plus_list_fm_new);
      sKeys.put("layout/wealth_dialog_auth_0", R.layout.wealth_dialog_auth);
      sKeys.put("layout/wealth_direct_invest_fm_0", R.layout.wealth_direct_invest_fm);
      sKeys.put("layout/wealth_direct_invest_product_view_0", R.layout.wealth_direct_invest_product_view);
      sKeys.put("layout/wealth_high_fm_0", R.layout.wealth_high_fm);
      sKeys.put("layout/wealth_tab_fm_0", R.layout.wealth_tab_fm);
    }
  }
}
