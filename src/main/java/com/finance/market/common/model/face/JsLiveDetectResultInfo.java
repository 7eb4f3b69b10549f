/*
 * Liveness-check result and best photo, serialised to JSON for the web layer. Gson takes the JSON
 * keys from these exact field names.
 */
package com.finance.market.common.model.face;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class JsLiveDetectResultInfo {

    /**
     * 活体检测结果
     */
    public String LiveDetectResult;

    /**
     * 活体照片
     */
    public String ImageBest;

    @NonNull
    public String toJsonString() {
        return NBSGsonInstrumentation.toJson(new Gson(), this);
    }
}
