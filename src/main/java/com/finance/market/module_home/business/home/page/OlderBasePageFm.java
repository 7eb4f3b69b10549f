/*
 * Base fragment for the returning-user pages. It creates and attaches the shared presenter in
 * onCreate and lazily computes the card and image sizes that subclasses lay out with. Each size is
 * cached in a field where 0 means not yet computed. The image size derives from the card width,
 * which derives from the card height.
 */
package com.finance.market.module_home.business.home.page;

import android.os.Bundle;

import com.bank.baseframe.base.BaseFm;
import com.bank.baseframe.utils.android.ScreenUtils;
import com.finance.market.module_home.business.home.HomePageFm;
import com.finance.market.module_home.model.PageContentInfo;

/**
 * 老用户专享页面基类
 */
public abstract class OlderBasePageFm extends BaseFm {

    protected OlderBasePagePresenter mBasePresenter;

    protected PageContentInfo mPageContentInfo;

    private int mImageWidth;

    private int mImageHeight;

    public int mCardViewWidth;// 限定卡片宽

    public int mCardViewHeight;// 限定卡片高

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBasePresenter = new OlderBasePagePresenter();
        mBasePresenter.attachView(this);
    }

    public int getImageWidth() {
        if (mImageWidth == 0) {
            mImageWidth = getCardViewWidth();
        }
        return mImageWidth;
    }

    public int getImageHeight() {
        if (mImageHeight == 0) {
            // The image keeps a 1080:1480 aspect over the full card width.
            mImageHeight = getImageWidth() * 1480 / 1080;
        }
        return mImageHeight;
    }

    public int getCardViewHeight() {
        if (mCardViewHeight == 0) {
            // The parent HomePageFm's height is preferred; the cast requires the parent to be a
            // HomePageFm or absent. If that yields 0, the height falls back to screen height minus
            // 66dp, the status bar and 45dp.
            HomePageFm homePageFm = (HomePageFm) getParentFragment();
            if (homePageFm != null) {
                mCardViewHeight = homePageFm.getCardViewHeight();
            }
            if (mCardViewHeight == 0) {
                // height = viewpager高度 - (viewpager上下边距)
                int vpHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(66) -
                        ScreenUtils.getStatusHeight() - ScreenUtils.dip2px(45);
                mCardViewHeight = vpHeight;
            }
        }
        return mCardViewHeight;
    }

    public int getCardViewWidth() {
        if (mCardViewWidth == 0) {
            // width = height * 设计图cardwidth / cardheight
            mCardViewWidth = (int) (getCardViewHeight() * 1080 / 2080f);
        }
        return mCardViewWidth;
    }

    public void refreshPageData() {
    }
}
