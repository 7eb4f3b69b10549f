/*
 * Resolves the app's distribution channel name and code once and caches them in static fields for
 * later calls. The name first comes from the PackerNg channel string split on an underscore, which
 * also fills the code. Failing that, it comes from manifest meta-data. The code comes from
 * meta-data only when no earlier name lookup has already cached one, so calling getChannelName
 * before getChannelCode can change which code is returned.
 */
package com.finance.market.component.network.param;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.bank.baseframe.base.ContextHolder;
import com.bank.baseframe.utils.java.StringUtils;
import com.mcxiaoke.packer.helper.PackerNg;

public class ChannelUtil {

    private static String CHANNEL_CODE;
    private static String CHANNEL_NAME;

    /**
     * 获取渠道名称
     *
     * @return 渠道名称
     */
    public static String getChannelName() {
        // The cache check uses emptiness rather than null, so an empty result is looked up again
        // on every call.
        if (StringUtils.isNotEmpty(CHANNEL_NAME))
            return CHANNEL_NAME;

        String channelStr = PackerNg.getChannel(ContextHolder.getContext());

        if (StringUtils.isNotEmpty(channelStr) && channelStr.contains("_")) {
            // The limit of -1 keeps trailing empty parts, and the contains check guarantees at
            // least two parts, so "abc_123" gives name "abc" and code "123" without an index
            // error.
            String[] channel = channelStr.split("_", -1);
            CHANNEL_NAME = channel[0];
            CHANNEL_CODE = channel[1];

            // For a string like "_123", the code is cached but the name is empty, so the name
            // still falls back to meta-data.
            if (StringUtils.isNotEmpty(CHANNEL_NAME))
                return CHANNEL_NAME;
        }

        try {
            ApplicationInfo appInfo = ContextHolder.getContext().getPackageManager()
                .getApplicationInfo(ContextHolder.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle makes this line throw, and the catch then applies the
            // same fixed default name.
            String strings = appInfo.metaData.getString("CHANNEL_NAME");
            CHANNEL_NAME = StringUtils.isEmpty(strings) ? "网站下载" : strings;
        } catch (Exception e) {
            e.printStackTrace();
            CHANNEL_NAME = "网站下载";
        }
        return CHANNEL_NAME;
    }

    /**
     * 获取渠道code
     *
     * @return 渠道code
     */
    public static String getChannelCode() {
        if (StringUtils.isNotEmpty(CHANNEL_CODE))
            return CHANNEL_CODE;

        try {
            ApplicationInfo appInfo = ContextHolder.getContext().getPackageManager()
                    .getApplicationInfo(ContextHolder.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 when the key is absent, so a missing entry yields "0", the
            // same value as the failure path.
            CHANNEL_CODE = String.valueOf(appInfo.metaData.getInt("CHANNEL_CODE"));
        } catch (Exception e) {
            e.printStackTrace();
            CHANNEL_CODE = "0";
        }
        return CHANNEL_CODE;
    }
}
