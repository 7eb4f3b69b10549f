/*
 * Maps six login layouts to their data-binding classes for the androidx data binding library. A
 * static SparseIntArray turns each layout resource id into a local index from 1 to 6.
 * getDataBinder then checks the root view's tag against the expected "layout/<name>_0" string
 * before building the matching BindingImpl. getLayoutId goes the other way, from tag string to
 * layout id, through InnerLayoutIdLookup, while convertBrIdToString reads InnerBrLookup.
 * collectDependencies returns two further mappers for the library to consult alongside this one.
 */
package com.finance.market.module_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.finance.market.module_login.databinding.LoginDetainDialogBindingImpl;
import com.finance.market.module_login.databinding.LoginIdnoAuthCheckAcBindingImpl;
import com.finance.market.module_login.databinding.LoginInputPhoneAcBindingImpl;
import com.finance.market.module_login.databinding.LoginPwdInputAcBindingImpl;
import com.finance.market.module_login.databinding.LoginSetPwdAcBindingImpl;
import com.finance.market.module_login.databinding.LoginVerifyCodeInputAcBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these six.
   */
  private static final int LAYOUT_LOGINDETAINDIALOG = 1;

  private static final int LAYOUT_LOGINIDNOAUTHCHECKAC = 2;

  private static final int LAYOUT_LOGININPUTPHONEAC = 3;

  private static final int LAYOUT_LOGINPWDINPUTAC = 4;

  private static final int LAYOUT_LOGINSETPWDAC = 5;

  private static final int LAYOUT_LOGINVERIFYCODEINPUTAC = 6;

  /**
   * Keyed by layout resource id, with the local index as the value; the capacity of 6 matches the
   * six entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.finance.market.module_login.R.layout.login_detain_dialog, LAYOUT_LOGINDETAINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.finance.market.module_login.R.layout.login_idno_auth_check_ac, LAYOUT_LOGINIDNOAUTHCHECKAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.finance.market.module_login.R.layout.login_input_phone_ac, LAYOUT_LOGININPUTPHONEAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.finance.market.module_login.R.layout.login_pwd_input_ac, LAYOUT_LOGINPWDINPUTAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.finance.market.module_login.R.layout.login_set_pwd_ac, LAYOUT_LOGINSETPWDAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.finance.market.module_login.R.layout.login_verify_code_input_ac, LAYOUT_LOGINVERIFYCODEINPUTAC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id from another module misses the lookup, gets 0 and falls through to the final return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each of these layouts is matched through the tag on its root view, so a missing tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINDETAINDIALOG: {
          // Only the _0 tag is accepted; for example a login_detain_dialog root tagged
          // "layout/login_detain_dialog_1" throws IllegalArgumentException naming the received
          // tag.
          if ("layout/login_detain_dialog_0".equals(tag)) {
            return new LoginDetainDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_detain_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINIDNOAUTHCHECKAC: {
          if ("layout/login_idno_auth_check_ac_0".equals(tag)) {
            return new LoginIdnoAuthCheckAcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_idno_auth_check_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGININPUTPHONEAC: {
          if ("layout/login_input_phone_ac_0".equals(tag)) {
            return new LoginInputPhoneAcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_input_phone_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPWDINPUTAC: {
          if ("layout/login_pwd_input_ac_0".equals(tag)) {
            return new LoginPwdInputAcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_pwd_input_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSETPWDAC: {
          if ("layout/login_set_pwd_ac_0".equals(tag)) {
            return new LoginSetPwdAcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_set_pwd_ac is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINVERIFYCODEINPUTAC: {
          if ("layout/login_verify_code_input_ac_0".equals(tag)) {
            return new LoginVerifyCodeInputAcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_verify_code_input_ac is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant returns null for a null or empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and there are no cases for these six layouts here,
      // so even a known id with a tagged view ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps an unknown tag from unboxing null into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bank.baseframe.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 pairs with BR._all.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These tag strings are the ones getDataBinder compares against, so both lists must change
     * together to keep the two lookups consistent.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/login_detain_dialog_0", com.finance.market.module_login.R.layout.login_detain_dialog);
      sKeys.put("layout/login_idno_auth_check_ac_0", com.finance.market.module_login.R.layout.login_idno_auth_check_ac);
      sKeys.put("layout/login_input_phone_ac_0", com.finance.market.module_login.R.layout.login_input_phone_ac);
      sKeys.put("layout/login_pwd_input_ac_0", com.finance.market.module_login.R.layout.login_pwd_input_ac);
      sKeys.put("layout/login_set_pwd_ac_0", com.finance.market.module_login.R.layout.login_set_pwd_ac);
      sKeys.put("layout/login_verify_code_input_ac_0", com.finance.market.module_login.R.layout.login_verify_code_input_ac);
    }
  }
}
