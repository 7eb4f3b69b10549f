/*
 * A RecyclerView adapter over a private copy of a list, which inflates every row from one layout
 * and leaves the content to an OnEditItemListener. On each bind the listener fills the row, and
 * its isChecked result then shows or hides the check icon. Row taps go to onItemSelected with the
 * item and position captured at bind time.
 */
package com.finance.market.widget.popview.selectpop.adaper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.ViewHolder;
import com.finance.market.common.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectItemAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Public so listener code can fetch the icon, text and check views from the holder.
     */
    public static final int ID_ICON = R.id.img_icon;
    public static final int ID_TEXT = R.id.tv_text;
    public static final int ID_CHECK = R.id.img_checked;
    private Context mContext;
    private List<T> dataList = new ArrayList<T>();
    private SelectItemAdapter.OnEditItemListener onEditItemListener;

    public SelectItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnEditItemListener(OnEditItemListener onEditItemListener) {
        this.onEditItemListener = onEditItemListener;
    }

    public void setData(List<T> list) {
        // Clears and then copies, so later changes to the caller's list are not shown until
        // setData runs again. The full notify rebinds every row.
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, R.layout.widget_item_select);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final T item = dataList.get(position);
        // Without a listener, rows stay as inflated and the check icon keeps its layout
        // visibility.
        if (onEditItemListener != null) {
            onEditItemListener.onEditItem(holder, item, position);
            View viewCheck = holder.getView(ID_CHECK);
            int visibility = onEditItemListener.isChecked(item, position) ? View.VISIBLE : View.GONE;
            viewCheck.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(viewCheck, visibility);
        }

        // A new listener is set on each bind, replacing the one from the row's earlier use. The
        // item and position are those of this bind.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onEditItemListener != null) {
                    onEditItemListener.onItemSelected(item, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setSelectItem(T selectItem) {
        this.selectItem = selectItem;
    }

    private T selectItem;

    /**
     * Implementations get the raw holder and look up views by the ID constants. isChecked is asked
     * on every bind.
     */
    public interface OnEditItemListener<T> {
        void onEditItem(ViewHolder viewHolder, T editItem, int position);

        void onItemSelected(T selectItem, int position);

        boolean isChecked(T selectItem, int position);
    }

}
