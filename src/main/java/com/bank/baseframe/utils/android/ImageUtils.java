/*
 * Decodes a picked image from a content URI, and loads resources or URLs into ImageViews with
 * Glide. A local resource is shown while a URL loads and if it fails.
 */
package com.bank.baseframe.utils.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bank.baseframe.helper.glide.RoundedCornersTransformation;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * 读取相册返回的图片
     */
    public static Bitmap getBitmapFormUri(Activity activity, Uri uri) throws IOException {
        // try-with-resources closes the stream; decodeStream returns null when the data cannot be
        // decoded.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** 图标资源显示到 ImageView */
    public static void loadImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** 有网络图标时加载网络图标，加载中和失败时显示本地图标 */
    public static void loadImage(Context context, String url, int resId, ImageView imageView) {
        // A null or empty URL loads the resource directly, so Glide is never given an empty
        // address.
        if (url == null || url.isEmpty()) {
            loadImage(context, resId, imageView);
        } else {
            Glide.with(context).load(url).placeholder(resId).error(resId).into(imageView);
        }
    }

    /** 圆角图片（圆角半径单位dp），加载中和失败时显示本地图片 */
    public static void loadImageCorner(Context context, String url, int resId, int radius, ImageView imageView) {
        // The radius is converted from dp to px before it reaches the transformation; margin 0
        // means no inset.
        Glide.with(context).load(url).placeholder(resId).error(resId)
                .transform(new RoundedCornersTransformation(ScreenUtils.dip2px(radius), 0, RoundedCornersTransformation.CornerType.ALL))
                .into(imageView);
    }
}
