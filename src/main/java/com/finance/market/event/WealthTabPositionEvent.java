/*
 * Event object carrying a tab index, stored as given without checks.
 */
package com.finance.market.event;

public class WealthTabPositionEvent {
    public int tabIndex;

    public WealthTabPositionEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
