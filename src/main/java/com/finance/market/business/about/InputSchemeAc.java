/*
 * Screen where a link is typed and opened: tapping the skip button hands the trimmed input text to
 * SchemeRouter.start, with this activity as the context.
 */
package com.finance.market.business.about;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.bank.baseframe.base.BaseTitleAc;
import com.finance.market.R;
import com.finance.market.component.scheme.SchemeRouter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import butterknife.BindView;

/**
 * 自定义链接跳转：输入的链接交给 SchemeRouter
 */
public class InputSchemeAc extends BaseTitleAc {

    @BindView(R.id.et_scheme)
    AppCompatEditText mEt;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;

    @Override
    protected int getLayoutId() {
        return R.layout.about_input_scheme_ac;
    }

    @Override
    protected void initEvents() {
        // VdsAgent is told of the click first, then routing runs; blank input reaches SchemeRouter
        // as an empty string.
        mTvSkip.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            SchemeRouter.start(this, mEt.getText().toString().trim());
        });
    }

    @Override
    protected void initData() {
        setTitle("自定义链接跳转");
    }
}
