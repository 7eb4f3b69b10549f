/*
 * Shows coupon-code rows in a RecyclerView, each with a CouponTopView summary plus a title, a
 * limit, an interest note and time lines. setListData copies entries in. onCreateViewHolder
 * inflates a row and attaches one click listener per holder, and onBindViewHolder fills the row,
 * choosing the time texts by stateCode. A click opens the entry's url through SchemeRouter, but
 * only when stateCode is "1" and the url has text.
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

public class CouponCodeAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private List<CouponInfo> mListData = new ArrayList<>();

    public CouponCodeAdapter(Context context) {
        this.mContext = context;
    }

    public void setListData(List<CouponInfo> listData) {
        // Null or empty input keeps the existing rows, and the list is redrawn either way.
        if (ArraysUtils.isNotEmpty(listData)) {
            mListData.clear();
            mListData.addAll(listData);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, R.layout.fund_coupon_code_item);
        setItemClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CouponInfo couponInfo = mListData.get(position);

        // The top block is handed to CouponTopView, which receives the whole entry.
        CouponTopView couponTopView = (CouponTopView) holder.getView(R.id.couponTopView);
        couponTopView.setData(couponInfo);

        // 标题
        holder.setText(R.id.tv_title, TextUtils.isEmpty(couponInfo.note) ? "" :
                couponInfo.note);
        // 限额
        if (StringUtils.isNotEmpty(couponInfo.quota)) {
            holder.setText(R.id.tv_quota, couponInfo.quota);
            holder.setVisible(R.id.tv_quota, true);
        } else {
            holder.setVisible(R.id.tv_quota, false);
        }
        // 加息说明
        if (StringUtils.isNotEmpty(couponInfo.addinterest_days_mark)
                && StringUtils.isEquals(couponInfo.ticketType,"42")) {
            holder.setText(R.id.tv_add_interest_days_mark, couponInfo.addinterest_days_mark);
            holder.setVisible(R.id.tv_add_interest_days_mark, true);
        } else {
            holder.setVisible(R.id.tv_add_interest_days_mark, false);
        }
        // 获得时间
        if (StringUtils.isEquals("1", couponInfo.stateCode) || StringUtils.isEquals("4", couponInfo.stateCode)) {
            holder.setVisible(R.id.tv_create_time, false);
        } else if (StringUtils.isEquals("2", couponInfo.stateCode)) {
            holder.setVisible(R.id.tv_create_time, true);
            holder.setText(R.id.tv_create_time, TextUtils.isEmpty(couponInfo.create_time) ? "" :
                    couponInfo.create_time + " 获得");
        }
        // 使用时间/最晚使用时间
        if (StringUtils.isEquals("1", couponInfo.stateCode) || StringUtils.isEquals("4", couponInfo.stateCode)) {
            holder.setText(R.id.tv_end_time, !TextUtils.isEmpty(couponInfo.end_time) ? "最晚使用时间 " + couponInfo.end_time : "");
        } else if (StringUtils.isEquals("2", couponInfo.stateCode)) {
            holder.setText(R.id.tv_end_time, !TextUtils.isEmpty(couponInfo.use_time) ? couponInfo.use_time + " 使用" : "");
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    private void setItemClickListener(final ViewHolder holder) {
        holder.getConvertView().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The position is read at click time because the holder may have been rebound; -1 and
            // out-of-range indexes do nothing.
            int position = holder.getAdapterPosition();
            if (position < 0 || position >= mListData.size()) {
                return;
            }
            CouponInfo couponInfo = mListData.get(position);
            // Only rows with stateCode "1" react to clicks, and only when they carry a url.
            if (!StringUtils.isEquals("1", couponInfo.stateCode)) {
                return;
            }
            if (StringUtils.isNotEmpty(couponInfo.url)) {
                SchemeRouter.start(mContext, couponInfo.url);
            }
        });
    }
}
