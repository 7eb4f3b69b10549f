/* Stand-in for the Megvii FaceID SDK (not served). The licence is never granted: this stand-in always refuses it. */
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}
