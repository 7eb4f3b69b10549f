/*
 * Shows coupon filter choices as selectable text items in a RecyclerView, with the selection
 * tracked by item name. setDatas replaces the list and rebuilds the name-to-selected map through
 * updateCheckState, which also redraws the list. A click first notifies the registered listener
 * with the item and its bound position, then makes the clicked name the selection.
 */
package com.finance.market.module_fund.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.finance.market.module_fund.R;
import com.finance.market.module_fund.model.coupon.CouponFilterType;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponFilterAdapter extends RecyclerView.Adapter<CouponFilterAdapter.FilterHolder> {

    private Context mContext;
    private List<CouponFilterType.TypeListBean> mFilterDates = new ArrayList<>();
    /**
     * Maps each item name to whether it is selected, and is rebuilt from scratch on every
     * selection change. Items that share a name share one entry, so they are selected together.
     */
    private HashMap<String, Boolean> checkStates;
    private OnItemClickListener onItemClickListener;


    public CouponFilterAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 设置数据并首次选中第一个
     */
    public void setDatas(List<CouponFilterType.TypeListBean> datas) {
        // A null or empty list is ignored and the current items stay. Otherwise the first item's
        // name becomes the selection.
        if (datas != null && datas.size() > 0) {
            setDatas(datas, datas.get(0).name);
        }
    }

    /**
     * 设置数据但选中指定类型
     */
    public void setDatas(List<CouponFilterType.TypeListBean> datas, String dateType) {
        // Replaces the items and selects every item whose name equals dateType; if no name
        // matches, nothing is selected.
        if (mFilterDates != null && mFilterDates.size() > 0) {
            mFilterDates.clear();
        }
        mFilterDates.addAll(datas);
        updateCheckState(dateType);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(mContext).inflate(R.layout.fund_coupon_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, final int position) {
        final CouponFilterType.TypeListBean couponFilterType = mFilterDates.get(position);
        final String content = couponFilterType.name;
        // The selection comes from the map built by the last updateCheckState call, which has an
        // entry for every current name.
        holder.filterItem.setSelected(checkStates.get(content));
        holder.filterItem.setText(content);
        holder.filterItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onItemClickListener != null) {
                    // The listener is called before the selection moves. Its position is the value
                    // captured when the row was bound, not one re-read at click time.
                    onItemClickListener.onClick(couponFilterType, position);
                }
                updateCheckState(content);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void updateCheckState(String dateStr) {
        if (mFilterDates == null) return;
        // A fresh map drops the names left over from earlier lists.
        checkStates = new HashMap<>();
        for (int i = 0; i < mFilterDates.size(); i++) {
            if (mFilterDates.get(i).name.equals(dateStr)) {
                checkStates.put(mFilterDates.get(i).name, true);
            } else {
                checkStates.put(mFilterDates.get(i).name, false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFilterDates.size();
    }

    static class FilterHolder extends RecyclerView.ViewHolder {

        TextView filterItem;

        FilterHolder(View itemView) {
            super(itemView);
            filterItem = (TextView) itemView.findViewById(R.id.tv_filter_item);
        }
    }

    /**
     * 回调接口
     */
    public interface OnItemClickListener {
        void onClick(CouponFilterType.TypeListBean date, int position);
    }
}
