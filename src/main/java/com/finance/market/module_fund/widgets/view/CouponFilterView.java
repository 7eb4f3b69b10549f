/*
 * Full-screen coupon filter popup that shows a list of filter types in a flow layout and reports
 * the tapped one to an outside listener. The constructor inflates the content and wires listeners,
 * so the adapter exists before any setFilterDatas call. Picking an item forwards it and then
 * dismisses. Tapping the root area outside the list also dismisses. The show and dismiss overrides
 * keep an optional OnShowChangeListener told when the popup opens or closes.
 */
package com.finance.market.module_fund.widgets.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.CommonRecycleViewDivider;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.adapter.CouponFilterAdapter;
import com.finance.market.module_fund.model.coupon.CouponFilterType;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class CouponFilterView extends PopupWindow {
    private Context mContext;
    private CouponFilterAdapter discountCouponFilterAdapter;

    private LinearLayout rootLayout;
    private RecyclerView rvFilter;

    /**
     * Passes a null content view with MATCH_PARENT size and focusable true to the superclass; the
     * real content is set in initWidget, which must run before the popup is shown.
     */
    public CouponFilterView(Context context) {
        super(null, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mContext = context;

        initWidget();
        initWidgetEvent();
    }

    private void initWidget() {
        // Inflated with a null parent and attach=false because the popup, not a view hierarchy,
        // owns this layout.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.fund_coupon_filter_view_new, null, false);
        rootLayout = (LinearLayout) mView.findViewById(R.id.ll_filter_root);
        rvFilter = (RecyclerView) mView.findViewById(R.id.rv_filter);

        setContentView(mView);

        discountCouponFilterAdapter = new CouponFilterAdapter(mContext);
        rvFilter.setLayoutManager(new FlowLayoutManager(true));
        // Adds a 15dp divider in white to separate items.
        rvFilter.addItemDecoration(new CommonRecycleViewDivider(mContext, 1, ScreenUtils.dip2px(15),
                ContextCompat.getColor(mContext, R.color.white)));
        rvFilter.setAdapter(discountCouponFilterAdapter);
    }

    private void initWidgetEvent() {
        // The root layout fills the whole popup, so a tap anywhere not consumed by the list closes
        // it.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isShowing()) {
                    dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        discountCouponFilterAdapter.setOnItemClickListener(new CouponFilterAdapter.OnItemClickListener() {
            @Override
            public void onClick(CouponFilterType.TypeListBean item, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(item, position);
                }
                dismiss();
            }
        });
    }

    /**
     * Forwards to the adapter; the second overload also passes an id the adapter uses as its
     * default selection.
     */
    public void setFilterDatas(List<CouponFilterType.TypeListBean> datas) {
        discountCouponFilterAdapter.setDatas(datas);
    }

    public void setFilterDatas(List<CouponFilterType.TypeListBean> datas, String defaultSelectId) {
        discountCouponFilterAdapter.setDatas(datas, defaultSelectId);
    }

    public interface OnShowChangeListener {
        void onShowChange(boolean isShowing);
    }

    /**
     * Optional; a null value means open and close events are simply not reported.
     */
    private OnShowChangeListener onShowChangeListener;

    public void setOnShowChangeListener(OnShowChangeListener onShowChangeListener) {
        this.onShowChangeListener = onShowChangeListener;
    }

    public interface OnFilterItemClickListener {
        void onClick(CouponFilterType.TypeListBean item, int position);
    }

    private OnFilterItemClickListener onItemClickListener;

    public void setOnFilterItemClickListener(OnFilterItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * On API 24 and above, the height is recomputed so the popup ends at the bottom of the screen
     * instead of using the MATCH_PARENT height. This override does not call onShowChangeListener
     * itself.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // Example: with heightPixels 2000 and an anchor whose visible bottom is at 300, the
            // height becomes 1700.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
        VdsAgent.showAsDropDown((PopupWindow) this, anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        VdsAgent.showAsDropDown((PopupWindow) this, anchor, xoff, yoff, gravity);
        if (onShowChangeListener != null) {
            onShowChangeListener.onShowChange(true);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);

        if (onShowChangeListener != null) {
            onShowChangeListener.onShowChange(true);
        }
    }

    /**
     * Every dismiss path, including item picks and root taps, goes through here, so the listener
     * receives false after the window closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (onShowChangeListener != null) {
            onShowChangeListener.onShowChange(false);
        }
    }
}
