/*
 * Module application class that inherits all behaviour from BaseCommonApp unchanged.
 */
package com.finance.market.module_mine.app;

import com.finance.market.app.BaseCommonApp;

public class AppMine extends BaseCommonApp {
}
