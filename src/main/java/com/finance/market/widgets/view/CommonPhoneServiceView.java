/*
 * A compound LinearLayout that shows a service phone number and dials it when the view is tapped.
 * init inflates the layout, caches the text view, then installs the click listener; the listener
 * reads the text at click time, so any text set later is what gets dialed.
 */
package com.finance.market.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bank.baseframe.utils.android.AppUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * @package com.finance.market.widgets.view
 */
public class CommonPhoneServiceView extends LinearLayout {

    private Context mContext;
    private TextView mTvServicePhone;

    public CommonPhoneServiceView(Context context) {
        super(context);
        init(context);
    }

    public CommonPhoneServiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonPhoneServiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.common_phone_service_view, this);
        initView();
        initEvents();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {

        mTvServicePhone = findViewById(R.id.tv_service_phone);
    }

    /**
     * 初始化事件
     */
    private void initEvents() {

        // The listener sits on the whole view, not only on the text view, so tapping anywhere in
        // the row starts the call.
        this.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            String servicePhone = mTvServicePhone.getText().toString();
            // Empty text skips the call; otherwise dashes are stripped, so "12-34" is dialed as
            // "1234".
            if (StringUtils.isNotEmpty(servicePhone)) {
                AppUtils.phoneCall(mContext, servicePhone.replace("-", ""));
            }
        });

    }

    private void initData() {

    }
}
