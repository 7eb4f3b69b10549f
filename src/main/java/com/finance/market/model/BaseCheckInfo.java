/*
 * Serializable base holding one selection flag, false until set.
 */
package com.finance.market.model;

import java.io.Serializable;

public class BaseCheckInfo implements Serializable {

    /**
     * 是否选择
     */
    public boolean checked;
}
