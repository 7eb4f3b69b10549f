/*
 * A RecyclerView adapter that shows one card per bank balance entry, with the bank name and
 * principal, pending interest and received interest values beside their server-given titles. It
 * keeps its own copy of the list, which setData replaces whole. Tapping a card opens its jumpUrl
 * through SchemeRouter when that URL is present.
 */
package com.finance.market.module_mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.module_mine.R;
import com.finance.market.module_mine.model.BankBalanceInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class BankBalanceAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    /**
     * The adapter's own list, so later changes to the caller's list do not touch the rows shown.
     */
    private List<BankBalanceInfo> mContentList = new ArrayList<>();

    public BankBalanceAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Clears, copies and then refreshes every row; an empty list clears the display.
     */
    public void setData(List<BankBalanceInfo> list) {
        this.mContentList.clear();
        this.mContentList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.item_bank_balance);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position comes from RecyclerView, so it is always within mContentList while the data
        // stays unchanged between notifications.
        BankBalanceInfo info = mContentList.get(position);

        //银行卡名称
        TextView tvBankName = holder.getView(R.id.tv_bank_name);
        tvBankName.setText(info.bankName);

        //本金
        TextView tvBaseAmount = holder.getView(R.id.tv_base_amount);
        tvBaseAmount.setText(info.pendingPrinciple);
        //本金标签
        TextView tvBaseAmountLabel = holder.getView(R.id.tv_base_amount_label);
        // Label text comes from the data rather than from resources, so the server decides each
        // caption.
        tvBaseAmountLabel.setText(info.pendingPrincipleTitle);

        //待收收益
        TextView tvPreIncomeAmount = holder.getView(R.id.tv_pre_income_amount);
        tvPreIncomeAmount.setText(info.pendingInterest);
        //待收收益标签
        TextView tvPreIncomeAmountLabel = holder.getView(R.id.tv_pre_income_amount_label);
        tvPreIncomeAmountLabel.setText(info.pendingInterestTitle);

        //已收收益
        TextView tvIncomeAmount = holder.getView(R.id.tv_income_amount);
        tvIncomeAmount.setText(info.receivedInterest);
        //已收收益标签
        TextView tvIncomeAmountLabel = holder.getView(R.id.tv_income_amount_label);
        tvIncomeAmountLabel.setText(info.receivedInterestTitle);

        // A new listener is set on each bind and replaces the recycled view's old one, so a click
        // always acts on the entry that is currently bound.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A missing or empty jumpUrl makes the card do nothing when tapped.
                if (StringUtils.isNotEmpty(info.jumpUrl)) {
                    SchemeRouter.start(mContext, info.jumpUrl);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mContentList.size();
    }
}
