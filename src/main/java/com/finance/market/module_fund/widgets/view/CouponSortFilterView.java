/*
 * Coupon list header bar with a create-time sort tab, an end-time sort tab and a filter tab, all
 * driving a CouponListBasePresenter. A sort tap recolors the two sort tabs, sets the presenter's
 * orderBy and requests the first page. The filter tab toggles a popup that is built lazily once
 * and then reused. Its three status options set the presenter status to "2", "1" or "4" and reload
 * only when the status changes. Option "1" re-enables the sort tabs and restores the highlight
 * from the presenter's orderBy. The other two options disable the sort tabs and reset their icons.
 * setPresenter must be called before the user taps anything, because the handlers use mPresenter
 * without a null check.
 */
package com.finance.market.module_fund.widgets.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.business.coupon.hold.CouponListBasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class CouponSortFilterView extends LinearLayout {
    private Context mContext;

    /**
     * Injected through setPresenter; it holds the status and order state that the handlers read
     * and write.
     */
    private CouponListBasePresenter mPresenter;

    private TextView tv_create_time;
    private TextView tv_end_time;
    private TextView tv_filter;
    /**
     * Null until the first showFilter call. The three option TextViews below are assigned at the
     * same time, so they are also null before then.
     */
    private PopupWindow mPopupWindow;
    private TextView mUsedTv;

    private TextView mUnusedTv;

    private TextView mOutOfDateTv;

    /**
     * Every constructor goes through init, so inflation and listener wiring happen exactly once
     * per instance.
     */
    public CouponSortFilterView(Context context) {
        super(context);
        init(context);
    }

    public CouponSortFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CouponSortFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflating with this as root attaches the layout's children to this LinearLayout, which
        // the findViewById calls in initWidgets depend on.
        LayoutInflater.from(mContext).inflate(R.layout.fund_coupon_sort_filter_view, this);
        initWidgets();
        initWidgetsEvent();
    }

    public void setPresenter(CouponListBasePresenter presenter) {
        mPresenter = presenter;
    }

    private void initWidgets() {
        tv_create_time = (TextView) findViewById(R.id.tv_create_time);
        tv_end_time = (TextView) findViewById(R.id.tv_end_time);
        tv_filter = (TextView) findViewById(R.id.tv_filter);
    }

    private void initWidgetsEvent() {
        tv_create_time.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The color is changed first, then the presenter order, then the reload. The
                // reload reads the order, so setOrderBy must come before requestFirstPageData.
                setCreateTimeChecked();
                mPresenter.setOrderBy("createtime");
                mPresenter.requestFirstPageData(true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_end_time.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                setEndTimeChecked();
                mPresenter.setOrderBy("endtime");
                mPresenter.requestFirstPageData(true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tv_filter.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showFilter();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 按照创建时间排序
     */
    public void setCreateTimeChecked() {
        tv_create_time.setTextColor(getResources().getColor(R.color.color_red_EB2613));
        tv_end_time.setTextColor(getResources().getColor(R.color.color_black_1D1F29));
    }

    /**
     * 按照到期时间排序
     */
    public void setEndTimeChecked() {
        tv_create_time.setTextColor(getResources().getColor(R.color.color_black_1D1F29));
        tv_end_time.setTextColor(getResources().getColor(R.color.color_red_EB2613));
    }

    /**
     * 设置创建时间和到期时间是否可点击
     */
    public void setClickableForCreateTimeAndEndTime(boolean clickable) {
        // Returns early if the views were not found, so a layout without these ids does not crash
        // here.
        if (tv_create_time == null || tv_end_time == null) {
            return;
        }

        // Both tabs are always reset to black, whatever the value of clickable. Callers that
        // enable the tabs reapply the red highlight afterwards, as the "1" option handler does.
        tv_create_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_1D1F29));
        tv_end_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_1D1F29));

        tv_create_time.setClickable(clickable);
        tv_end_time.setClickable(clickable);
    }

    /**
     * Any value other than "createtime", including null, returns the end-time view. The view is
     * looked up again rather than read from the cached field.
     */
    public TextView getTimeTextView(String orderBy) {
        if (StringUtils.isEquals("createtime", orderBy)) {
            return findViewById(R.id.tv_create_time);
        } else {
            return findViewById(R.id.tv_end_time);
        }

    }

    /**
     * 清除选择
     */
    private void clearOrder() {
        if (tv_create_time == null || tv_end_time == null) {
            return;
        }
        // Puts the default sort icon on the right side of both tabs; called when a status option
        // disables sorting.
        tv_create_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_ic_sort_default, 0);
        tv_end_time.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.common_ic_sort_default, 0);
    }

    private void showFilter() {
        // Build the popup and its listeners only once; later calls only recolor the options and
        // toggle visibility.
        if (mPopupWindow == null) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.fund_coupon_filter_view, null, false);

            mUsedTv = (TextView) mView.findViewById(R.id.tv_used);
            mUnusedTv = (TextView) mView.findViewById(R.id.tv_unused);
            mOutOfDateTv = (TextView) mView.findViewById(R.id.tv_out_of_date);

            //宽高同父
            mPopupWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
            mUsedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Selecting the status that is already active skips the reload, but the tab
                    // state below is still updated and the popup is still closed.
                    if (!StringUtils.isEquals(mPresenter.getStatus(), "2")) {
                        mPresenter.setStatus("2");
                        mPresenter.requestFirstPageData(true);
                    }

                    tv_create_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_1D1F29));
                    tv_end_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_1D1F29));
                    setClickableForCreateTimeAndEndTime(false);
                    mPopupWindow.dismiss();

                    // Called after dismiss; it only touches the header tabs, so the order relative
                    // to dismissing does not affect the popup.
                    clearOrder();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            mUnusedTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (!StringUtils.isEquals(mPresenter.getStatus(), "1")) {
                        mPresenter.setStatus("1");
                        mPresenter.requestFirstPageData(true);
                    }
                    // Sorting applies under this status, so the tabs are made clickable again.
                    // Because that resets both colors to black, the highlight is restored next.
                    setClickableForCreateTimeAndEndTime(true);
                    // Any orderBy other than "createtime", including null, highlights the end-time
                    // tab.
                    if (StringUtils.isEquals(mPresenter.getOrderBy(), "createtime")) {
                        tv_create_time.setTextColor(getResources().getColor(R.color.color_red_EB2613));
                        tv_end_time.setTextColor(getResources().getColor(R.color.color_black_1D1F29));
                    } else {
                        tv_create_time.setTextColor(getResources().getColor(R.color.color_black_1D1F29));
                        tv_end_time.setTextColor(getResources().getColor(R.color.color_red_EB2613));
                    }
                    // Passes the presenter's current orderBy and order back through its
                    // two-argument setter, so no new sort choice is made here.
                    mPresenter.setOrderBy(mPresenter.getOrderBy(), mPresenter.getOrder());
                    mPopupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            mOutOfDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (!StringUtils.isEquals(mPresenter.getStatus(), "4")) {
                        mPresenter.setStatus("4");
                        mPresenter.requestFirstPageData(true);
                    }
                    setClickableForCreateTimeAndEndTime(false);
                    tv_create_time.setTextColor(getResources().getColor(R.color.color_black_1D1F29));
                    tv_end_time.setTextColor(getResources().getColor(R.color.color_black_1D1F29));
                    mPopupWindow.dismiss();

                    clearOrder();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // Taps on the popup's own background, outside the option views, close it.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        // Recolors the options every time the popup is opened. "2" highlights the used option, "1"
        // highlights the unused option, and any other status, including null, highlights the
        // out-of-date option. The non-selected options get the fund_sel_red_black color state
        // list.
        if (mContext != null) {
            if ("2".equals(mPresenter.getStatus())) {

                mUsedTv.setTextColor(mContext.getResources().getColor(R.color.color_red_EB2613));
                mUnusedTv.setTextColor(mContext.getResources().getColorStateList(R.color.fund_sel_red_black));
                mOutOfDateTv.setTextColor(mContext.getResources().getColorStateList(R.color.fund_sel_red_black));
            } else if ("1".equals(mPresenter.getStatus())) {
                mUnusedTv.setTextColor(mContext.getResources().getColor(R.color.color_red_EB2613));
                mUsedTv.setTextColor(mContext.getResources().getColorStateList(R.color.fund_sel_red_black));
                mOutOfDateTv.setTextColor(mContext.getResources().getColorStateList(R.color.fund_sel_red_black));
            } else {
                mOutOfDateTv.setTextColor(mContext.getResources().getColorStateList(R.color.color_red_EB2613));
                mUnusedTv.setTextColor(mContext.getResources().getColorStateList(R.color.fund_sel_red_black));
                mUsedTv.setTextColor(mContext.getResources().getColorStateList(R.color.fund_sel_red_black));
            }
        }
        // The filter tab acts as a toggle: a second tap while the popup is open closes it.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect visibleFrame = new Rect();
                tv_filter.getGlobalVisibleRect(visibleFrame);
                // The popup reaches from just above the tab's bottom to the screen bottom. For
                // example, with heightPixels 2000, a visible bottom of 300 and dip2px(5) returning
                // 15, the height is 1715 and the -15 y offset starts it 15px above the tab's
                // bottom edge.
                int height = tv_filter.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom + ScreenUtils.dip2px(5);
                mPopupWindow.setHeight(height);
                int yOffset = -ScreenUtils.dip2px(5);
                mPopupWindow.showAsDropDown(tv_filter, 0, yOffset);
                VdsAgent.showAsDropDown((PopupWindow) mPopupWindow, tv_filter, 0, yOffset);
            } else {
                // Below API 24 the height stays MATCH_PARENT from construction; only the same -5dp
                // offset is applied.
                int yOffset = -ScreenUtils.dip2px(5);
                mPopupWindow.showAsDropDown(tv_filter, 0, yOffset);
                VdsAgent.showAsDropDown((PopupWindow) mPopupWindow, tv_filter, 0, yOffset);
            }
        }
    }
}
