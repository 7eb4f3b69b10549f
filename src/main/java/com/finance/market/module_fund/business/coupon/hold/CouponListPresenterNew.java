/*
 * Loads the user's coupon list for a chosen coupon type and product type, loads the filter
 * options, and handles taps on list rows. A tap on an unlocked coupon whose ticketType is "3"
 * starts an activation request, and any other tap opens the coupon's url through SchemeRouter.
 * mNavigateCouponInfo holds the coupon being activated and blocks further taps until the
 * activation call succeeds or fails. When an activation outcome changes the coupon, the list is
 * fetched again with the same filters and scrolled back to the row that was first visible when the
 * coupon was tapped.
 */
package com.finance.market.module_fund.business.coupon.hold;

import android.annotation.SuppressLint;

import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_fund.api.BaseFundApiPresenter;
import com.finance.market.module_fund.model.coupon.CouponFilterType;
import com.finance.market.module_fund.model.coupon.CouponInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 理财优惠券
 */
public class CouponListPresenterNew extends BaseFundApiPresenter<CouponListFmNew> {
    private final int REQUEST_COUPON_LIST_DATE = 1; //优惠卷列表
    private final int REQUEST_LOAD_AFTER_ACTIVATE = 2; //激活加息卷后 重新加载
    private String couponType;
    private String productType;
    /**
     * The one list instance handed to the view on every successful load. It is cleared and
     * refilled rather than replaced, so clickListViewItem finds the tapped row by its position in
     * the latest loaded data.
     */
    private List<CouponInfo> mDataList;
    /**
     * Non-null only while an activation request is in flight. clickListViewItem also checks it as
     * a busy flag.
     */
    private CouponInfo mNavigateCouponInfo;
    /**
     * First visible row saved when a coupon needing activation is tapped, and restored after a
     * REQUEST_LOAD_AFTER_ACTIVATE reload.
     */
    private int mFirstVisibleItemLastTime;

    public CouponListPresenterNew() {
        mDataList = new ArrayList<>();
    }


    /**
     * 根据筛选优惠卷的分类id 获取对应的优惠卷列表
     *
     * @param couponType  优惠卷分类id
     * @param productType 标的分类
     */
    public void requestCouponListData(String couponType, String productType) {
        // The filters are stored so that reloads after activation reuse them without the caller
        // passing them again.
        this.couponType = couponType;
        this.productType = productType;
        refreshCouponListData(REQUEST_COUPON_LIST_DATE);
    }

    /**
     * requestCode only decides whether the saved scroll position is restored once the list
     * arrives.
     */
    private void refreshCouponListData(final int requestCode) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("couponType", couponType);
        map.put("productType", productType);
        addDisposable(apiServer.requestCouponListNew(getCommonParams(map)), new BaseObserver<List<CouponInfo>>(mIView, true) {
            @Override
            public void onSuccess(BaseResponse<List<CouponInfo>> response) {
                if (ArraysUtils.isNotEmpty(mDataList)) {
                    mDataList.clear();
                }
                mDataList.addAll(response.getResult());
                mIView.setCouponList(mDataList);
                // Only reloads triggered by activation restore the scroll position; a fresh filter
                // request leaves scrolling to the view.
                if (requestCode == REQUEST_LOAD_AFTER_ACTIVATE) {
                    mIView.setListViewSelection(mFirstVisibleItemLastTime);
                }
            }

            @Override
            public void onErrorMsg(String msg) {
                super.onErrorMsg(msg);
                mIView.setCouponList(null);
            }
        });
    }

    /**
     * 获取优惠券筛选数据
     */
    public void requestCouponFilterDate() {
        TreeMap<String, String> map = new TreeMap<>();
        // The filter request sends only the common parameters, and a failure gets only the base
        // observer's handling.
        addDisposable(apiServer.requestCouponPropitem(getCommonParams(map)), new BaseObserver<CouponFilterType>(mIView, true) {
            @Override
            public void onSuccess(BaseResponse<CouponFilterType> response) {
                mIView.setFilterTypeDate(response.getResult());
            }

            @Override
            public void onErrorMsg(String msg) {
                super.onErrorMsg(msg);
            }
        });
    }

    /**
     * listView item 点击事件
     *
     * @param position                 item位置
     * @param firstVisibleItemPosition 第一个可见的item位置
     */
    void clickListViewItem(int position, int firstVisibleItemPosition) {
        // Out-of-range taps are ignored; for example, position 5 on a 5-row list returns here.
        if (mDataList == null || mDataList.size() <= position || position < 0) {
            return;
        }
        CouponInfo couponInfo = mDataList.get(position);
        // While an activation is pending, every tap is ignored, including taps that would only
        // open a url.
        if (mNavigateCouponInfo != null) {
            //激活操作中
            return;
        }
        if (StringUtils.isEquals("3", couponInfo.ticketType) && !couponInfo.isLocked()) {
            //ticketType 为3 且 未加锁时 表示是需要激活的优惠券
            mFirstVisibleItemLastTime = firstVisibleItemPosition;
            mNavigateCouponInfo = couponInfo;
            doActivate(mNavigateCouponInfo);
        } else {
            if (StringUtils.isNotEmpty(couponInfo.url)) {
                SchemeRouter.start(mIView.getActivity(), couponInfo.url);
            }
        }

    }

    /**
     * 执行激活操作
     *
     * @param couponInfo 具体的优惠券信息
     */
    @SuppressLint("CheckResult")
    private void doActivate(CouponInfo couponInfo) {
        if (couponInfo == null) {
            return;
        }
        TreeMap<String, String> map = new TreeMap<String, String>();
        // The request identifies the coupon by cashCouponId and tenantId and also sends its
        // amount.
        map.put("voucherId", couponInfo.cashCouponId);
        map.put("voucherTenantId", couponInfo.tenantId);
        map.put("amount", couponInfo.amount);
        addDisposable(apiServer.requestCouponActivate(getCommonParams(map)), new BaseObserver<Map<String, String>>(mIView) {
            @Override
            public void onSuccess(BaseResponse<Map<String, String>> response) {
                Map<String, String> result = response.getResult();
                // An empty result map shows nothing, but the pending coupon is still cleared
                // below.
                if (!result.isEmpty()) {
                    if ("1".equals(result.get("isSuccess"))) {
                        if (mNavigateCouponInfo != null) {
                            //1 已激活
                            refreshCouponListData(REQUEST_LOAD_AFTER_ACTIVATE);
                            // The dialog gets mNavigateCouponInfo before it is reset at the end of
                            // this method. The reload's result arrives later through its own
                            // callback, so the dialog can appear before the refreshed list.
                            mIView.showActivateOKDialog(mNavigateCouponInfo);
                        }
                    } else {
                        //激活失败
                        String status = result.get("status");
                        if (StringUtils.isEmpty(status)) {
                            ToastUtils.getInstance().show("激活失败");
                        } else {
                            // Example: {isSuccess:"0", status:"2"} shows the expired toast and
                            // reloads the list. An unknown status such as "9" shows the generic
                            // failure toast and does not reload.
                            switch (status) {
                                case "1":
                                    //已使用
                                    ToastUtils.getInstance().show("该券已使用");
                                    refreshCouponListData(REQUEST_LOAD_AFTER_ACTIVATE);
                                    break;
                                case "2":
                                case "3":
                                    // 2、3 已失效
                                    ToastUtils.getInstance().show("该券已失效");
                                    refreshCouponListData(REQUEST_LOAD_AFTER_ACTIVATE);
                                    break;
                                default:
                                    ToastUtils.getInstance().show("激活失败");
                            }
                        }
                    }
                }
                // Clearing the coupon here and in onErrorMsg turns taps back on, whatever the
                // outcome.
                mNavigateCouponInfo = null;
            }

            @Override
            public void onErrorMsg(String msg) {
                super.onErrorMsg(msg);
                mNavigateCouponInfo = null;
            }
        });
    }
}
