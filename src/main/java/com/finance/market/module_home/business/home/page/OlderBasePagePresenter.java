/*
 * Handles clicks on a returning-user page by opening, through SchemeRouter, a URL held in the
 * attached fragment's content info.
 */
package com.finance.market.module_home.business.home.page;

import com.bank.baseframe.base.mvp.BasePresenter;
import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.component.scheme.SchemeRouter;

public class OlderBasePagePresenter extends BasePresenter<OlderBasePageFm> {

    /**
     * 点击 banner
     */
    public void clickBanner() {
        // Both clicks do nothing when the page has no content or the matching URL (artUrl here,
        // buttonUrl below) is empty.
        if (mIView.mPageContentInfo == null) {
            return;
        }
        if (StringUtils.isNotEmpty(mIView.mPageContentInfo.artUrl)) {
            SchemeRouter.start(mIView.getActivity(), mIView.mPageContentInfo.artUrl);
        }
    }

    /**
     * 点击按钮
     */
    public void clickBtn() {
        if (mIView.mPageContentInfo == null) {
            return;
        }
        if (StringUtils.isNotEmpty(mIView.mPageContentInfo.buttonUrl)) {
            SchemeRouter.start(mIView.getActivity(), mIView.mPageContentInfo.buttonUrl);
        }
    }
}
