/* Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served): no chat service; it keeps the user and records the opened consultation. */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);
}
