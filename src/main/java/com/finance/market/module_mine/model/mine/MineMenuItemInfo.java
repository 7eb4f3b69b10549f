/*
 * Menu entry parsed from JSON with title, description, group id, id and action; getters expose
 * only title and description.
 */
package com.finance.market.module_mine.model.mine;

/**
 * desc:菜单的json解析实体类
 */
public class MineMenuItemInfo {

    public String itemTitle;
    public String itemDesc;
    public String itemGroupId;
    public String itemId;
    public String itemAction;


    public String getItemTitle() {
        return itemTitle;
    }


    public String getItemDesc() {
        return itemDesc;
    }
}
