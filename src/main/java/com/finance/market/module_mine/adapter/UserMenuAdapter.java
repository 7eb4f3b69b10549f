/*
 * A RecyclerView adapter that shows a list of BaseAction objects as plain menu rows. Each row
 * shows the action's icon resource and label, with a right arrow only for linking entries. A tap
 * calls that action's onClick. setData replaces the adapter's own copy of the list and redraws
 * every row.
 */
package com.finance.market.module_mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.android.ImageUtils;
import com.finance.market.module_mine.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class UserMenuAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;

    private List<BaseAction> mContentList = new ArrayList<>();

    public UserMenuAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<BaseAction> dataList) {
        this.mContentList.clear();
        this.mContentList.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.item_user_menu);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows hold the actions themselves, so what a tap does depends on each action's onClick.
        BaseAction action = mContentList.get(position);

        ImageView imgIcon = holder.getView(R.id.img_icon);
        // Only the local icon resource is used here; no icon URL is read.
        ImageUtils.loadImage(mContext, action.getBean().getIconRes(), imgIcon);

        TextView tvLabel = holder.getView(R.id.tv_label);
        tvLabel.setText(action.getBean().getAssetsName());

        //右边箭头
        View imgRight = holder.getView(R.id.img_right);
        int rightVisibility = action.getBean().isLink() ? View.VISIBLE : View.GONE;
        imgRight.setVisibility(rightVisibility);
        VdsAgent.onSetViewVisibility(imgRight, rightVisibility);

        View tvLine = holder.getView(R.id.tv_line);
        // The line view is hidden on every bind, so no row in this adapter ever shows it.
        tvLine.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvLine, View.GONE);

        // The listener is set again on every bind and captures this row's action, so recycled
        // views never keep an old action.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                action.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mContentList.size();
    }
}
