/*
 * Describes one piece of page content: the banner flag, article image and link, description and
 * button, plus the share fields it inherits. equals(PageContentInfo) compares these fields by
 * value for HomePageInfo's comparison, and toString prints them for logging.
 */
package com.finance.market.module_home.model;

import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.common.model.CommonShareInfo;

import java.io.Serializable;

public class PageContentInfo extends CommonShareInfo implements Serializable {

    //是否展示banner图：0不展示，1展示
    public String isShowBigBanner;
    public String artImageUrl;
    public String artUrl;
    public String description;
    public String buttonTitle;
    public String buttonUrl;

    /**
     * Compares eight strings with StringUtils.isEquals, including the inherited shareContent and
     * shareUrl. data is dereferenced at once, so it must not be null. HomePageInfo checks for null
     * before calling.
     */
    public boolean equals(PageContentInfo data) {
        return (StringUtils.isEquals(this.isShowBigBanner, data.isShowBigBanner)
                && StringUtils.isEquals(this.artImageUrl, data.artImageUrl)
                && StringUtils.isEquals(this.artUrl, data.artUrl)
                && StringUtils.isEquals(this.description, data.description)
                && StringUtils.isEquals(this.buttonTitle, data.buttonTitle)
                && StringUtils.isEquals(this.buttonUrl, data.buttonUrl)
                && StringUtils.isEquals(this.shareContent, data.shareContent)
                && StringUtils.isEquals(this.shareUrl, data.shareUrl));
    }

    @Override
    public String toString() {
        // The output is labelled PageContentData, not with the class name.
        return "PageContentData{" +
                "isShowBigBanner=" + isShowBigBanner +
                ",artImageUrl=" + artImageUrl +
                ",artUrl=" + artUrl +
                ",description=" + description +
                ",buttonTitle=" + buttonTitle +
                ",shareContent=" + shareContent +
                ",shareUrl=" + shareUrl +
                "}";
    }
}
