/*
 * Fills a grid of investment entries from MineInvestItemInfo items and routes taps to scheme URLs.
 * setData replaces the list and refreshes it. Binding chooses for each cell between a grey
 * description and a formatted amount, based on the global show-amount setting. A tap sends a
 * logged-out user to login before any item action runs.
 */
package com.finance.market.module_mine.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.helper.font.FontCacheHelper;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.finance.market.component.scheme.SchemeRouter;
import com.finance.market.component.scheme.SchemeUrlSet;
import com.finance.market.module_mine.R;
import com.finance.market.module_mine.model.mine.MineInvestItemInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class MineGridInvestAdapter extends RecyclerView.Adapter<ViewHolder> {
    private List<MineInvestItemInfo> mListData = new ArrayList<MineInvestItemInfo>();

    private Context context;

    public MineGridInvestAdapter(Context context)
    {
        this.context=context;
    }

    public void setData(List<MineInvestItemInfo> itemData)
    {
        mListData.clear();
        if(ArraysUtils.isNotEmpty(itemData))
        {
            mListData.addAll(itemData);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder vh=ViewHolder.createViewHolder(context,parent,R.layout.mine_invest_rv_item);
        setItemClickListener(vh);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineInvestItemInfo itemInfo=mListData.get(position);
        View lineView = holder.getView(R.id.view_line);
        // Even positions hide the divider and odd ones show it, so positions 0, 1, 2 and 3 give
        // hidden, shown, hidden, shown.
        int lineVisibility = position%2==0 ? View.GONE:View.VISIBLE;
        lineView.setVisibility(lineVisibility);
        VdsAgent.onSetViewVisibility(lineView, lineVisibility);
        holder.setText(R.id.tv_title,itemInfo.getInvestItemTitle());
        // The description branch is taken only when amounts are shown and this item has no amount.
        // An item with neither text leaves tv_desc INVISIBLE, keeping its space.
        if(AppConfig.isShowAmount() && !StringUtils.isNotEmpty(itemInfo.investItemAmount))
        {
            if(StringUtils.isNotEmpty(itemInfo.investItemDesc))
            {
                holder.setText(R.id.tv_desc, itemInfo.investItemDesc);
                holder.setTextColor(R.id.tv_desc, ContextCompat.getColor(context,R.color.color_85858E));
                holder.setVisible(R.id.tv_desc, View.VISIBLE);
            }
            else
            {
                holder.setVisible(R.id.tv_desc, View.INVISIBLE);
            }
        }
        else
        {
            // Reached when amounts are hidden, or when they are shown and the item has one. In
            // hidden mode six asterisks replace the value, and they are formatted with the 15 and
            // 13 text sizes just like a real amount.
            String amount = itemInfo.investItemAmount;
            if(!AppConfig.isShowAmount()) {
                amount = "******";
            }
            holder.setText(R.id.tv_desc, FontCacheHelper.getFormatMixDINDesc(amount, context.getResources().getDimensionPixelSize(R.dimen.text_size_15), context.getResources().getDimensionPixelSize(R.dimen.text_size_13)));
            holder.setTextColor(R.id.tv_desc, ContextCompat.getColor(context,R.color.color_51545B));
            holder.setVisible(R.id.tv_desc, View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }
    private void setItemClickListener(ViewHolder vh)
    {
        vh.getConvertView().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Guards against -1 from an unbound holder and against positions made stale by a data
            // change.
            int position=vh.getAdapterPosition();
            if(position<0 || position>=mListData.size()) {
                return;
            }
            MineInvestItemInfo itemInfo=mListData.get(position);
            // The login check runs before the action is read, so a logged-out user goes to login
            // even for items that have no action.
            if (!UserConfig.isLogined()) {
                SchemeRouter.start(context, SchemeUrlSet.LOGIN);
                return;
            }
            if(StringUtils.isNotEmpty(itemInfo.investItemAction)) {
                SchemeRouter.start(context,itemInfo.investItemAction);
            }
        });
    }

}
