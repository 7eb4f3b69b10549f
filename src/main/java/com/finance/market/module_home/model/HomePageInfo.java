/*
 * Carries the home page settings: a page type, bar title and colour, one content item and a list
 * of content items. Its equals(HomePageInfo) compares all five fields by value: strings through
 * StringUtils.isEquals, content through PageContentInfo.equals, and the list element by element in
 * order. It takes a HomePageInfo argument, so it is an overload; Object.equals and hashCode, which
 * collections use, are left as they are.
 */
package com.finance.market.module_home.model;

import com.bank.baseframe.utils.java.StringUtils;
import com.finance.market.component.network.base.BaseModel;

import java.util.List;

public class HomePageInfo extends BaseModel {
    public String pageType;

    public String barTitle;

    public String barColor;

    public PageContentInfo content;

    public List<PageContentInfo> contentList;

    public boolean equals(HomePageInfo data) {
        // A null argument is never equal.
        if(data == null) {
            return false;
        }
        if(!StringUtils.isEquals(this.pageType, data.pageType)
                || !StringUtils.isEquals(this.barTitle, data.barTitle)
                || !StringUtils.isEquals(this.barColor, data.barColor)) {
            return false;
        }
        // If exactly one side has content, they differ. If both are null, the check passes on to
        // the list.
        if((this.content == null && data.content != null)
                || (this.content != null && data.content == null)) {
            return false;
        }
        // Both sides are non-null here, so the comparison goes to PageContentInfo.equals, which
        // needs a non-null argument.
        if (this.content != null && data.content != null && !this.content.equals(data.content)) {
            return false;
        }

        if ((this.contentList == null && data.contentList != null)
                || (this.contentList !=null && data.contentList == null)) {
            return false;
        }
        if (this.contentList != null && data.contentList != null) {
            // Lists of different sizes differ, which also keeps get(i) in range on both lists in
            // the loop.
            if (this.contentList.size() != data.contentList.size()) {
                return false;
            }
            for (int i = 0; i < this.contentList.size(); i++) {
                PageContentInfo a = this.contentList.get(i);
                PageContentInfo b = data.contentList.get(i);
                // A null element matches only a null in the same position: [x, null] equals [x,
                // null], but [null] does not equal [x].
                if (a == null || b == null) {
                    if (a != b) {
                        return false;
                    }
                } else if (!a.equals(b)) {
                    return false;
                }
            }
        }
        return true;
    }
}
