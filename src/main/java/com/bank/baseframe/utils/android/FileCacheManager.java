/*
 * Returns subdirectories of the app cache directory, creating them on first use.
 */
package com.bank.baseframe.utils.android;

import android.content.Context;

import java.io.File;

/**
 * 缓存目录：文件下载和图片各一个子目录
 */
public class FileCacheManager {

    public static File getFileCacheDir(Context context) {
        return dir(context, "file");
    }

    public static String getImageDownloadCacheDir(Context context) {
        // Returned as a path string, unlike the file cache getter.
        return dir(context, "image").getAbsolutePath();
    }

    private static File dir(Context context, String name) {
        // Lives under the app cache, so the system may delete it when storage runs low.
        File dir = new File(context.getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
