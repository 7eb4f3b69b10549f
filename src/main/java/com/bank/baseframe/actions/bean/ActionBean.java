package com.bank.baseframe.actions.bean;

import java.io.Serializable;

/**
 * Action展示用的数据：名称、右侧文字（金额或说明）、图标、跳转链接
 */
public class ActionBean implements Serializable {
    private String schema;
    private String assetsName;
    private String assetsAmount;
    private int iconRes;

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getAssetsName() {
        return assetsName;
    }

    public void setAssetsName(String assetsName) {
        this.assetsName = assetsName;
    }

    public String getAssetsAmount() {
        return assetsAmount;
    }

    public void setAssetsAmount(String assetsAmount) {
        this.assetsAmount = assetsAmount;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /** 有跳转链接的行显示右侧箭头 */
    public boolean isLink() {
        return schema != null && !schema.isEmpty();
    }
}
