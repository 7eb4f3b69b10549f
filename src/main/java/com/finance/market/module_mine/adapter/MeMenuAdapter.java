/*
 * A RecyclerView adapter for the "mine" menu built from ActionBeans. Each row shows an icon, a
 * label and an amount, styled by login state. Dividers come from comparing group ids with the
 * previous row, and each click goes through a MineMenuAction made from the row's bean. setData
 * replaces the adapter's own copy of the list and redraws every row.
 */
package com.finance.market.module_mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.actions.bean.ActionBean;
import com.bank.baseframe.helper.adapter.ViewHolder;
import com.bank.baseframe.utils.android.ImageUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.store.AppConfig;
import com.finance.market.common.store.UserConfig;
import com.finance.market.module_mine.R;
import com.finance.market.module_mine.actions.MineMenuAction;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class MeMenuAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private List<ActionBean> mContentList = new ArrayList<>();

    public MeMenuAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ActionBean> dataList) {
        this.mContentList.clear();
        this.mContentList.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.item_me_menu);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActionBean bean = mContentList.get(position);
        // A fresh action is made on every bind and captured by the click lambda, so each click
        // routes with the bean bound at that moment.
        MineMenuAction action = new MineMenuAction(mContext, bean);

        //图标
        ImageView img = holder.getView(R.id.img_icon);
        // The URL is loaded with the resource id passed alongside it.
        ImageUtils.loadImage(mContext, bean.getIconUrl(), bean.getIconRes(), img);
        //标题
        TextView tvLabel = holder.getView(R.id.tv_label);
        tvLabel.setText(bean.getAssetsName());
        // This writes "0.00" into the shared bean itself, so the default stays after the first
        // bind and is seen by anything else holding that bean.
        if (StringUtils.isEmpty(bean.getAssetsAmount())) {
            bean.setAssetsAmount("0.00");
        }
        if (UserConfig.isLogined()) {
            //内容
            if (StringUtils.isEquals("优惠券", bean.getAssetsName())) {
                TextView tvText = holder.getView(R.id.tv_text);
                tvText.setText(bean.getAssetsAmount());
            } else {
                TextView tvText = holder.getView(R.id.tv_text);
                tvText.setText(AppConfig.isShowAmount() ? bean.getAssetsAmount() : "******");
            }
            ((TextView) holder.getView(R.id.tv_text)).setTextColor(mContext.getResources().getColor(R.color.color_51545B));
            ((TextView) holder.getView(R.id.tv_text)).setTextSize(16);
        } else {
            // Logged out, the raw amount appears in grey at 15 sp; logged in, rows use the darker
            // colour at 16 sp.
            TextView tvText = holder.getView(R.id.tv_text);
            tvText.setText(bean.getAssetsAmount());
            ((TextView) holder.getView(R.id.tv_text)).setTextColor(mContext.getResources().getColor(R.color.color_85858E));
            ((TextView) holder.getView(R.id.tv_text)).setTextSize(15);
        }
        // A row gets the thick divider only when its group differs from the row above; for
        // example, with groups 1, 1, 2, rows 0 and 1 get thin dividers and row 2 a thick one. Row
        // 0 always gets the thin one.
        if (position > 0 && bean.getGroupId() != mContentList.get(position - 1).getGroupId()) {
            //大分隔线
            holder.setVisible(R.id.view_rough_division, true);
            //小分隔线
            holder.setVisible(R.id.view_division, false);
        } else {
            //大分隔线
            holder.setVisible(R.id.view_rough_division, false);
            //小分隔线
            holder.setVisible(R.id.view_division, true);
        }

        View imgRight = holder.getView(R.id.img_right);
        int rightVisibility = bean.isLink() ? View.VISIBLE : View.GONE;
        imgRight.setVisibility(rightVisibility);
        // The tracking hook is told the same visibility that was just set.
        VdsAgent.onSetViewVisibility(imgRight, rightVisibility);

        holder.getConvertView().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            action.onClick();
        });
    }

    @Override
    public int getItemCount() {
        return mContentList.size();
    }

}
