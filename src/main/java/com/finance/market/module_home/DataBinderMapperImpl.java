/*
 * Turns an inflated view's layout resource id into the matching generated binding object for ten
 * home-module layouts. getDataBinder first maps the resource id to a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag string before it builds the binding.
 * getLayoutId works the other way, from a tag string back to a resource id. convertBrIdToString
 * turns binding ids into names, and collectDependencies returns two further mapper instances.
 */
package com.finance.market.module_home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_home.databinding.HomeModuleBannerItemBindingImpl;
import com.finance.market.module_home.databinding.HomeModuleEndorsementItemBindingImpl;
import com.finance.market.module_home.databinding.HomeModuleImageItemBindingImpl;
import com.finance.market.module_home.databinding.HomeModuleKingkongItemBindingImpl;
import com.finance.market.module_home.databinding.HomeModuleNameLayoutBindingImpl;
import com.finance.market.module_home.databinding.HomeModuleProductConspicuousItemBindingImpl;
import com.finance.market.module_home.databinding.HomeModuleProductNormalItemBindingImpl;
import com.finance.market.module_home.databinding.HomeModuleRecyclerviewItemBindingImpl;
import com.finance.market.module_home.databinding.HomePageFmNewBindingImpl;
import com.finance.market.module_home.databinding.HomePageFooterViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold; getDataBinder relies on this to tell a listed layout (value above 0) from any other.
   */
  private static final int LAYOUT_HOMEMODULEBANNERITEM = 1;

  private static final int LAYOUT_HOMEMODULEENDORSEMENTITEM = 2;

  private static final int LAYOUT_HOMEMODULEIMAGEITEM = 3;

  private static final int LAYOUT_HOMEMODULEKINGKONGITEM = 4;

  private static final int LAYOUT_HOMEMODULENAMELAYOUT = 5;

  private static final int LAYOUT_HOMEMODULEPRODUCTCONSPICUOUSITEM = 6;

  private static final int LAYOUT_HOMEMODULEPRODUCTNORMALITEM = 7;

  private static final int LAYOUT_HOMEMODULERECYCLERVIEWITEM = 8;

  private static final int LAYOUT_HOMEPAGEFMNEW = 9;

  private static final int LAYOUT_HOMEPAGEFOOTERVIEW = 10;

  /**
   * Filled once in the static block below, with one entry per constant keyed by the layout
   * resource id; it is sized 10 to hold exactly those entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_module_banner_item, LAYOUT_HOMEMODULEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_module_endorsement_item, LAYOUT_HOMEMODULEENDORSEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_module_image_item, LAYOUT_HOMEMODULEIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_module_kingkong_item, LAYOUT_HOMEMODULEKINGKONGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_module_name_layout, LAYOUT_HOMEMODULENAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_module_product_conspicuous_item, LAYOUT_HOMEMODULEPRODUCTCONSPICUOUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_module_product_normal_item, LAYOUT_HOMEMODULEPRODUCTNORMALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_module_recyclerview_item, LAYOUT_HOMEMODULERECYCLERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_fm_new, LAYOUT_HOMEPAGEFMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_page_footer_view, LAYOUT_HOMEPAGEFOOTERVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.home_module_image_item yields 3, so the switch takes the
    // image-item case; a resource id from any other module yields 0, skips the block and falls
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A listed layout must carry a tag on its root view; a missing tag raises a RuntimeException
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEMODULEBANNERITEM: {
          // Only the exact string ending in _0 is accepted; any other tag, such as one with a
          // different suffix, throws IllegalArgumentException naming the layout and the tag
          // received.
          if("layout/home_module_banner_item_0".equals(tag)) {
            return new HomeModuleBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_module_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMODULEENDORSEMENTITEM: {
          if("layout/home_module_endorsement_item_0".equals(tag)) {
            return new HomeModuleEndorsementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_module_endorsement_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMODULEIMAGEITEM: {
          if("layout/home_module_image_item_0".equals(tag)) {
            return new HomeModuleImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_module_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMODULEKINGKONGITEM: {
          if("layout/home_module_kingkong_item_0".equals(tag)) {
            return new HomeModuleKingkongItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_module_kingkong_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMODULENAMELAYOUT: {
          if("layout/home_module_name_layout_0".equals(tag)) {
            return new HomeModuleNameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_module_name_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMODULEPRODUCTCONSPICUOUSITEM: {
          if("layout/home_module_product_conspicuous_item_0".equals(tag)) {
            return new HomeModuleProductConspicuousItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_module_product_conspicuous_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMODULEPRODUCTNORMALITEM: {
          if("layout/home_module_product_normal_item_0".equals(tag)) {
            return new HomeModuleProductNormalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_module_product_normal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMODULERECYCLERVIEWITEM: {
          if("layout/home_module_recyclerview_item_0".equals(tag)) {
            return new HomeModuleRecyclerviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_module_recyclerview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEFMNEW: {
          if("layout/home_page_fm_new_0".equals(tag)) {
            return new HomePageFmNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_fm_new is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPAGEFOOTERVIEW: {
          if("layout/home_page_footer_view_0".equals(tag)) {
            return new HomePageFooterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_page_footer_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the lookup, since every local constant from 1 to
    // 10 has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null without looking up the layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a listed layout; a missing tag throws,
      // and when the tag is present no binding is built and the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the map is touched, and tags absent from InnerLayoutIdLookup also
    // give 0; for example "layout/home_page_fm_new_0" returns R.layout.home_page_fm_new while
    // "layout/other_0" returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so only id 0 resolves (to "_all") and every
    // other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds fresh instances of both mappers, always in this fixed order: the library
    // base-adapters mapper first, then the com.bank.baseframe one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bank.baseframe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built only when the class is first accessed, which is the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: the keys are the same tag strings accepted there
   * and the values are the layout resource ids, so any tag getDataBinder accepts maps back to its
   * own layout; the table is built on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/home_module_banner_item_0", R.layout.home_module_banner_item);
      sKeys.put("layout/home_module_endorsement_item_0", R.layout.home_module_endorsement_item);
      sKeys.put("layout/home_module_image_item_0", R.layout.home_module_image_item);
      sKeys.put("layout/home_module_kingkong_item_0", R.layout.home_module_kingkong_item);
      sKeys.put("layout/home_module_name_layout_0", R.layout.home_module_name_layout);
      sKeys.put("layout/home_module_product_conspicuous_item_0", R.layout.home_module_product_conspicuous_item);
      sKeys.put("layout/home_module_product_normal_item_0", R.layout.home_module_product_normal_item);
      sKeys.put("layout/home_module_recyclerview_item_0", R.layout.home_module_recyclerview_item);
      sKeys.put("layout/home_page_fm_new_0", R.layout.home_page_fm_new);
      sKeys.put("layout/home_page_footer_view_0", R.layout.home_page_footer_view);
    }
  }
}
