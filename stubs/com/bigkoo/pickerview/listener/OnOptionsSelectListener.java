/* Stand-in for com.bigkoo.pickerview (not served): a small working two-level picker over Android's NumberPicker. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
