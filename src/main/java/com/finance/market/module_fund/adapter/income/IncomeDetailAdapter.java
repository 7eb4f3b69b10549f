/*
 * Shows a mixed list of income-detail rows in a RecyclerView: category headers, individual entries
 * and divider strings. setListData replaces the list and redraws it. getItemViewType picks a view
 * type from each element's runtime class, and onCreateViewHolder turns that type into a layout.
 * onBindViewHolder casts the element back to its class and fills the row's text views. Header and
 * divider rows are set to span the full width when the layout manager is a staggered grid.
 */
package com.finance.market.module_fund.adapter.income;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.model.income.IncomeDetailItemInfo;
import com.finance.market.module_fund.model.income.IncomeDetailTypeInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 基金-账户信息-收益明细
 */

public class IncomeDetailAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Holds elements of mixed classes, and each element's class alone decides its view type:
     * IncomeDetailTypeInfo gives 1, IncomeDetailItemInfo gives 2, String gives 3, and any other
     * class gives 0.
     */
    private List<Object> mListData = new ArrayList<>();
    private Context mContext;

    public IncomeDetailAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the given elements into the adapter's own list instead of keeping the caller's list,
     * so later changes to the caller's list are not shown until the next call. An argument that
     * ArraysUtils.isNotEmpty rejects leaves the adapter empty.
     */
    public void setListData(List<Object> listData) {
        mListData.clear();
        if (ArraysUtils.isNotEmpty(listData)) {
            mListData.addAll(listData);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout comes from the view type, and the click listener is attached once when the
        // holder is created, not on every bind.
        final ViewHolder viewHolder = ViewHolder.createViewHolder(mContext, parent, getItemViewLayoutResId(viewType));
        setItemClickListener(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The type is worked out again from the element at this position, so each cast below
        // matches the class that getItemViewType checked.
        final int type = getItemViewType(position);
        LogUtils.d("onBindViewHolder type:" + type);
        if (1 == type) { //  收益明细 分类
            convertProductTypeItem(holder, (IncomeDetailTypeInfo)mListData.get(position));
        } else if (2 == type) { //  收益明细 条目
            convertProductItem(holder, (IncomeDetailItemInfo)mListData.get(position));
        } else {
            //  占位布局使其占满一行
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // The full-span flag exists only on staggered-grid layout params; under any other
            // layout manager the row keeps its default params.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams)lp;
                p.setFullSpan(true);
                // Setting the params back on the view lets the layout manager pick up the changed
                // span.
                holder.itemView.setLayoutParams(p);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in a fixed order and the first match wins, so an element is never given
        // more than one type.
        if (mListData.get(position) instanceof IncomeDetailTypeInfo) {
            return 1;
        }
        if (mListData.get(position) instanceof IncomeDetailItemInfo) {
            return 2;
        }
        if (mListData.get(position) instanceof String) {
            return 3;
        }
        return 0;
    }

    private int getItemViewLayoutResId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.fund_income_detail_type_item;
            case 2:
                return R.layout.fund_income_detail_item;
            // 分隔条目布局
            case 3:
                return R.layout.fund_income_detail_division_item;
            default:
                return 0;
        }
    }

    /**
     * The category header is forced to span every column of a staggered grid before its title and
     * amount are filled in.
     */
    private void convertProductTypeItem(ViewHolder holder, IncomeDetailTypeInfo item) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams)lp;
            p.setFullSpan(true);
            holder.itemView.setLayoutParams(p);
        }
        holder.setText(R.id.tv_type_title, item.title);
        holder.setText(R.id.tv_income_amount, item.amount);
    }

    private void convertProductItem(ViewHolder holder, IncomeDetailItemInfo item) {
        holder.setText(R.id.tv_product_name, item.itemTitle);
        holder.setText(R.id.tv_amount, item.itemAmount);
    }

    /**
     * One listener per holder reads the holder's current adapter position on each click, so it
     * stays correct after items move.
     */
    private void setItemClickListener(final ViewHolder viewHolder) {
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // getAdapterPosition returns -1 when the holder has no current position, for
                // example while it is being removed; the range check returns early in that case.
                int position = viewHolder.getAdapterPosition();
                if (position < 0 || position >= mListData.size()) {
                    // The exit hook runs on both paths, so every enter call is paired with an
                    // exit.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

}
