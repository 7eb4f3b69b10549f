/*
 * Shows the user's held coupons in a ListView fed by a CouponListPresenterNew, with two dropdown
 * filters (coupon type and product type), pull-to-refresh, a button that opens coupon activation,
 * and a footer and an overlay that both open the expired-coupon page. initData creates and
 * attaches the presenter, then asks it for the filter options and for the first list using the
 * default filter codes. setFilterTypeDate, setCouponList, setListViewSelection and
 * showActivateOKDialog take the filter options, list data, scroll position and activation result
 * back in. couponType and productType hold the current filter codes, and every reload resends
 * both: a filter pick, a pull-down, or the reload string arriving over EventBus. The fragment
 * registers on EventBus when its view is created and unregisters in onDestroy.
 */
package com.finance.market.module_fund.business.coupon.hold;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.android.ViewUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bank.baseframe.widgets.baseDialog.DialogUtils;
import com.bank.baseframe.widgets.baseDialog.bean.DialogBean;
import com.bank.baseframe.widgets.baseDialog.dialogs.CommonDialog;
import com.bank.baseframe.widgets.refresh.CommonSwipeRefreshLayout;
import com.bank.baseframe.widgets.statusview.StatusView;
import com.bank.baseframe.widgets.statusview.StatusViewBuilder;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.adapter.CouponAdapter;
import com.finance.market.module_fund.model.coupon.CouponFilterType;
import com.finance.market.module_fund.model.coupon.CouponInfo;
import com.finance.market.module_fund.widgets.view.CouponFilterView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@NBSInstrumented
public class CouponListFmNew extends BaseFm {
    public NBSTraceUnit _nbs_trace;
    /**
     * Current filter codes sent with every list request; they start as "-1" and "-2" and change
     * only when an item is picked in the matching filter popup.
     */
    private String couponType = "-1", productType = "-2";
    /**
     * Created on the first filter tap and reused for both filters; showFilterView replaces its
     * listeners on each call so they capture the label that was tapped.
     */
    private CouponFilterView mFilterWindow;
    private String currentFilterContent;
    /**
     * Options for both filter popups; while this is null, showFilterView returns without opening
     * anything.
     */
    private CouponFilterType couponTypeList;

    /**
     * Footer row under the list; it opens the same expired-coupon page as layoutOverdue.
     */
    private View overdueCoupon;


    /**
     * These fields are filled by CouponListFmNew_ViewBinding from the layout named in getLayoutId,
     * and its unbind sets them back to null, which the null checks in showLoading, hideLoading and
     * setListViewSelection guard against.
     */
    @BindView(R.id.tv_filter_type)
    TextView tvFilterType;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.tv_filter_product)
    TextView tvFilterProduct;
    @BindView(R.id.ll_filter_product)
    LinearLayout llFilterProduct;
    @BindView(R.id.lv_listview)
    ListView lvListview;
    @BindView(R.id.swipe_refresh_layout)
    CommonSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_coupon_active)
    TextView tvCouponActive;
    @BindView(R.id.layout_overdue)
    FrameLayout layoutOverdue;

    private CouponAdapter mAdapter;
    private CouponListPresenterNew mPresenter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.finance.market.module_fund.business.coupon.hold.CouponListFmNew", container);
        // Guarded because onCreateView can run again on the same instance when the view is
        // recreated, and EventBus throws if a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.finance.market.module_fund.business.coupon.hold.CouponListFmNew");
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fund_coupon_list_fm_new;
    }

    @Override
    protected void initEvents() {
        llFilterType.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showFilterView(0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        llFilterProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showFilterView(1);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tvCouponActive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                /**激活优惠券*/
                ARouter.getInstance().build("/fund/CouponCodeActiveAc").navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //优惠券列表
        lvListview.setDividerHeight(ScreenUtils.dip2px(10));

        // Inflated without a parent; setCouponList shows layoutOverdue instead when the list is
        // empty, so one of the two entry points to expired coupons is offered either way.
        overdueCoupon = LayoutInflater.from(getContext()).inflate(R.layout.fund_coupon_footer_view, null);
        lvListview.addFooterView(overdueCoupon);

        lvListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Refresh is enabled only while the list sits at its top edge, so a downward swipe
                // in mid-list scrolls the list rather than starting a reload.
                swipeRefreshLayout.setEnabled(ViewUtils.isListViewReachTopEdge(view));
            }
        });

        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // ListView positions count header rows, so subtracting them gives the adapter
                // index; for example, with one header a tap at position 3 becomes index 2.
                position = position - lvListview.getHeaderViewsCount();
                //记录点击，刷新后显示点击项
                mPresenter.clickListViewItem(position, lvListview.getFirstVisiblePosition());
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        /**点击显示已过期优惠券*/
        overdueCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ARouter.getInstance().build("/fund/CouponOverDueAc").navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        /**点击显示已过期优惠券*/
        layoutOverdue.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ARouter.getInstance().build("/fund/CouponOverDueAc").navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(() -> mPresenter.requestCouponListData(couponType, productType));
    }

    @Override
    protected void initData() {
        // The presenter must be attached before these requests, and it must exist before any
        // refresh or filter callback, since those call mPresenter directly.
        mPresenter = new CouponListPresenterNew();
        mPresenter.attachView(this);
        mPresenter.requestCouponFilterDate();
        mPresenter.requestCouponListData(couponType, productType);
        mAdapter = new CouponAdapter(getContext());
        lvListview.setAdapter(mAdapter);

        //无优惠券状态
        mStatusView = StatusView.init(this, R.id.lv_listview);
        mStatusView.config(new StatusViewBuilder.Builder()
                .setTipColor(R.color.color_999999)
                .setEmptyip("优惠券是个好东西，想要就去赚呐")
                .build());
        mStatusView.showEmptyView();
    }

    @Override
    public void showLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    //展示过滤框
    private void showFilterView(int filterType) {
        // Both option lists must be present before either popup opens, even though only one is
        // shown; until setFilterTypeDate delivers them, a tap does nothing.
        if (null == couponTypeList || couponTypeList.couponTypeList == null || couponTypeList.proTypeList == null) {
            return;
        }
        if (mFilterWindow == null) {
            mFilterWindow = new CouponFilterView(getContext());
        }
        // filterType 0 picks the coupon-type label and any other value picks the product label;
        // that label turns red with an up arrow while the popup is open and goes back to black
        // with a grey down arrow on dismiss.
        TextView clickTv = (filterType == 0 ? tvFilterType : tvFilterProduct);
        clickTv.setTextColor(getContext().getResources().getColor(R.color.color_red_EB2613));
        clickTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getContext().getResources().getDrawable(R.mipmap.common_ic_arrow_up), null);
        mFilterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clickTv.setTextColor(getContext().getResources().getColor(R.color.color_black_1D1F29));
                clickTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getContext().getResources().getDrawable(R.mipmap.common_ic_arrow_down_gray), null);
            }
        });
        mFilterWindow.setOnFilterItemClickListener(new CouponFilterView.OnFilterItemClickListener() {
            @Override
            public void onClick(CouponFilterType.TypeListBean bean, int position) {
                // The picked name goes on the tapped label and the picked code into the matching
                // field, then both codes are sent; for example, picking code "5" in the product
                // popup sends the unchanged couponType together with productType "5".
                currentFilterContent = bean.name;
                clickTv.setText(currentFilterContent);

                if (filterType == 0) {
                    couponType = bean.code;
                } else {
                    productType = bean.code;
                }
                mPresenter.requestCouponListData(couponType, productType);
            }
        });
        // The tapped label's current text goes in with the option list for the chosen filter, and
        // after a pick that text is the last picked name.
        mFilterWindow.setFilterDatas(filterType == 0 ? couponTypeList.couponTypeList : couponTypeList.proTypeList, clickTv.getText().toString());
        mFilterWindow.showAsDropDown(llFilterType);
    }

    public void setFilterTypeDate(CouponFilterType couponTypeList) {
        this.couponTypeList = couponTypeList;
    }

    /**
     * An empty list shows the empty state and the overdue overlay and does not touch the adapter;
     * a non-empty list hides the overlay and replaces the adapter data.
     */
    public void setCouponList(List<CouponInfo> list) {
        if (ArraysUtils.isEmpty(list)) {
            mStatusView.showEmptyView();

            layoutOverdue.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) layoutOverdue, View.VISIBLE);

        } else {
            mStatusView.showContentView();
            layoutOverdue.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) layoutOverdue, View.GONE);
            mAdapter.setDatas(list);
        }
    }

    public void setListViewSelection(final int firstVisibleItemLastTime) {
        // Posting waits until the list has handled the new data before scrolling; the null check
        // covers views unbound before the runnable runs.
        lvListview.post(new Runnable() {
            @Override
            public void run() {
                if (lvListview != null) {
                    //滚动ListView, 使点击item显示在原位置
                    lvListview.setSelection(firstVisibleItemLastTime);
                }
            }
        });
    }

    /**
     * Builds a dialog whose message includes the activated coupon's amount; couponInfo must not be
     * null because its amount is read directly.
     */
    public void showActivateOKDialog(CouponInfo couponInfo) {
        DialogBean dialogBean = new DialogBean();
        dialogBean.setTitle("提示");
        dialogBean.setContent("您已成功激活" + couponInfo.amount + "元现金券，奖励将于2小时之内到账。");
        dialogBean.setBtnTextOk("确定");
        dialogBean.setBtnTextCancel("");
        DialogUtils.getInstance().setDialog(new CommonDialog(getContext()))
                .setDialogBean(dialogBean)
                .show();
    }

    @Subscribe
    public void onEventMainThread(String result) {
        //重新加载优惠券列表
        if (StringUtils.isEquals(result, "ReloadDiscountCouponEvent")) {
            if (getContext() != null) {
                mPresenter.requestCouponListData(couponType, productType);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so the fragment stops receiving reload
        // strings once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.finance.market.module_fund.business.coupon.hold.CouponListFmNew");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.finance.market.module_fund.business.coupon.hold.CouponListFmNew");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.finance.market.module_fund.business.coupon.hold.CouponListFmNew");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.finance.market.module_fund.business.coupon.hold.CouponListFmNew");
    }
}
