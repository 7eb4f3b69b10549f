/*
 * Serializable base holding two paging counters; both default to zero.
 */
package com.finance.market.model;

import java.io.Serializable;

public class BasePageInfo implements Serializable {

    /**
     * 总共页数
     */
    public int totalPage;
    /**
     * 当前页
     */
    public int currentPage;
}
