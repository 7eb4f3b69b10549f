package com.finance.market.module_home.app;

import com.finance.market.app.BaseCommonApp;

/**
 * 每个子Moudle拥有自己的Application
 */
public class AppHome extends BaseCommonApp {
}
