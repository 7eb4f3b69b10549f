/*
 * Describes one home page module group, with a numeric group id, display texts, a top margin and a
 * payload of generic type T. getSubModuleType sorts group ids into three kinds of sub-module, plus
 * 0 for any id it does not know.
 */
package com.finance.market.module_home.model;

public class HomePageModuleGroup<T> {

    public int groupId;
    //1：品牌模块，2：定期宝背书模块，3：新手导引模块，4：私行专属服务模块，5：新手好物模块，6：金刚区模块
    public static final int MODULE_BRAND = 1;
    public static final int MODULE_ENDORSEMENT = 2;
    public static final int MODULE_NEWBIE_GUIDE = 3;
    public static final int MODULE_PRIVATE = 4;
    public static final int MODULE_NEWBIE_PRODUCT = 5;
    public static final int MODULE_KING_KONG = 6;
    public static final int MODULE_OPERATION_ACTIVITY = 7;
    public static final int MODULE_RECOMMENDED = 8;
    public static final int MODULE_PLATFORM_NEWS = 9;

    /**
     * The text fields start as empty strings, so they are never null unless a null is assigned to
     * them.
     */
    public String groupName = "";
    public String groupDesc = "";
    public String groupUrl = "";
    public int groupTopMargin;
    /**
     * The payload's type is chosen by whoever creates the group. Nothing here checks it against
     * groupId.
     */
    public T subModuleBean;

    /**
     * Works from the raw groupId, not the constants. For example, groupId 6 falls into the second
     * case and returns 2, while 10 or 0 reaches the default and returns 0.
     */
    public int getSubModuleType() {
        switch (groupId) {
            case 1:
            case 3:
                return 1;

            case 2:
            case 4:
            case 6:
            case 7:
            case 9:
                return 2;

            case 5:
            case 8:
                return 3;

            default:
                return 0;
        }
    }
}
