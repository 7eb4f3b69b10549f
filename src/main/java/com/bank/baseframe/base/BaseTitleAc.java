/*
 * Activity base that wraps every subclass layout inside a shared title layout: setContentView
 * first loads base_title_ac, looks up the status bar, toolbar, back, title, right-text and close
 * views, then puts the subclass content into the ll_content_view container. onCreate registers the
 * activity with AppManager, sets the content, binds ButterKnife against that container, styles the
 * status bar and only then calls initEvents and initData. The title helpers below all act on the
 * views found by initTitleWidgets, so they must not run before setContentView.
 */
package com.bank.baseframe.base;

import android.os.Bundle;
import android.view.InflateException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.bank.baseframe.R;
import com.bank.baseframe.base.mvp.BaseMvpActivity;
import com.bank.baseframe.helper.AndroidBug5497Workaround;
import com.bank.baseframe.utils.android.StatusBarUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public abstract class BaseTitleAc extends BaseMvpActivity {
    protected LinearLayout mLayoutContent;
    private View mStatusBarView;
    private Toolbar mToolbar;
    private ImageView mIvToolbarBack;
    private TextView mTvToolbarTitle, mTvToolbarRight;
    private TextView mTitleHtmlCloseBtn;

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化监听
     */
    protected abstract void initEvents();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        try {
            int layoutResId = getLayoutId();
            // A layout id of 0 skips setContentView and binding, so the title views stay null
            // unless the subclass sets content itself.
            if (layoutResId != 0) {
                setContentView(layoutResId);
                // Binding against the container, not the activity, scopes view lookups to the
                // subclass's own layout inside the title frame.
                ButterKnife.bind(this, mLayoutContent);
            }
        } catch (Exception e) {
            // Inflation errors are rethrown. Any other exception is logged and then rethrown as
            // well.
            if (e instanceof InflateException) {
                throw e;
            }
            e.printStackTrace();
            throw e;
        }
        //设置状态栏透明，实现沉浸模式
        StatusBarUtil.setTranslucentStatus(this);
        //设置状态栏字体为黑色,失败时设置状态栏颜色
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //设置状态栏为半透明黑色
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        AndroidBug5497Workaround.assistActivity(this);
        initEvents();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal after super.onDestroy pairs with the addActivity call in onCreate, so AppManager
        // drops the finished activity.
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The requested id is not used here; the title frame is always set first and the requested
        // layout is inflated into its content container afterwards.
        super.setContentView(R.layout.base_title_ac);
        initTitleWidgets();
        addContentView(layoutResID);

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(R.layout.base_title_ac);
        initTitleWidgets();
        mLayoutContent.addView(view);
    }

    public void initTitleWidgets() {
        mStatusBarView = findViewById(R.id.view_status_bar);
        mToolbar = findViewById(R.id.toolbar);
        mIvToolbarBack = findViewById(R.id.iv_toolbar_back);
        mTvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        mLayoutContent = findViewById(R.id.ll_content_view);
        mTvToolbarRight = findViewById(R.id.tv_toolbar_right);
        mTitleHtmlCloseBtn= findViewById(R.id.tv_html_close);
        initToolbarEvents();
    }

    private void initToolbarEvents() {
        // Back clicks go through titleBack, so a subclass can override that method to change what
        // the back button does.
        mIvToolbarBack.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            titleBack();
        });
    }

    protected void addContentView(int contentView) {
        // Passing mLayoutContent as root attaches the inflated views to the container at once.
        View.inflate(this, contentView, mLayoutContent);
    }

    public void hideStatusBar(boolean isHide) {
        int visibility = isHide ? View.GONE : View.VISIBLE;
        mStatusBarView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mStatusBarView, visibility);
    }

    public void setStatusBarColor(int color) {
        mStatusBarView.setBackgroundColor(color);
    }

    public void setTitle(String title) {
        mTvToolbarTitle.setText(title);
    }

    public void titleBack() {
        this.finish();
    }

    public void hideTitle() {
        mToolbar.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mToolbar, View.GONE);
    }

    public void showTitle() {
        mToolbar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mToolbar, View.VISIBLE);
    }

    public void setRightText(String string) {
        mTvToolbarRight.setText(string);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        mTvToolbarRight.setOnClickListener(listener);
    }

    public void setHtmlClose(View.OnClickListener listener) {
        // The null check covers a title layout that has no tv_html_close view.
        if(mTitleHtmlCloseBtn!=null){
            mTitleHtmlCloseBtn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTitleHtmlCloseBtn, View.VISIBLE);
            mTitleHtmlCloseBtn.setOnClickListener(listener);
            // Caps the title at 8 ems while the close button is visible.
            mTvToolbarTitle.setMaxEms(8);
        }
    }

    public void hiddenHtmlClose(){
        if(mTitleHtmlCloseBtn!=null){
            mTitleHtmlCloseBtn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTitleHtmlCloseBtn, View.GONE);
        }
    }
}
