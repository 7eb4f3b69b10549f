/*
 * Shows a list of bonus-account rows in a RecyclerView, each with a title, amount, date, state and
 * remark. setListData copies rows into the adapter's own list. onCreateViewHolder inflates a row,
 * records the amount view's default colors and attaches one click listener per holder, and
 * onBindViewHolder fills a row from its entry. Clicking a row flips that entry's checked flag and
 * redraws the list, so the remark appears only on checked rows that have remark text.
 */
package com.finance.market.module_fund.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.model.bouns.BounsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 红利账户列表
 */
public class BounsListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private List<BounsInfo> mListData = new ArrayList<>();
    /**
     * Colors read from a freshly inflated amount view before any tinting, so a recycled row whose
     * amount has no sign can go back to the layout's color. Each new holder overwrites this field,
     * and every holder comes from the same layout.
     */
    private ColorStateList mDefaultAmountColors;

    public BounsListAdapter(Context context) {
        this.mContext = context;
    }

    public void setListData(List<BounsInfo> listData) {
        // A null or empty list keeps the current rows, but the list is still redrawn.
        if (ArraysUtils.isNotEmpty(listData)) {
            mListData.clear();
            mListData.addAll(listData);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, R.layout.fund_bouns_item);
        mDefaultAmountColors = ((TextView) holder.getView(R.id.tv_amount)).getTextColors();
        setItemClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BounsInfo bounsInfo = mListData.get(position);
        holder.setText(R.id.tv_title, bounsInfo.name);
        // The freeze marker shows only when freeze is exactly "1"; any other value hides it.
        holder.setVisible(R.id.tv_account_state, "1".equals(bounsInfo.freeze));
        holder.setText(R.id.tv_amount, bounsInfo.amount);
        updateStateStyle(holder, bounsInfo.amount);
        holder.setText(R.id.tv_date, bounsInfo.time);
        holder.setText(R.id.tv_state, bounsInfo.statusName);
        holder.setText(R.id.tv_remark, bounsInfo.remark);
        holder.setVisible(R.id.tv_remark, bounsInfo.checked && !TextUtils.isEmpty(bounsInfo.remark));
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    private void setItemClickListener(final ViewHolder holder) {
        holder.getConvertView().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The live adapter position is read at click time because the holder can be rebound to
            // another row. -1 and out-of-range indexes are ignored.
            int position = holder.getAdapterPosition();
            if (position < 0 || position >= mListData.size()) {
                return;
            }
            BounsInfo bounsInfo = mListData.get(position);
            bounsInfo.checked = !bounsInfo.checked;
            notifyDataSetChanged();
        });
    }

    private void updateStateStyle(ViewHolder holder, String info) {
        if (TextUtils.isEmpty(info) || info.length() == 0) {
            return;
        }
        // A leading '+' shows red and a leading '-' shows green. Any other first character restores
        // the layout's default color.
        if (info.charAt(0) == '+') {
            holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, R.color.color_red_EB2613));
        } else if (info.charAt(0) == '-') {
            holder.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, R.color.color_09BB07));
        } else if (mDefaultAmountColors != null) {
            ((TextView) holder.getView(R.id.tv_amount)).setTextColor(mDefaultAmountColors);
        }
    }
}
