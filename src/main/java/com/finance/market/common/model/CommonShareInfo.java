/*
 * Holds the four texts of a share. WechatShareHelper puts title, content and URL into the WeChat
 * message and loads the thumbnail from shareImageUrl. Being Serializable, it can travel in an
 * Intent or Bundle.
 */
package com.finance.market.common.model;

import java.io.Serializable;

/**
 * 分享内容：标题、图片、描述、链接
 */
public class CommonShareInfo implements Serializable {
    public String shareTitle;
    public String shareImageUrl;
    public String shareContent;
    public String shareUrl;

    public CommonShareInfo() {
    }

    public CommonShareInfo(String shareTitle, String shareImageUrl, String shareContent, String shareUrl) {
        this.shareTitle = shareTitle;
        this.shareImageUrl = shareImageUrl;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
    }
}
