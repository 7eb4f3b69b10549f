/*
 * Result payload whose msg BaseObserver shows when a failed response has no code; isSuccess always
 * returns true.
 */
package com.finance.market.component.network.base;

import java.io.Serializable;

public class BaseModel implements Serializable {
    public String msg;
    public String code;

    public boolean isSuccess() {
        return true;
    }
}
