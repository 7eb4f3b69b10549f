/*
 * Holds the filter and sort state for a coupon list (status, sort field and direction) and keeps
 * the list fragment's sort controls in step with it. initStatusData seeds that state and the
 * controls' clickability from the fragment arguments. setOrderBy then records the chosen field and
 * direction and sets the arrow icons, toggling the direction when the same field is picked again.
 * Subclasses supply the actual page request through requestFirstPageData and read the state
 * through the getters.
 */
package com.finance.market.module_fund.business.coupon.hold;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.api.BaseFundApiPresenter;

public abstract class CouponListBasePresenter extends BaseFundApiPresenter<CouponListFm> {

    public static final String KEY_STATUS = "status";     // 状态字段
    public static final String PARAM_STATUS_UNUSED = "1";  // 优惠券未使用
    public static final String PARAM_STATUS_USED = "2";  // 优惠券已使用
    public static final String PARAM_STATUS_OVERDUE = "4";  // 优惠券已过期

    public static final String KEY_ORDER = "order"; // 升降序字段
    public static final String PARAM_ORDER_ASC = "asc";  //升序
    public static final String PARAM_ORDER_DESC = "desc";  //降序

    public static final String KEY_ORDER_BY = "orderBy";  // 排序字段
    public static final String PARAM_ORDER_BY_USE_TIME = "usetime";  //使用时间
    public static final String PARAM_ORDER_BY_CREATE_TIME = "createtime";  //创建时间
    public static final String PARAM_ORDER_BY_END_TIME = "endtime";  //到期时间


    /**
     * Reset to 1 by initStatusData.
     */
    private int mPageIndex = 1;
    /**
     * Defaults are unused coupons sorted by creation time in descending order.
     */
    protected String mOrderBy = PARAM_ORDER_BY_CREATE_TIME;
    protected String mOrder = PARAM_ORDER_DESC;
    protected String mStatus = PARAM_STATUS_UNUSED;

    public void setStatus(String status) {this.mStatus = status;}
    public String getStatus(){
        return mStatus;
    }

    public String getStatusText() {
        if (StringUtils.isEquals(mStatus, PARAM_STATUS_UNUSED)) {
            return "未使用";
        } else if (StringUtils.isEquals(mStatus, PARAM_STATUS_USED)) {
            return "已使用";
        } else if (StringUtils.isEquals(mStatus, PARAM_STATUS_OVERDUE)) {
            return "已过期";
        } else {
            // Any status outside the three constants, including null, yields an empty label.
            return "";
        }
    }

    public String getOrderBy(){
        return mOrderBy;
    }

    public String getOrder(){
        return mOrder;
    }

    public abstract void requestFirstPageData(boolean animate);


    void initStatusData(Bundle bundle) {
        // Page and status are reset before the arguments are read, so a bundle without a status
        // still means unused coupons. mOrderBy and mOrder are not reset here.
        mPageIndex = 1;
        setStatus(PARAM_STATUS_UNUSED);
        String inStatus;
        String inOrderByField = PARAM_ORDER_BY_CREATE_TIME;
        String inOrder = PARAM_ORDER_DESC;

        if (null != bundle) {
            if (bundle.containsKey(KEY_ORDER_BY)) {
                // The field and direction from the bundle are lower-cased before comparison, so
                // "EndTime" matches PARAM_ORDER_BY_END_TIME.
                inOrderByField = bundle.getString(KEY_ORDER_BY).toLowerCase();
            }

            if (bundle.containsKey(KEY_ORDER)) {
                inOrder = bundle.getString(KEY_ORDER).toLowerCase();
            }

            if (bundle.containsKey(KEY_STATUS)) {
                inStatus = bundle.getString(KEY_STATUS);
                setStatus(inStatus);
            }
        }

        // Only the unused status lets the user switch between creation time and end time. The
        // check mark goes to creation time for that field and to end time for any other field.
        if (StringUtils.isEquals(PARAM_STATUS_UNUSED, mStatus)) {
            mIView.getCouponSortFilterView().setClickableForCreateTimeAndEndTime(true);
            if (PARAM_ORDER_BY_CREATE_TIME.equals(inOrderByField)) {
                mIView.getCouponSortFilterView().setCreateTimeChecked();
            } else {
                mIView.getCouponSortFilterView().setEndTimeChecked();
            }
        } else {
            mIView.getCouponSortFilterView().setClickableForCreateTimeAndEndTime(false);
        }

        // Runs last so the arrow icons reflect the bundle's direction. On a first call with the
        // defaults, createtime equals mOrderBy, so "desc" is applied as given and the down arrow
        // shows.
        setOrderBy(inOrderByField, inOrder);
    }


    /**
     * @param orderBy 排序字段 使用PARAM_ORDER_BY_开头的常量标识
     * @param order   排序方式 入参使用 PARAM_ORDER_ASC 或 PARAM_ORDER_DESC
     */
    public void setOrderBy(String orderBy, String order) {
        // An empty field leaves both state and icons unchanged.
        if (TextUtils.isEmpty(orderBy)) {
            return;
        }

        TextView checkedTextView;
        TextView unCheckTextView;
        // Only endtime selects the end-time view. Every other field, usetime included, drives the
        // creation-time view while still being stored in mOrderBy.
        if (PARAM_ORDER_BY_END_TIME.equals(orderBy)) {
            checkedTextView = mIView.getCouponSortFilterView().getTimeTextView(PARAM_ORDER_BY_END_TIME);
            unCheckTextView = mIView.getCouponSortFilterView().getTimeTextView(PARAM_ORDER_BY_CREATE_TIME);
        } else {
            checkedTextView = mIView.getCouponSortFilterView().getTimeTextView(PARAM_ORDER_BY_CREATE_TIME);
            unCheckTextView = mIView.getCouponSortFilterView().getTimeTextView(PARAM_ORDER_BY_END_TIME);
        }

        //更新选中状态
        if (orderBy.equals(mOrderBy)) {
            setOrderViewState(checkedTextView, order);
        } else {
            mOrderBy = orderBy;
            unCheckTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_ic_sort_default, 0);

            // A newly chosen field with no direction gets descending for creation time and
            // ascending for anything else.
            if (TextUtils.isEmpty(order)) {
                if (PARAM_ORDER_BY_CREATE_TIME.equals(orderBy)) {
                    order = PARAM_ORDER_DESC;
                } else {
                    order = PARAM_ORDER_ASC;
                }
            }

            setOrderViewState(checkedTextView, order);
        }
    }

    public void setOrderBy(String orderBy) {
        setOrderBy(orderBy, null);
    }


    private void setOrderViewState(TextView checkedTextView, String order) {
        // A null or empty order toggles the stored direction, and any non-empty value is stored as
        // it is.
        if (TextUtils.isEmpty(order)) {
            if (PARAM_ORDER_ASC.equals(mOrder)) {
                mOrder = PARAM_ORDER_DESC;
            } else {
                mOrder = PARAM_ORDER_ASC;
            }
        } else {
            mOrder = order;
        }

        // Only the exact "desc" value gets the down arrow. "asc" or any other string shows the up
        // arrow.
        if (PARAM_ORDER_DESC.equals(mOrder)) {
            checkedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_ic_sort_down, 0);
        } else {
            checkedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_ic_sort_up, 0);
        }
    }

}
