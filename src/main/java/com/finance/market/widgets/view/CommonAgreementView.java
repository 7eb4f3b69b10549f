/*
 * A compound LinearLayout that inflates a layout holding a checkbox and a text view and keeps both
 * in package-visible fields. Every constructor goes through init, which inflates first and then
 * looks up the children, so the fields are set before construction returns; initData currently
 * does nothing.
 */
package com.finance.market.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.finance.market.common.R;

/**
 * @package com.finance.market.widgets.view
 * @Description: 协议控件
 */
public class CommonAgreementView extends LinearLayout {

    private Context mContext;
    AppCompatCheckBox cbAgreement;
    TextView tvAgreement;

    public CommonAgreementView(Context context) {
        super(context);
        init(context);
    }

    public CommonAgreementView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonAgreementView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Passing this as the root attaches the inflated children straight to this layout, which
        // is what lets findViewById in initView find them.
        LayoutInflater.from(mContext).inflate(R.layout.common_agreement_view, this);
        initView();
        initData();
    }

    private void initView() {
        cbAgreement = findViewById(R.id.cb_agreement);
        tvAgreement = findViewById(R.id.tv_agreement);
    }

    private void initData() {

    }
}
