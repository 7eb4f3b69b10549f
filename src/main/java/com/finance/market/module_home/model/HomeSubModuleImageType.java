/*
 * Adds image URL, video URL, title and description strings to BannerInfo. Each starts as an empty
 * string.
 */
package com.finance.market.module_home.model;

import com.finance.market.common.model.BannerInfo;

public class HomeSubModuleImageType extends BannerInfo{
    public String imageUrl = "";
    public String videoUrl = "";
    public String title = "";
    public String desc = "";
}
