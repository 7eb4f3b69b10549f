/*
 * Binds rows and clicks exactly as AboutMenuAdapter does; only the class type differs.
 */
package com.finance.market.adapter;

import android.content.Context;

import com.finance.market.adapter.about.AboutMenuAdapter;

/**
 * 彩蛋设置菜单：与关于我们菜单相同，每行显示 action 的名称和内容，点击交给 action
 */
public class PrivacySettingMenuAdapter extends AboutMenuAdapter {
    public PrivacySettingMenuAdapter(Context context) {
        super(context);
    }
}
