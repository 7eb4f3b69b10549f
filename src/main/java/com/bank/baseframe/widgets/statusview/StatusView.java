package com.bank.baseframe.widgets.statusview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 页面状态视图（加载中、空、内容）
 */
public class StatusView extends FrameLayout {

    public StatusView(Context context) {
        super(context);
    }
}
