package com.finance.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.actions.base.BaseAction;
import com.bank.baseframe.helper.adapter.ViewHolder;
import com.finance.market.common.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩蛋设置菜单：每行显示 action 的名称和内容，点击交给 action
 */
public class PrivacySettingMenuAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;

    private List<BaseAction> mContentList = new ArrayList<>();

    public PrivacySettingMenuAdapter(Context context) {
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
        return ViewHolder.createViewHolder(mContext, parent, R.layout.common_item_action_menu);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BaseAction action = mContentList.get(position);
        holder.setText(R.id.tv_label, action.getBean().getAssetsName());
        holder.setText(R.id.tv_text, action.getBean().getAssetsAmount());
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
