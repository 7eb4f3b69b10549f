/*
 * A dialog that asks for an image captcha before an SMS code is requested, and cannot be dismissed
 * by back or outside touches. The captcha picture arrives either as a URL loaded by Glide, or as a
 * bitmap or file that is scaled to a fixed box. The close icon dismisses the dialog. Commit checks
 * for non-empty input and passes it to the presenter's requestSmsCode. Tapping the picture reloads
 * it from the presenter's current image URL and clears the input.
 */
package com.finance.market.module_login.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bank.baseframe.utils.android.ScreenUtils;
import com.bumptech.glide.Glide;
import com.finance.market.module_login.R;
import com.finance.market.module_login.business.base.BaseSmsCodePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * description:获取验证码弹框
 */
@NBSInstrumented
public class LoginCaptchaDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    /**
     * Gets the entered captcha on commit and supplies the URL for a refreshed picture.
     */
    private BaseSmsCodePresenter mPresenter;

    private View mView;

    private ImageView iv_close;

    private ImageView iv_captcha;

    private EditText et_captcha;

    private TextView tv_commit;

    private TextView tv_error_desc;

    private LinearLayout ll_error_tips;

    //电话号码
    private String phoneNum;
    //图形验证码类型
    private String imageCodeType;

    public LoginCaptchaDialog(Context context, BaseSmsCodePresenter mPresenter) {
        super(context);
        this.mContext = context;
        this.mPresenter = mPresenter;
        // Together with setCancelable(false), the close icon's dismiss is the only way out of the
        // dialog that this class offers.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Inflated with no parent, so the layout's root params are dropped and setContentView
        // applies its defaults.
        mView = getLayoutInflater().inflate(R.layout.login_dialog_captcha, null);
        setContentView(mView);
        initViews();
    }

    private void initViews() {
        iv_close = findViewById(R.id.iv_close);
        iv_captcha = findViewById(R.id.iv_captcha);
        et_captcha = findViewById(R.id.et_captcha);
        tv_commit = findViewById(R.id.tv_commit);
        tv_error_desc = findViewById(R.id.tv_error_desc);
        ll_error_tips = findViewById(R.id.ll_error_tips);
        iv_close.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        iv_captcha.setOnClickListener(this);
    }

    @Override
    public void show() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width must be set before super.show() so the first layout already uses it; for
        // example, a 1080 px screen gives 810 px.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
        getWindow().setAttributes(lp);
        super.show();
        VdsAgent.showDialog(this);
    }

    /**
     * 设置电话号码
     *
     * @param phoneNum 电话号码
     */
    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * 设置图形验证码类型
     *
     * @param imageCodeType 图形验证码类型
     */
    public void setImageCodeType(String imageCodeType) {
        this.imageCodeType = imageCodeType;
    }

    /**
     * 隐藏错误信息的提示view
     */
    public void setErrorTipsViewGone() {
        // The hide and its tracking call run only when the tips are actually visible, so repeated
        // calls report nothing.
        if (ll_error_tips.getVisibility() == View.VISIBLE) {
            ll_error_tips.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_error_tips, View.GONE);
        }
    }

    // 加载本地图片
    public void setImageVerifyResource(Bitmap verifyBitmap) {
        // A null bitmap, for instance from a failed decode, leaves the current picture in place.
        if (null == verifyBitmap) {
            return;
        }
        // 获得图片的宽高
        int width = verifyBitmap.getWidth();
        int height = verifyBitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = (float) ScreenUtils.dip2px(125.f) / width;
        float scaleHeight = (float) ScreenUtils.dip2px(44.f) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newBitmap = Bitmap.createBitmap(verifyBitmap, 0, 0, width, height, matrix, true);
        iv_captcha.setImageBitmap(newBitmap);
    }

    public void setImageFilePath(String filePath) {
        // A path that cannot be decoded yields null, which setImageVerifyResource ignores.
        setImageVerifyResource(NBSBitmapFactoryInstrumentation.decodeFile(filePath));
    }

    public void setImageCodeLoadUrl(String imageCodeLoadUrl) {
        Glide.with(mContext).load(imageCodeLoadUrl).into(iv_captcha);
        // Clears the old answer so it cannot be submitted against the new picture.
        et_captcha.setText("");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Views are matched by id, so this listener depends on the ids of the inflated layout
        // being distinct.
        if (iv_close.getId() == v.getId()) {
            dismiss();
        } else if (tv_commit.getId() == v.getId()) {
            String captcha = et_captcha.getText().toString();
            // Empty input shows the inline error and sends no request; valid input hides the error
            // first.
            if (TextUtils.isEmpty(captcha)) {
                tv_error_desc.setText("请输入图形验证码");
                ll_error_tips.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(ll_error_tips, View.VISIBLE);
            } else {
                ll_error_tips.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_error_tips, View.GONE);
                if (null != mPresenter) {
                    mPresenter.requestSmsCode(captcha);
                }
            }
        } else if (iv_captcha.getId() == v.getId()) {
            setImageCodeLoadUrl(mPresenter.getCurrentImageCodeUrl());
        }
        // Paired with onClickEventEnter, and reached on every branch because none of them return
        // early.
        NBSActionInstrumentation.onClickEventExit();
    }
}
