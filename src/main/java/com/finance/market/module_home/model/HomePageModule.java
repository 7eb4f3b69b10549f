/*
 * Holds a header image URL, a jump URL and an ordered list of module groups.
 */
package com.finance.market.module_home.model;

import java.util.List;

public class HomePageModule {
    public String headImgUrl;
    public String jumpUrl;
    public List<HomePageModuleGroup> groups;
}
