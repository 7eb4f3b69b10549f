/*
 * Implements the Unicorn SDK image loader. The SDK calls loadImage with a uri and a target size
 * and gets the bitmap back through the listener. The special uri "rightAvatar" (from
 * ServiceCache.defaultUiCustomization) is decoded synchronously from a bundled icon. Every other
 * uri is loaded asynchronously by Glide with the application context. The listener is called only
 * on success, and loadImageSync always returns null.
 */
package com.finance.market.common.helper.onlineservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bank.baseframe.utils.java.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.finance.market.common.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 七鱼客服使用的图片加载器，基于Glide实现
 */
@NBSInstrumented()
public class UILImageLoader implements UnicornImageLoader {
    /**
     * The application context is kept so that the loader does not hold a reference to an activity.
     */
    private Context context;

    public UILImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // If either dimension is zero or negative, both fall back to the original size; for
        // example, 0×200 loads at the image's full size.
        if (width <= 0 || height <= 0) {
            width = Target.SIZE_ORIGINAL;
            height = Target.SIZE_ORIGINAL;
        }
        if (StringUtils.isEquals("rightAvatar", uri)) {
            if (listener != null) {
                // Decodes the bundled avatar with default options, through the NBS wrapper of
                // BitmapFactory.decodeResource.
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.common_icon_kf_right, null);
                listener.onLoadComplete(bitmap);
            }
        } else {
            // Glide is tied to the application context, so the request is not bound to a page's
            // lifecycle.
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .into(new CustomTarget<Bitmap>(width, height) {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (listener != null) {
                                listener.onLoadComplete(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        // The synchronous path always returns null.
        return null;
    }
}
