/*
 * Numeric keypad made of a three-column grid of twelve keys, built from a fixed list, plus
 * separate delete and complete buttons. Each tap reaches one OnSelecteKeyListener as a
 * KeyboardKeyBean whose type tells the keys apart: 1 for a digit, 2 for delete, 3 for complete, 4
 * for the decimal point and 0 for an empty cell. Grid keys go through the KeyAdapter, which is
 * handed the listener, while the two buttons call the stored listener themselves. Every
 * constructor builds the views through init, so the adapter exists before any listener is set.
 */
package com.finance.market.widget.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bank.baseframe.helper.adapter.CommonRecycleViewDivider;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.finance.market.common.R;
import com.finance.market.widget.keyboard.adapter.KeyAdapter;
import com.finance.market.widget.keyboard.bean.KeyboardKeyBean;
import com.finance.market.widget.keyboard.interfaces.OnSelecteKeyListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class KeyboardView extends LinearLayout {

    private RecyclerView rvNumbers;
    private TextView tvDelete;
    private TextView tvComplete;
    private List<KeyboardKeyBean> keys = new ArrayList<>();
    private KeyAdapter keyAdapter;
    private OnSelecteKeyListener onSelecteKeyListener;

    public KeyboardView(Context context) {
        super(context);
        init();
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The adapter gets whatever is passed, null included, but a null does not clear the stored
     * listener that the delete and complete buttons use.
     */
    public void setOnSelecteKeyListener(OnSelecteKeyListener onSelecteKeyListener) {
        if (keyAdapter != null) {
            keyAdapter.setOnSelecteKeyListener(onSelecteKeyListener);
        }
        if (onSelecteKeyListener != null) {
            this.onSelecteKeyListener = onSelecteKeyListener;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height limit with AT_MOST and a very large size so the content
        // wraps to its full height. Integer.MAX_VALUE >> 2 is 536870911, which fits in the size
        // bits of a MeasureSpec.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init() {
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes
        // this LinearLayout's only child.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_base_keyboard, this, false);
        addView(rootView);

        rvNumbers = rootView.findViewById(R.id.rv_numbers);
        tvDelete = rootView.findViewById(R.id.tv_delete);
        tvComplete = rootView.findViewById(R.id.tv_complete);

        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The listener is called without a null check, so one must be set before delete is
                // tapped. A new bean is built for each tap.
                onSelecteKeyListener.onKeySelected(new KeyboardKeyBean(2, "删除"));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tvComplete.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Works the same way as delete, with type 3 marking completion.
                onSelecteKeyListener.onKeySelected(new KeyboardKeyBean(3, "完成"));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        initData();
    }

    private void initData() {
        // Three columns turn the twelve keys into four rows: 1 2 3, then 4 5 6, then 7 8 9, then
        // the decimal point, 0 and a blank cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvNumbers.setLayoutManager(gridLayoutManager);

        // Two 1dp dividers in the same color that differ only in their second argument.
        rvNumbers.addItemDecoration(new CommonRecycleViewDivider(getContext(), 1, ScreenUtils.dip2px(1), ContextCompat.getColor(getContext(), R.color.color_e4e4e4)));
        rvNumbers.addItemDecoration(new CommonRecycleViewDivider(getContext(), 0, ScreenUtils.dip2px(1), ContextCompat.getColor(getContext(), R.color.color_e4e4e4)));

        keyAdapter = new KeyAdapter(getContext());
        rvNumbers.setAdapter(keyAdapter);

        // key types: 1 digit, 4 decimal point, 0 empty placeholder
        keys = new ArrayList<>();
        keys.add(new KeyboardKeyBean(1, "1"));
        keys.add(new KeyboardKeyBean(1, "2"));
        keys.add(new KeyboardKeyBean(1, "3"));
        keys.add(new KeyboardKeyBean(1, "4"));
        keys.add(new KeyboardKeyBean(1, "5"));
        keys.add(new KeyboardKeyBean(1, "6"));
        keys.add(new KeyboardKeyBean(1, "7"));
        keys.add(new KeyboardKeyBean(1, "8"));
        keys.add(new KeyboardKeyBean(1, "9"));
        keys.add(new KeyboardKeyBean(4, "."));
        keys.add(new KeyboardKeyBean(1, "0"));
        // Fills the twelfth cell so that 0 sits in the middle column.
        keys.add(new KeyboardKeyBean(0, ""));

        keyAdapter.setData(keys);
    }

}
