/*
 * Combines three module data-binding mappers into one merged mapper. Each is registered once, in
 * the package-private constructor.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.finance.market.module_login.DataBinderMapperImpl());
    addMapper(new com.finance.market.module_home.DataBinderMapperImpl());
    addMapper(new com.finance.market.module_wealth.DataBinderMapperImpl());
  }
}
