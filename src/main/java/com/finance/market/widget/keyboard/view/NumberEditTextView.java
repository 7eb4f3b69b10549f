/*
 * Six-slot display for a code typed on the keypad. The entered characters live in the numbers
 * list, which holds at most six. onAddNumber, onRemove and clear change that list and then rebuild
 * the whole row through onRefreshView, so the views always match the list. When the sixth
 * character arrives, the listener, if set, receives the joined string from getResult.
 */
package com.finance.market.widget.keyboard.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bank.baseframe.utils.android.ScreenUtils;
import com.finance.market.common.R;
import com.finance.market.widget.keyboard.interfaces.OnEnterNumberListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class NumberEditTextView extends LinearLayout {


    private LinearLayout linear;
    private List<String> numbers = new ArrayList<>();
    protected OnEnterNumberListener onEnterNumberListener;

    public NumberEditTextView(Context context) {
        super(context);
        init();
    }

    public NumberEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberEditTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnEnterNumberListener(OnEnterNumberListener onEnterNumberListener) {
        this.onEnterNumberListener = onEnterNumberListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_number_edittext, this, false);
        addView(rootView);

        linear = rootView.findViewById(R.id.linear);

        initData();
    }

    private void initData() {
        onRefreshView();
    }

    public void onAddNumber(String keyValue) {
        // Input beyond six characters is dropped without a refresh or a notification.
        if (numbers.size() >= 6) {
            return;
        }
        numbers.add(keyValue);
        onRefreshView();

        // Fires only on the add that reaches exactly six, because any add made at six returns
        // early.
        if (numbers.size() == 6 && onEnterNumberListener != null) {
            onEnterNumberListener.onNumberResult(getResult());
        }
    }

    public void onRemove() {
        // Removing from an empty list does nothing.
        if (numbers.size() > 0) {
            numbers.remove(numbers.size() - 1);
            onRefreshView();
        }
    }

    public void clear() {
        // Swaps in a new list instead of emptying the old one, and the listener is not called.
        numbers = new ArrayList<>();
        onRefreshView();
    }

    private void onRefreshView() {
        // Every refresh throws away and recreates all slot views: six input views with five blank
        // spacers between them, eleven children in all.
        linear.removeAllViews();

        for (int i = 0; i < 6; i++) {
            // Slots past the entered count are drawn with empty text.
            if (i < numbers.size()) {
                addInputView(numbers.get(i));
            } else {
                addInputView("");
            }

            if (i < 5) {
                addBlank();
            }
        }
    }

    private void addInputView(String number) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_item_number_edittext, this, false);
        linear.addView(view);

        LinearLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        // The six slots split the screen width minus dip2px(80) equally. With a width of 1080 and
        // dip2px(80) returning 240, each slot is (1080 - 240) / 6 = 140, and integer division
        // drops any remainder.
        layoutParams.width = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(80)) / 6;
        view.setLayoutParams(layoutParams);

        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvLine = view.findViewById(R.id.tv_line);

        tvContent.setText(number);
        // tv_line is shown only under filled slots.
        int visibility = TextUtils.isEmpty(number) ? View.GONE : View.VISIBLE;
        tvLine.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(tvLine, visibility);
    }


    private void addBlank() {
        TextView tvBlank = new TextView(getContext());
        tvBlank.setWidth(ScreenUtils.dip2px(10));

        linear.addView(tvBlank);
    }

    public String getResult() {
        // Joins the entries in the order they were entered, so 1, 2, 3 gives "123"; with no
        // entries the result has length 0.
        String result = "";
        for (String number : numbers) {
            result += number;
        }
        return result;
    }
}
