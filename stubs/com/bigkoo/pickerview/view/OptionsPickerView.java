/* Stand-in for com.bigkoo.pickerview (not served): a small working two-level picker over Android's NumberPicker. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** A bottom dialog with two wheels (the second follows the first) and a confirm button that reports the chosen positions. */
public class OptionsPickerView {
    private final Dialog dialog;
    private final NumberPicker first;
    private final NumberPicker second;
    private final TextView confirm;
    private List<?> options1;
    private List<? extends List<?>> options2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int dividerColor, int textColorCenter, int contentTextSize) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.END);
        confirm.setPadding(40, 30, 40, 30);
        LinearLayout wheels = new LinearLayout(context);
        first = new NumberPicker(context);
        second = new NumberPicker(context);
        for (NumberPicker wheel : new NumberPicker[]{first, second}) {
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= 29) {
                // Below API 29 the text colour and size are ignored here, whereas the library's
                // own wheels apply them on every version.
                wheel.setSelectionDividerHeight(2);
                wheel.setTextColor(textColorCenter);
                wheel.setTextSize(contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
            }
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(confirm);
        root.addView(wheels);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        }
        // No setShowDividers call is made, so LinearLayout draws no divider and the colour never
        // shows, unlike the library, whose wheels draw coloured divider lines.
        wheels.setDividerDrawable(new ColorDrawable(dividerColor));
        first.setOnValueChangedListener((picker, oldValue, newValue) -> fillSecond(newValue, 0));
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onOptionsSelect(first.getValue(), second.getValue(), 0, v);
        });
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        fill(first, options1Items, 0);
        fillSecond(0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        first.setValue(option1);
        fillSecond(option1, option2);
    }

    public void show() {
        dialog.show();
    }

    private void fillSecond(int option1, int option2) {
        fill(second, options2 != null && option1 < options2.size() ? options2.get(option1) : null, option2);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        // the shown values are replaced before the range shrinks, as NumberPicker requires
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(selected);
    }
}
