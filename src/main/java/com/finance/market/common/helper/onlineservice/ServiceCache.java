/*
 * Keeps customer-service SDK options in a shared static field and builds the default chat UI
 * customization.
 */
package com.finance.market.common.helper.onlineservice;

import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.YSFOptions;

public class ServiceCache {

    public static YSFOptions ysfOptions;

    public static UICustomization defaultUiCustomization() {
        UICustomization uiCustomization = new UICustomization();
        // This marker value is recognised by UILImageLoader, which returns a bundled icon instead
        // of loading it as a URL.
        uiCustomization.rightAvatar = "rightAvatar";
        uiCustomization.textMsgSize = 15;
        return uiCustomization;
    }

}
