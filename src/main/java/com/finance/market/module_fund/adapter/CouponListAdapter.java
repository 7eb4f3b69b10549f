/*
 * Shows coupons in a RecyclerView, one fund_coupon_item row per CouponInfo. Each row's title,
 * quota, interest-days mark and time lines are filled from the item's fields and its stateCode.
 * setListData copies the caller's list into mListData, which onBindViewHolder, getItemCount and
 * the row click listener all read by position. The click listener is attached once per holder in
 * onCreateViewHolder, and it opens the coupon's url through SchemeRouter only for stateCode "1".
 */
package com.finance.market.module_fund.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.model.coupon.CouponInfo;
import com.finance.market.module_fund.widgets.view.CouponTopView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    /**
     * Private copy of the coupons; only setListData changes it, and the caller's list object is
     * never kept.
     */
    private List<CouponInfo> mListData = new ArrayList<>();

    public CouponListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null or empty list leaves the previous coupons in place, but the view still redraws.
     */
    public void setListData(List<CouponInfo> listAll) {
        if (ArraysUtils.isNotEmpty(listAll)) {
            mListData.clear();
            mListData.addAll(listAll);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, R.layout.fund_coupon_item);
        // The listener is attached once per holder rather than on every bind, so it must look up
        // the current position at click time instead of capturing one.
        setItemClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponInfo item = mListData.get(position);
        CouponTopView couponTopView = holder.getView(R.id.couponTopView);
        couponTopView.setData(item);
        holder.setText(R.id.tv_title, TextUtils.isEmpty(item.note) ? "" : item.note);
        // An empty quota hides the line, so a recycled row never shows an earlier coupon's quota.
        if (StringUtils.isNotEmpty(item.quota)) {
            holder.setText(R.id.tv_quota, item.quota);
            holder.setVisible(R.id.tv_quota, true);
        } else {
            holder.setVisible(R.id.tv_quota, false);
        }
        //累计加息天数
        if (StringUtils.isNotEmpty(item.addinterest_days_mark) && StringUtils.isEquals(item.ticketType, "42")) {
            holder.setText(R.id.tv_add_interest_days_mark, item.addinterest_days_mark);
            holder.setVisible(R.id.tv_add_interest_days_mark, true);
        } else {
            holder.setVisible(R.id.tv_add_interest_days_mark, false);
        }

        //设置时间
        if (StringUtils.isEquals("1", item.stateCode) ||
                StringUtils.isEquals("4", item.stateCode)) {
            // State codes "1" and "4" hide the acquired-time line; "2" shows it. Any other code
            // leaves this view as it is.
            holder.setVisible(R.id.tv_create_time, false);
        } else if (StringUtils.isEquals("2", item.stateCode)) {
            holder.setVisible(R.id.tv_create_time, true);
            // An empty create_time clears the text instead of showing the bare suffix.
            holder.setText(R.id.tv_create_time, TextUtils.isEmpty(item.create_time) ? "" : item.create_time + " 获得");
        }

        // For "1" and "4" the second line shows the latest usage date; for "2" it shows when the
        // coupon was used.
        if (StringUtils.isEquals("1", item.stateCode) || StringUtils.isEquals("4", item.stateCode)) {
            holder.setText(R.id.tv_end_time, TextUtils.isEmpty(item.end_time) ? "" : "最晚使用时间 " + item.end_time);
        } else if (StringUtils.isEquals("2", item.stateCode)) {
            holder.setText(R.id.tv_end_time, !TextUtils.isEmpty(item.use_time) ? item.use_time + " 使用" : "");

        }

    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }


    private void setItemClickListener(ViewHolder viewHolder) {
        viewHolder.getConvertView().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an update is not yet
            // laid out, and the bounds check drops such clicks.
            int adapterPosition = viewHolder.getAdapterPosition();
            if (adapterPosition < 0 || adapterPosition >= mListData.size()) {
                return;
            }

            CouponInfo info = mListData.get(adapterPosition);
            // Only stateCode "1" coupons navigate. Taps on other coupons, or on one with an empty
            // url, do nothing.
            if (!StringUtils.isEquals("1", info.stateCode)) {
                return;
            }
            if (StringUtils.isNotEmpty(info.url)) {
                SchemeRouter.start(mContext, info.url);
            }
        });
    }
}
