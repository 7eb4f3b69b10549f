/*
 * Module-level application class that adds nothing to BaseCommonApp.
 */
package com.finance.market.module_fund.app;

import com.finance.market.app.BaseCommonApp;

public class AppFund extends BaseCommonApp {
}
