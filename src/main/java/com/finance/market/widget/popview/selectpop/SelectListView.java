/*
 * A generic pop view that lists items in a vertical RecyclerView with a close button.
 * SelectItemAdapter does the row work, and this class forwards the list, the row listener and the
 * selected item to it. show rebinds every row, so the check marks follow the listener's current
 * state.
 */
package com.finance.market.widget.popview.selectpop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.finance.market.common.R;
import com.finance.market.widget.keyboard.base.BasePopView;
import com.finance.market.widget.popview.selectpop.adaper.SelectItemAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class SelectListView<T> extends BasePopView {
    private ImageView imgClose;
    private RecyclerView rvBank;
    private SelectItemAdapter selectItemAdapter;

    public SelectListView(Context context) {
        super(context);
    }

    @Override
    protected int getContentId() {
        return R.layout.widget_select_list;
    }

    @Override
    protected void init() {
        imgClose = rootView.findViewById(R.id.img_close);
        rvBank = rootView.findViewById(R.id.rv_bank);
        rvBank.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        selectItemAdapter = new SelectItemAdapter(mContext);
        rvBank.setAdapter(selectItemAdapter);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The instrumentation calls bracket dismiss so click tracking records the tap.
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Needs init to have created the adapter first. The list is copied into the adapter, not kept.
     */
    public SelectListView setList(List<T> list) {
        selectItemAdapter.setData(list);
        return this;
    }

    public SelectListView setOnEditItemListener(SelectItemAdapter.OnEditItemListener listener) {
        if (selectItemAdapter != null) {
            selectItemAdapter.setOnEditItemListener(listener);
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Rebinding on each show refreshes the isChecked marks, which the adapter reads only while
        // binding.
        if (selectItemAdapter != null) {
            selectItemAdapter.notifyDataSetChanged();
        }
    }

    public void setSelectItem(T item) {
        // Only stored on the adapter. What is drawn as checked comes from the listener's
        // isChecked.
        selectItemAdapter.setSelectItem(item);

    }
}
