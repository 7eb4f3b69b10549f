/*
 * Serializable row data for an action list, filled by the three-argument constructor or the
 * setters. It holds a display name, right-hand text, an icon as a resource id or URL, a group id
 * and an optional jump link. The link and group decide the arrow and the dividers.
 */
package com.bank.baseframe.actions.bean;

import java.io.Serializable;

/**
 * Action展示用的数据：名称、右侧文字（金额或说明）、图标、跳转链接
 */
public class ActionBean implements Serializable {
    private String schema;
    private String assetsName;
    private String assetsAmount;
    /**
     * Drawable resource id; stays 0 when the no-argument constructor is used and no setter is
     * called.
     */
    private int iconRes;
    private String iconUrl;
    /**
     * Defaults to 0, so rows never given a group all fall into one group.
     */
    private int groupId;

    public ActionBean() {
    }

    public ActionBean(String assetsName, String assetsAmount, int iconRes) {
        this.assetsName = assetsName;
        this.assetsAmount = assetsAmount;
        this.iconRes = iconRes;
    }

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

    public String getIconUrl() {
        return iconUrl;
    }

    /** 同组的行连在一起，组与组之间用粗分隔线 */
    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /** 有跳转链接的行显示右侧箭头 */
    public boolean isLink() {
        // Null and empty both count as no link, so a row whose schema was never set shows no
        // arrow.
        return schema != null && !schema.isEmpty();
    }
}
