/*
 * Identity-card data handed back to the web layer as JSON. Gson uses field names as JSON keys, so
 * the capitalised field names become the keys exactly as written, and renaming a field changes the
 * output. toJsonString builds a new Gson on each call and serialises through the instrumentation
 * wrapper.
 */
package com.finance.market.common.model.face;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class JsIdCardInfo {

    /**
     * 证件号码
     */
    public String IDCardNo;

    /**
     * 姓名
     */
    public String Name;

    /**
     * 证件签发机关
     */
    public String Angecy;

    /**
     * 证件住址
     */
    public String Address;

    /**
     * 证件开始时间
     */
    public String ValidityStart;

    /**
     * 证件结束时间
     */
    public String ValidityEnd;

    /**
     * 证件照片
     */
    public String IDCardImage;

    /**
     * 证件拍照方式   1=手机拍照 2=系统拍照  3=系统相册选择
     */
    public String ShootType;

    @NonNull
    public String toJsonString() {
        return NBSGsonInstrumentation.toJson(new Gson(), this);
    }
}
