/*
 * Holds two lists of name/code pairs, couponTypeList and proTypeList, that share the nested
 * TypeListBean type.
 */
package com.finance.market.module_fund.model.coupon;

import java.util.List;

public class CouponFilterType {
    public List<TypeListBean> couponTypeList;
    public List<TypeListBean> proTypeList;

    public static class TypeListBean {
        public String name;
        public String code;
    }
}
