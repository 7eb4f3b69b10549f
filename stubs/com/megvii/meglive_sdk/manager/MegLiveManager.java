/* Stand-in for the Megvii FaceID SDK (not served). The licence is never granted: this stand-in always refuses it. */
package com.megvii.meglive_sdk.manager;

import android.content.Context;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {
    /** The SDK's code for a refused licence. */
    public static final int ERROR_NO_LICENSE = 1003;
    private static final MegLiveManager INSTANCE = new MegLiveManager();

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public void setManifestPack(Context context, String pack) {
    }

    /** Pre-detection needs the licence, which is refused. */
    public void preDetect(Context context, String bizToken, String language, String host, PreCallback callback) {
        callback.onPreStart();
        callback.onPreFinish(bizToken, ERROR_NO_LICENSE, "NO_LICENSE");
    }

    public void setVerticalDetectionType(int type) {
    }

    public void startDetect(DetectCallback callback) {
        callback.onDetectFinish(null, ERROR_NO_LICENSE, "NO_LICENSE", null);
    }
}
