/*
 * Wealth module application class; all behaviour comes from BaseCommonApp.
 */
package com.finance.market.module_wealth.app;

import com.finance.market.app.BaseCommonApp;

public class AppWealth extends BaseCommonApp {
}
