/*
 * Shows keyboard keys in a RecyclerView. setData replaces the whole list and refreshes all rows,
 * and each row shows its key's value in tv_key. A click on a row passes that row's KeyboardKeyBean
 * to the listener if one is set. The listener is read at click time, so it can be set or replaced
 * at any point.
 */
package com.finance.market.widget.keyboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.finance.market.common.R;
import com.finance.market.widget.keyboard.bean.KeyboardKeyBean;
import com.finance.market.widget.keyboard.interfaces.OnSelecteKeyListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 键盘按键适配器
 */
public class KeyAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * setData copies entries into this list, so later changes to the caller's list only show after
     * setData is called again.
     */
    private List<KeyboardKeyBean> dataList = new ArrayList<>();
    private Context mContext;
    private OnSelecteKeyListener onSelecteKeyListener;

    public KeyAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnSelecteKeyListener(OnSelecteKeyListener onSelecteKeyListener) {
        this.onSelecteKeyListener = onSelecteKeyListener;
    }

    public void setData(List<KeyboardKeyBean> toSet) {
        // Clearing first means an empty toSet leaves the keyboard with no keys.
        dataList.clear();
        dataList.addAll(toSet);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.widget_item_base_keyboard);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KeyboardKeyBean key = dataList.get(position);
        TextView mTvKey = holder.getView(R.id.tv_key);
        mTvKey.setText(key.getValue());

        // A new click listener is set on every bind, so a recycled row always reports the key for
        // its current position.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The instrumentation hooks wrap the callback, with the enter and exit calls
                // placed around the listener call.
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (null != onSelecteKeyListener) {
                    onSelecteKeyListener.onKeySelected(key);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
